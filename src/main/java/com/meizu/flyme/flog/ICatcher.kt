/*
 * Contract for crash catchers: initialise with a Context and an optional callback that receives a
 * crash log path.
 */
package com.meizu.flyme.flog

import android.content.Context

interface ICatcher {
    interface ICrashCallback {
        fun onCrash(logPath: String)
    }
    fun init(context: Context, crashCallback: ICrashCallback? = null)
}
