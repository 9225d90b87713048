/*
 * Loads the user's name on the IO dispatcher, then, back on the caller's context, shows it in the
 * plugin's nickname view cut to 22 bytes and logs the view text.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.common.string.interceptionByByteSize
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NickNameUpdater(private val plugin: AccountStatusBarPlugin, private val userId: Int) {

    private val userNameLoader = UserNameLoader(plugin, userId)

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The lookup is moved off the caller's context; the view write below happens after
        // withContext returns.
        val nickName = withContext(Dispatchers.IO, userNameLoader::invoke)
        // A null or empty name leaves the view's current text as it was, and the log still reports
        // that text.
        if (!nickName.isNullOrEmpty()) {
            plugin.mTvNickName.text = interceptionByByteSize(nickName, 22)
        }
        GLog.i(
            "AccountStatusBarPlugin",
            "loadUserNickName complete, mTvNickName: ${plugin.mTvNickName.text}"
        )
    }
}
