/*
 * Wraps a Context so that getPackageName always reports the system UI package, while every other
 * call goes to the wrapped base context.
 */
package com.alnovia.auto.account.systemui

import android.content.Context
import android.content.ContextWrapper
import com.jallaza.commonlib.util.GLog

class ToastContext(base: Context?) : ContextWrapper(base) {
    override fun getPackageName(): String {
        return "com.android.systemui"
    }

    companion object {
        private const val TAG = "ToastContext"

        fun make(
            ctx: Context,
        ): ToastContext {
            GLog.i(TAG, "make: displayId")

            return ToastContext(ctx)
        }
    }
}
