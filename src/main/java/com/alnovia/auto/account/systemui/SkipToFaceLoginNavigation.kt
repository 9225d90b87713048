/*
 * Chooses the login route after the skip check: true opens the account activity with the
 * face-login intent, and false falls back to onGotoLoginActivity.
 */
package com.alnovia.auto.account.systemui

import android.view.View

import com.alnovia.auto.account.helper.getFaceLoginIntent

internal fun AccountStatusBarPlugin.gotoAfterSkipCheck(skipToFaceLogin: Boolean, view: View) {
    val context = view.context
    if (skipToFaceLogin) {
        gotoAccountActivity(getFaceLoginIntent(context))
    } else {
        onGotoLoginActivity(context)
    }
}
