/*
 * Logs each cloud sync switch status and, inside a launchMain block, passes the inverse of the
 * switch's checked state to the fragment's status handler; when the status is not open it also
 * toggles the switch.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.account.domain.cloudsync.SwitchStatusResponse
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalDetailsFragmentCloudSyncCollector(
    private val fragment: PersonalDetailsFragment
) : FlowCollector<SwitchStatusResponse> {

    override suspend fun emit(value: SwitchStatusResponse) {
        GLog.i(
            "PersonalDetailsFragment",
            "getCloudSyncContent:" + value.open
        )
        launchMain {
            if (value.open) {
                // Both branches pass the same inverted value; they differ only in the toggle
                // below.
                fragment.onChangeCloudSyncStatus(!fragment.mSwitchCloudSync.isChecked)
            } else {
                fragment.onChangeCloudSyncStatus(!fragment.mSwitchCloudSync.isChecked)
                // The argument is computed before the toggle: with the switch checked,
                // onChangeCloudSyncStatus receives false, then the switch becomes unchecked.
                fragment.mSwitchCloudSync.toggle()
            }
        }
    }

}
