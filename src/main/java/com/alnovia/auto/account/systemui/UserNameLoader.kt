/*
 * Returns getUserName for the given user id using the plugin context; the scope is unused and a
 * null plugin context throws.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.common.system.getUserName
import kotlinx.coroutines.CoroutineScope

class UserNameLoader(private val plugin: AccountStatusBarPlugin, private val userId: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): String? {
        return getUserName(plugin.mPluginContext!!, userId)
    }
}
