/*
 * Takes each face-login skip decision from the flow collected in runSkipToFaceLoginCheck, logs it
 * with the current thread name, then passes it to gotoAfterSkipCheck on the main thread with the
 * view that started the check.
 */
package com.alnovia.auto.account.systemui

import android.view.View

import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.commonlib.util.GLog

import kotlinx.coroutines.flow.FlowCollector

internal class SkipToFaceLoginCollector(
    private val view: View,
    private val plugin: AccountStatusBarPlugin,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        GLog.d(
            "AccountStatusBarPlugin",
            "checkSkipToFaceLogin: $value current thread:${Thread.currentThread().name}"
        )
        // Navigation has to happen on the main thread
        launchMain {
            plugin.gotoAfterSkipCheck(value, view)
        }
    }
}
