package com.alnovia.auto.account.core.authenticator

import android.widget.Toast
import com.alnovia.auto.account.core.R

/**
 * Same text and duration as TokenExpiredToast, both using R.string.token_expired.
 */
class TokenExpiredMessage(private val holder: AccountAuthenticator) {
    fun show() {
        Toast.makeText(holder.context, holder.context.getString(R.string.token_expired), Toast.LENGTH_SHORT).show()
    }
}
