/*
 * Resumes a waiting coroutine with (false, false) when the dialog is cancelled; the lock passed in
 * ensures only one resume.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 弹窗取消时以 (false, false) 恢复挂起的协程，只生效一次
 */
class EphemeralLogoutCancelListener(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Pair<Boolean, Boolean>>,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Only the first caller flips the flag, because resuming the same continuation twice would
        // throw.
        if (lock.compareAndSet(false, true)) {
            continuation.resume(Pair(false, false))
        }
    }
}
