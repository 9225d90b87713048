package com.alnovia.auto.account.systemui

import android.content.Context
import com.alnovia.auto.account.helper.getFaceLoginIntent
import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Checks whether a home click should go straight to face login and opens the matching
 * account screen on the main thread.
 */
internal suspend fun CoroutineScope.gotoHomeSkipCheck(
    plugin: AccountStatusBarPlugin,
    time: Long,
    context: Context
) {
    // Both contexts must be attached: the !! runs before the flow exists, so catch cannot stop it.
    // An upstream error is only logged and opens neither screen.
    checkSkipToFaceLogin(
        plugin.mHostContext!!,
        plugin.mPluginContext!!
    ).catch(GotoHomeErrorHandler()::invoke).collect { skip ->
        GLog.d("AccountStatusBarPlugin", "checkSkipToFaceLogin: $skip current thread:${Thread.currentThread().name}${System.currentTimeMillis() - time}")
        // starting activities has to happen on the main thread
        launchMain {
            // True opens the face login screen, false the regular login screen.
            if (skip) {
                val intent = getFaceLoginIntent(context).apply {
                    putExtra("extraPackageName", "com.alnovia.auto.account")
                }
                plugin.gotoAccountActivity(intent)
            } else {
                plugin.onGotoLoginActivity(context)
            }
        }
    }
}
