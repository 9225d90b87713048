/*
 * Click handler that resumes a waiting coroutine with (false, false) at most once, then reports
 * the click to Sensors analytics.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 点击后以 (false, false) 恢复挂起的协程，只生效一次
 */
class EphemeralLogoutPositiveListener(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Pair<Boolean, Boolean>>,
) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // If the lock is already set, the continuation is not resumed again.
        if (lock.compareAndSet(false, true)) {
            continuation.resume(Pair(false, false))
        }
        // This runs outside the check, so every click is tracked.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
