/*
 * Logs the dialog content received for a cloud sync change, then asks the fragment to show the
 * cloud sync dialog with that text inside a launchMain block.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.common.coroutine.launchMain
import com.jallaza.account.domain.cloudsync.DialogContentResponse
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalDetailsFragmentCloudSyncChangeCollector(
    private val fragment: PersonalDetailsFragment,
    private val checked: Boolean
) : FlowCollector<DialogContentResponse> {

    override suspend fun emit(value: DialogContentResponse) {
        GLog.i(
            "PersonalDetailsFragment",
            "getCloudSyncContent:" + value.contentStr
        )
        // The checked flag given at construction, not the switch's state at emit time, is what
        // reaches the dialog.
        launchMain {
            fragment.showCloudSyncDialog(checked, value.contentStr)
        }
    }

}
