/*
 * Reacts to a user-switch completion signal. Once the switch is reported finished and the current
 * user id differs from the last one seen, it stores the new id and unbinds the account status
 * service.
 */
package com.alnovia.auto.account.systemui

import android.app.Application
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import com.jallaza.commonlib.util.GLog

internal class UserSwitchObserver(
    handler: Handler?,
    private val application: Application,
    private val plugin: AccountStatusBarPlugin
) :
    ContentObserver(
        handler
    ) {
    override fun onChange(selfChange: Boolean) {
        val completed =
            Settings.Global.getInt(application.contentResolver, "user_switch_completed", 0)
        // Only the value 1 counts as completed. A missing setting reads as 0, so that change is
        // ignored.
        if (completed != 1) {
            GLog.w("AccountStatusBarPlugin", "onUserSwitchCompleted warn, completed: $completed")
            return
        }
        GLog.i("AccountStatusBarPlugin", "onUserSwitchCompleted lastUserId" + plugin.lastUserId)
        if (plugin.getUserId() != plugin.lastUserId) {
            plugin.lastUserId = plugin.getUserId()
            GLog.i("AccountStatusBarPlugin", "onUserSwitchComplete newUserID" + plugin.lastUserId)
            StatusAccountManager.unbindService(plugin.mHostContext!!)
        }
    }
}
