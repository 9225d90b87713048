/*
 * Returns the plugin's local profile preferences when a profile is available, and an empty list
 * when no profile is available or when the lookup throws.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.account.activity.personal.adapter.PreferenceData
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope

/**
 * query profile data
 */
internal suspend fun CoroutineScope.queryProfilePreferences(
    plugin: AccountStatusBarPlugin
): List<PreferenceData> {
    // Stays empty unless the lookup below succeeds, so callers never receive null.
    var data = emptyList<PreferenceData>()
    if (FlymeUserManager.isProfileAvailable()) {
        runCatching {
            plugin.getLocalPreference(plugin.mPluginContext!!).also {
                GLog.i("AccountStatusBarPlugin", "queryProfileData ~ : $it")
            }
        }.onFailure { GLog.e("AccountStatusBarPlugin", "queryProfileData: ", it) }.onSuccess {
            data = it
        }
    }
    return data
}
