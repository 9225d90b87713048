/*
 * Wraps PackageManager lookups about installed packages: the current app's version name, whether a
 * UID maps to a given package, and whether a package is a system app. The version and system-app
 * lookups catch exceptions, log them through Logger and return an empty string or false instead of
 * throwing.
 */
package com.alnovia.auto.account.core.appinfo

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.alnovia.auto.account.core.log.Logger

object AppUtils {
    /**
     * 获取应用的版本号
     */
    fun getAppVersionName(context: Application): String {
        var versionName = ""
        val packageName = context.packageName
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // A null versionName falls back to an empty string, so callers get "" both when the
            // name is absent and when the lookup fails.
            versionName = packageInfo.versionName ?: ""
        } catch (e: java.lang.Exception) {
            Logger.error("AppUtils", "getAppVersionName error, ${e.message}")
        }
        return versionName
    }

    /**
     * 检查进程Uid 所对应的应用包名中 是否包含参数包名
     * @param context 上下文
     * @param uid 进程Uid
     * @param packageName 应用包名
     */
    fun isPackageOfUid(context: Context, uid: Int, packageName: String): Boolean {
        val packageManager = context.packageManager
        // A UID unknown to the package manager yields null and counts as no match; several
        // packages can share one UID, so every entry is checked.
        val packages = packageManager.getPackagesForUid(uid) ?: return false
        for (p in packages) {
            if (p == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 判断应用是否为系统应用
     * @param context 上下文
     * @param packageName 应用包名
     */
    fun isSystemApp(context: Context, packageName: String): Boolean {
        return try {
            val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
            val isSysApp = (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            val isSysUpd = (packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
            // Updated system apps count too, so a preinstalled app that was later updated still
            // returns true.
            isSysApp || isSysUpd
        } catch (e: Exception) {
            Logger.error("AppUtils", "isSystemApp error, ${e.message}")
            false
        }
    }
}
