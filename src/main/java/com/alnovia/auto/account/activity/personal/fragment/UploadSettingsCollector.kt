/*
 * Turns each upload result emitted by a flow into UI feedback on the personal details fragment: it
 * logs the outcome, then on the main thread stops the sync button's loading state, shows any
 * failure message as a toast, and refreshes the sync layout on success.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.widget.Toast
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.design.widget.FlymeToast
import com.jallaza.account.domain.cloudsync.UploadResponse
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.flow.FlowCollector

internal class UploadSettingsCollector(
    private val fragment: PersonalDetailsFragment,
) : FlowCollector<UploadResponse> {
    override suspend fun emit(value: UploadResponse) {
        GLog.i(
            "PersonalDetailsFragment",
            "userClick upload: success:" + value.success
        )
        // UI updates for the upload result run on the main thread
        launchMain {
            fragment.mCloudSyncBtn.setLoading(false)
            // A toast appears whenever failMsg is non-null, even if success is also true.
            value.failMsg?.let {
                FlymeToast.makeText(fragment.context, it, Toast.LENGTH_LONG).show()
            }
            if (value.success) {
                fragment.updateCloudSyncLayout()
            }
        }
    }
}
