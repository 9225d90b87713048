/*
 * Catch handler for the dialog-shown flow that prints the stack trace and logs the error without
 * emitting anything, so the flow just completes.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

class DialogShowedErrorHandler {
    suspend operator fun invoke(
        value: FlowCollector<Boolean>,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        GLog.d(
            "AccountStatusBarPlugin",
            "onDialogShowed: error :$exception"
        )
    }
}
