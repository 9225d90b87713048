/*
 * Prints the stack trace, then logs the error under the plugin's tag.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog

internal fun logSwitchUserError(e: Throwable) {
    e.printStackTrace()
    GLog.d("AccountStatusBarPlugin", "checkSkipToFaceLogin: error :${e}")
}
