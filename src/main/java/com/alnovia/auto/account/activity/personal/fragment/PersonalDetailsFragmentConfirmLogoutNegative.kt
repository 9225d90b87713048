/*
 * Handles the negative button of the confirm-logout dialog by resuming a suspended coroutine with
 * false and then calling the fragment's onLogout, both only when this is the first callback.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PersonalDetailsFragmentConfirmLogoutNegative(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Boolean>,
    private val fragment: PersonalDetailsFragment
) : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the first dialog callback resumes the continuation.
        if (lock.compareAndSet(false, true)) {
            continuation.resume(false)
            // Runs after resume and only inside the lock, so repeat clicks cannot call onLogout
            // again.
            fragment.onLogout()
        }
        // Tracking runs on every click, even when the lock was already taken.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
