/*
 * Handles the positive button of the confirm-logout dialog by resuming a suspended coroutine with
 * true, guarded by an AtomicBoolean the dialog's other listeners also hold.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PersonalDetailsFragmentConfirmLogoutPositive(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Boolean>
) : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the first dialog callback resumes the continuation.
        if (lock.compareAndSet(false, true)) {
            // Only this listener resumes with true; the negative and cancel listeners resume with
            // false.
            continuation.resume(true)
        }
        // Tracking runs on every click, even when the lock was already taken.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
