/*
 * Maps a user id to a type code: 1 for admin, else 3 for ephemeral, else 2.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.common.system.isAdminUser
import com.alnovia.auto.common.system.isEphemeralUser
import kotlinx.coroutines.CoroutineScope

class UserTypeLoader(private val plugin: AccountStatusBarPlugin, private val userId: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Int {
        // The admin check runs first, so a user passing both checks gets 1.
        if (isAdminUser(plugin.mPluginContext!!, userId)) { //管理员
            return 1
        } else if (isEphemeralUser(plugin.mPluginContext!!, userId)) { //访客，一次性用户
            return 3
        } else { //普通用户
            return 2
        }
    }
}
