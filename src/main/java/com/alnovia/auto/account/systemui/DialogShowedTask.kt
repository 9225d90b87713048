/*
 * Collects the logged-out flow built from the plugin's host and plugin contexts, handing errors to
 * DialogShowedErrorHandler and values to DialogLoginStateCollector.
 */
package com.alnovia.auto.account.systemui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class DialogShowedTask(private val plugin: AccountStatusBarPlugin) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        // Both contexts must be set before invoke, or !! throws before catch is attached.
        isLoggedOut(plugin.mHostContext!!, plugin.mPluginContext!!)
            .catch(DialogShowedErrorHandler()::invoke)
            .collect(DialogLoginStateCollector(plugin))

    }
}
