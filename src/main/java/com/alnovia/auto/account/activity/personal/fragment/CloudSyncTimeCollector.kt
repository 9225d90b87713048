/*
 * Logs each cloud-sync result from a flow and shows its time string as the summary of the
 * fragment's cloud-sync layout, updated via launchMain.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.account.domain.cloudsync.ResultResponse
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

internal class CloudSyncTimeCollector(private val fragment : PersonalDetailsFragment) : FlowCollector<ResultResponse> {
    override suspend fun emit(value: ResultResponse) {
        GLog.i("PersonalDetailsFragment", "res:${value.timeStr}")
        launchMain {
            fragment.mLayoutCloudSync.setSummary(value.timeStr)
        }

    }
}
