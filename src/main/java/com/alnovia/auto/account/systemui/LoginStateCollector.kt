/*
 * Turns each logged-out flag into a header update: a logged-out user makes the plugin show a guest
 * user, otherwise NickNameUpdater runs on the main dispatcher.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.account.AccountLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LoginStateCollector(private val plugin: AccountStatusBarPlugin, private val userId: Int) :
    FlowCollector<Boolean> {

    /**
     * Built once per collector, so every emitted value reuses the same updater for this user id.
     */
    private val nickNameUpdater = NickNameUpdater(plugin, userId)

    override suspend fun emit(value: Boolean) {
        AccountLogHelper.logWithValue(
            "loadUserNickName: isLoggedOut :",
            value,
            "AccountStatusBarPlugin"
        )
        // A true flag returns early, so setGuestUser runs on the collecting context and no name
        // lookup happens.
        if (value == true) {
            plugin.setGuestUser()
            return
        }
        withContext(Dispatchers.Main, nickNameUpdater::invoke)
    }
}
