/*
 * Catch handler that prints the stack trace and logs the error under a check-skip-to-face-login
 * label, emitting no value, so the upstream flow simply completes.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

class GotoHomeErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Boolean>,
        throwable: Throwable,
    ) {
        throwable.printStackTrace()
        GLog.d(
            "AccountStatusBarPlugin",
            "checkSkipToFaceLogin: error :$throwable"
        )
    }
}
