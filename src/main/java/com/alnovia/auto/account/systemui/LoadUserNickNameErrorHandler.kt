/*
 * Catch handler that prints the stack trace and logs the nickname-loading error at error level,
 * emitting no value, so the upstream flow simply completes.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

class LoadUserNickNameErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Boolean>,
        throwable: Throwable,
    ) {
        throwable.printStackTrace()
        GLog.e(
            "AccountStatusBarPlugin",
            "loadUserNickName: error :$throwable"
        )
    }
}
