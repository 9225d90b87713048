/*
 * Finds the current process name by trying four sources in turn and caching the first non-empty
 * result in a shared field. The order is Application.getProcessName, then the ActivityThread
 * currentProcessName method reached through reflection, then /proc/<pid>/cmdline, then a scan of
 * ActivityManager's running processes. Once the cache holds a non-empty name, later calls return
 * it without querying anything.
 */
package com.alnovia.auto.account.core.appinfo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ProcessUtils {
    /**
     * Exposed as a plain static field for Java callers; anything that writes it changes what later
     * calls return.
     */
    @JvmField
    var cachedProcessName: String? = null

    fun getCurrentProcessName(context: Application): String? {
        // An empty cached string counts as missing, so resolution runs again.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }

        // 使用android.app.Application.getProcessName获取进程名
        cachedProcessName = Application.getProcessName()
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName

       // 用到系统隐藏的方法currentProcessName取到进程名
        try {
            val clazz = Class.forName(
                "android.app.ActivityThread",
                false,
                Application::class.java.classLoader
            )
            val method =
                clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            // The safe cast leaves null if the call returns something other than a String, which
            // sends control on to the next source.
            cachedProcessName = method.invoke(null) as? String
        } catch (e: Throwable) {
            e.printStackTrace()
            // Cleared so that a failed reflective call falls through to the /proc read.
            cachedProcessName = null
        }

        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }


        //以上方式都不可用时，读取 /proc/pid/cmdline 文件
        var name: String? = null
        var cmdReader: BufferedReader? = null
        try {
            val pid = android.os.Process.myPid()
            val file =
                File("/proc/$pid/cmdline")
            val inputStream: InputStream = FileInputStream(file)
            cmdReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            line = cmdReader.readLine()
            // Trimming every char up to the space character strips trailing NUL padding as well as
            // whitespace, so "com.x:remote" followed by NULs becomes "com.x:remote".
            name = line?.trim { it <= ' ' }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                cmdReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // The name stays null if opening or reading the file failed.
        cachedProcessName = name
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        //最后从ActivityManager的运行进程列表中查找当前进程
        var processInfo: ActivityManager.RunningAppProcessInfo? = null
        val myPid = android.os.Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If no entry has this pid, the method returns null and nothing usable is cached.
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                processInfo = info
                break
            }
        }
        cachedProcessName = processInfo?.processName
        return cachedProcessName
    }
}
