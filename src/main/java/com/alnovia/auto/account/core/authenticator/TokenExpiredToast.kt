package com.alnovia.auto.account.core.authenticator

import android.widget.Toast
import com.alnovia.auto.account.core.R

/**
 * Toast.makeText needs a Looper thread; call show from the main thread.
 */
class TokenExpiredToast(private val holder: AccountAuthenticator) {
    fun show() {
        Toast.makeText(holder.context, holder.context.getString(R.string.token_expired), Toast.LENGTH_SHORT).show()
    }
}
