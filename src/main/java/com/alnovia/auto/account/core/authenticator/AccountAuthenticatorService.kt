package com.alnovia.auto.account.core.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Hosts AccountAuthenticator for the system's AccountManager (action
 * android.accounts.AccountAuthenticator, meta-data @xml/authenticator).
 */
class AccountAuthenticatorService : Service() {
    private val authenticator by lazy { AccountAuthenticator(this) }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
