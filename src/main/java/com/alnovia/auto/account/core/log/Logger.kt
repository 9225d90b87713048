package com.alnovia.auto.account.core.log

import android.app.Application
import android.util.Log

/**
 * The account core's log: every line goes to android.util.Log under the caller's tag.
 */
object Logger {
    private const val TAG = "AccountCore"

    /**
     * Notes which application the core logs for; the lines go straight to android.util.Log.
     */
    fun setup(application: Application) {
        Log.i(TAG, "setup, ${application.packageName}")
    }

    fun info(tag: String, msg: String) = i(tag, msg)
    fun warn(tag: String, msg: String) = w(tag, msg)
    fun error(tag: String, msg: String) = e(tag, msg)
    fun debug(tag: String, msg: String) = d(tag, msg)

    fun error(throwable: Throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }
}
