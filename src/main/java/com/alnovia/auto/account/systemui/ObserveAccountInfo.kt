/*
 * Collects the account info flow for the plugin's host and plugin contexts, logging any upstream
 * error and handing each emitted value to loadAccountInfo.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal suspend fun CoroutineScope.observeAccountInfo(plugin: AccountStatusBarPlugin) {
    getAccountInfo(
        plugin.mHostContext!!,
        plugin.mPluginContext!!
    ).catch { e ->
        GLog.e("AccountStatusBarPlugin", "updateUI: ", e)
    }.collect { info ->
        plugin.loadAccountInfo(info!!)
    }
}
