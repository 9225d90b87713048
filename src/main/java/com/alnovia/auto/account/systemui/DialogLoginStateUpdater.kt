/*
 * Passes the login flag to plugin.updateUI after logging it; the scope argument is ignored, and
 * the collector runs it under Dispatchers.Main.
 */
package com.alnovia.auto.account.systemui

import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope

class DialogLoginStateUpdater(private val loginResult: Boolean, private val plugin: AccountStatusBarPlugin) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        GLog.d("AccountStatusBarPlugin", "isLogin2: $loginResult current thread:${Thread.currentThread().name}")
        plugin.updateUI(loginResult)
    }
}
