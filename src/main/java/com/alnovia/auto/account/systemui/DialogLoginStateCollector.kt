/*
 * Receives each logged-out flag from the flow, logs it with the current thread name, then switches
 * to Dispatchers.Main so DialogLoginStateUpdater refreshes the plugin UI.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DialogLoginStateCollector(private val plugin: AccountStatusBarPlugin): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        GLog.d("AccountStatusBarPlugin", "isLoggedOut: $value current thread:${Thread.currentThread().name}")
        withContext(Dispatchers.Main, DialogLoginStateUpdater(value, plugin)::invoke)
    }
}
