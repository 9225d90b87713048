/*
 * Finds the current process's name and caches it in sCurrentProcessName; isMainProcess compares
 * that name with the package name. getCurrentProcessName tries four sources in order:
 * Application.getProcessName, ActivityThread.currentProcessName through reflection,
 * /proc/<pid>/cmdline, then the activity manager's process list. It stops at the first non-empty
 * answer.
 */
package com.alnovia.auto.common.system

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Each fallback step overwrites this even with null or empty, so it only short-circuits later
 * calls once some step has found a name.
 */
var sCurrentProcessName: String? = null

/**
 * 返回当前进程名
 */
fun getCurrentProcessName(context: Context): String? {
    if (!TextUtils.isEmpty(sCurrentProcessName)) {
        return sCurrentProcessName
    }

    // 1)通过Application的API获取当前进程名
    sCurrentProcessName = getCurrentProcessNameByApplication()
    if (!TextUtils.isEmpty(sCurrentProcessName)) {
        return sCurrentProcessName
    }

    // 2)通过反射ActivityThread获取当前进程名
    sCurrentProcessName = getCurrentProcessNameByActivityThread()
    if (!TextUtils.isEmpty(sCurrentProcessName)) {
        return sCurrentProcessName
    }

    // 3)通过读取/proc/pid/cmdline文件获取当前进程名
    sCurrentProcessName = getCurrentProcessNameByProcFile()
    if (!TextUtils.isEmpty(sCurrentProcessName)) {
        return sCurrentProcessName
    }


    // 4)通过ActivityManager获取当前进程名
    sCurrentProcessName = getCurrentProcessNameByActivityManager(context)
    return sCurrentProcessName
}

private fun getCurrentProcessNameByActivityManager(context: Context): String? {
    val pid = Process.myPid()
    val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appProcess in mActivityManager.runningAppProcesses) {
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    return null
}

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
private fun getCurrentProcessNameByActivityThread(): String? {
    var processName: String? = null
    try {
        // The class is loaded without initialization and the static no-argument method invoked
        // with a null receiver; any Throwable or a non-String result leaves null.
        @SuppressLint("PrivateApi") val declaredMethod = Class.forName(
            "android.app.ActivityThread", false, Application::class.java.classLoader
        )
            .getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>>(0))
        declaredMethod.isAccessible = true
        val result = declaredMethod.invoke(null, *arrayOfNulls(0))
        if (result is String) {
            processName = result
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return processName
}

private fun getCurrentProcessNameByApplication(): String? {
    return Application.getProcessName()
}

private fun getCurrentProcessNameByProcFile(): String? {
    var processName: String? = null
    var reader: BufferedReader? = null
    try {
        val pid = Process.myPid()
        reader = BufferedReader(InputStreamReader(FileInputStream(File("/proc/$pid/cmdline"))))
        processName = reader.readLine()
        if (processName != null) {
            processName = processName.trim { it <= ' ' }
        }
    } catch (throwable: Exception) {
        throwable.printStackTrace()
    } finally {
        try {
            reader?.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
    return processName
}

/**
 * 返回用于判断当前进程是否是主进程
 */
fun isMainProcess(context: Context): Boolean {
    val currentProcessName = getCurrentProcessName(context)
    // A null name is treated as main; otherwise only an exact package-name match counts, so
    // "pkg:remote" is not main.
    return currentProcessName == null || currentProcessName == context.packageName
}
