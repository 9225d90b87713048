/*
 * Passes seat-switch movement to the preference list adapter, starting the switch at the given
 * position while moving and ending it once stopped.
 */
package com.alnovia.auto.account.systemui

import com.alnovia.auto.account.activity.personal.adapter.PreferencePluginListAdapter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.applySeatSwitch(position: Int, isMoving: Boolean, plugin: AccountStatusBarPlugin) {
    // Position 0 changes nothing, not even the shared flag.
    if (position != 0) {
        PreferencePluginListAdapter.isSwitching = isMoving
        if (!isMoving) {
            plugin.mAdapter?.endSwitch()
        } else {
            plugin.mAdapter?.startSwitch(position)
        }
    }
}
