/*
 * Shows toasts on the main thread behind two gates: calls within a second of the last one that
 * passed the time check are dropped, and a new toast is refused while one shown through here is
 * still visible. The singleton is itself the Toast.Callback, so its shown and hidden callbacks
 * flip the shared flag that showToast reads.
 */
package com.alnovia.auto.account.helper

import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.design.widget.FlymeToast
import com.jallaza.commonlib.util.GLog

object ToastHelper : Toast.Callback() {

    private const val TAG = "ToastHelper"
    private var mAllowNewToast = true
    private var lastCall: Long = 0
    private const val ALLOW_CALL_INTERVAL: Long = 1000

    override fun onToastHidden() {
        super.onToastHidden()
        GLog.d(TAG, "onToastHidden")
        mAllowNewToast = true
    }

    override fun onToastShown() {
        super.onToastShown()
        GLog.d(TAG, "onToastShown")
        mAllowNewToast = false
    }

    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_LONG) {
        GLog.d(TAG, "context=$context mAllowNewToast=$mAllowNewToast msg=$msg lastCall=$lastCall")
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // For example, lastCall 5000 rejects calls until the clock passes 6000; lastCall is
            // updated before the flag and empty-message check, so a call refused there still
            // restarts the window.
            if (System.currentTimeMillis() > lastCall + ALLOW_CALL_INTERVAL) {
                lastCall = System.currentTimeMillis()
            } else {
                GLog.d(TAG, "not allow call too fast!")
                return
            }
        } else {
            throw IllegalThreadStateException("Toast must be show on main thread")
        }
        if (!mAllowNewToast || msg.isEmpty()) {
            GLog.d(TAG, "not allow pop toast, when toast is showing")
            return
        }
        try {
            val toast = FlymeToast.makeText(context.applicationContext, msg, duration)
            toast.addCallback(this)
            toast.show()
        } catch (e: Exception) {
            LogHelper.logError("makeText err=", e.message, TAG)
        }
    }
}
