/*
 * Resumes a waiting coroutine with false when the confirm-logout dialog is cancelled, sharing an
 * AtomicBoolean with the button listeners so only one result is delivered.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PersonalDetailsFragmentConfirmLogoutCancel(
    private val lock: AtomicBoolean,
    private val continuation: Continuation<Boolean>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // Only the first dialog callback resumes the continuation.
        if (lock.compareAndSet(false, true)) {
            // Cancel gives the same value as the negative button but does not call onLogout.
            continuation.resume(false)
        }
    }

}
