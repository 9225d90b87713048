/*
 * Adapts the xCrash library to ICatcher. init stores the caller's callback, points xCrash's log
 * directory at PATH_CRASH_FILE under the app's files directory, and registers this object for
 * Java, native and ANR crashes. Each report is then forwarded to the stored callback with its log
 * path only.
 */
package com.meizu.flyme.flog.catcher

import android.content.Context

import com.meizu.flyme.flog.FLog
import com.meizu.flyme.flog.FLogConfig
import com.meizu.flyme.flog.ICatcher

import java.io.File

import xcrash.ICrashCallback
import xcrash.XCrash

class XCrashCatcher: ICrashCallback, ICatcher {
    private var crashCallback: ICatcher.ICrashCallback? = null
    override fun init(context: Context, crashCallback: ICatcher.ICrashCallback?) {
        FLog.FLogger.tag("XCrashCatcher").i("init xCrash call")
        this.crashCallback = crashCallback
        try {
            val parameters = XCrash.InitParameters()
            parameters.setLogDir(File(context.filesDir, FLogConfig.PATH_CRASH_FILE).absolutePath)
            parameters.setJavaCallback(this)
            parameters.setNativeCallback(this)
            parameters.setAnrCallback(this)
            XCrash.init(context.applicationContext, parameters)
        }catch (e: Throwable) {
            FLog.FLogger.tag("XCrashCatcher").wtf("init exception:${e.message}")
        }

    }

    override fun onCrash(logPath: String, emergency: String) {
        // The emergency text is dropped; if no callback was given, the crash is not forwarded
        // anywhere.
        crashCallback?.onCrash(logPath)
    }

}
