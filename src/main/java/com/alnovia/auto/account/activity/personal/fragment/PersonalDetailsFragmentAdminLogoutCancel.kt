/*
 * Resumes a waiting coroutine with false to false when the dialog is cancelled; the AtomicBoolean
 * is shared with the dialog's button listeners, so whichever fires first supplies the result.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PersonalDetailsFragmentAdminLogoutCancel(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Pair<Boolean, Boolean>>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // Only the first dialog callback resumes the continuation.
        if (lock.compareAndSet(false, true)) {
            // Cancelling gives the same pair as the negative button.
            continuation.resume(false to false)
        }
    }

}
