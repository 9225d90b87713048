/*
 * Handles the negative button of a dialog by resuming a suspended coroutine with false to false,
 * guarded by an AtomicBoolean that the same dialog's other listeners also hold.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PersonalDetailsFragmentAdminLogoutNegative(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Pair<Boolean, Boolean>>
) : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the first dialog callback resumes the continuation.
        if (lock.compareAndSet(false, true)) {
            // A Continuation may be resumed only once, and a second resume throws
            // IllegalStateException, so the lock check must come first.
            continuation.resume(false to false)
        }
        // Tracking runs on every click, even when the lock was already taken and nothing is
        // resumed.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
