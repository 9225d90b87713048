/*
 * Logs each cloud-sync switch status from a flow and copies its open flag onto the fragment's
 * cloud-sync switch via launchMain.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.account.domain.cloudsync.SwitchStatusResponse
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

internal class CloudSyncStatusCollector(private val fragment : PersonalDetailsFragment) : FlowCollector<SwitchStatusResponse> {
    override suspend fun emit(value: SwitchStatusResponse) {
        GLog.i("PersonalDetailsFragment", "res:${value.open}")
        launchMain {
            // Every emission overwrites the checked state, so the last value wins.
            fragment.mSwitchCloudSync.isChecked = value.open
        }

    }
}
