/*
 * For one user id, collects the logged-out flow from the plugin's two contexts, swallowing errors
 * through LoadUserNickNameErrorHandler and passing each flag to LoginStateCollector.
 */
package com.alnovia.auto.account.systemui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class LoadUserNickNameTask(private val plugin: AccountStatusBarPlugin, private val userId: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        isLoggedOut(plugin.mHostContext!!, plugin.mPluginContext!!)
            .catch(LoadUserNickNameErrorHandler()::invoke)
            .collect(LoginStateCollector(plugin, userId))
    }
}
