/*
 * Queries the package manager and activity manager about installed apps: icons, labels, signing
 * certificate fingerprints, version data, broadcast receivers, running processes and services,
 * system flags and uid ownership. Each function stands alone, takes the Context whose services it
 * uses, and keeps no state between calls. Most catch exceptions, log under TAG and return a
 * neutral value such as null, "", 0 or false. isRunningProcess instead answers true on failure,
 * and isRunningService and isUidMatchPackage catch nothing.
 */
package com.alnovia.auto.common.system

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import com.alnovia.auto.common.log.LogUtils

import java.security.MessageDigest
import java.util.Locale

private const val TAG = "AppUtils"

/**
 * @param context 上下文
 * @param packageName 包名
 * @return 返回指定包名对应应用程序的icon
 */
fun getAppIcon(context: Context, packageName: String): Bitmap? {
    return try {
        val pm: PackageManager = context.packageManager
        // When the package's icon can't be loaded, the calling app's own icon
        // (context.applicationInfo) is returned in its place.
        var drawable: Drawable? = try {
            pm.getApplicationIcon(packageName)
        } catch (e: Exception) {
            context.applicationInfo.loadIcon(context.packageManager)
        }
        if (drawable == null) {
            return null
        }
        var bitmap: Bitmap? = null
        // Only two drawable kinds become bitmaps: a BitmapDrawable hands over its own bitmap, and
        // an AdaptiveIconDrawable is rendered. Any other type leaves bitmap null.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is AdaptiveIconDrawable) {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A drawable's default bounds are empty, so without setBounds the draw would paint
            // nothing onto the intrinsic-size canvas.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        bitmap
    } catch (e: Exception) {
        Log.e(TAG, "getAppIcon error, " + e.message)
        null
    }
}

/**
 * Returns the label the package manager shows for the app; only NameNotFoundException is caught,
 * printing its trace and yielding null.
 */
fun getAppName(context: Context, packageName: String): String? {
    return try {
        val info = context.packageManager.getApplicationInfo(packageName, 0)
        info.loadLabel(context.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}

/**
 * 获取应用签名key
 */
@SuppressLint("PackageManagerGetSignatures")
fun getAppSignatureKey(context: Context, packageName: String, key: String): String {
    try {
        val packageInfo = context.createPackageContext(
            packageName,
            Context.CONTEXT_IGNORE_SECURITY
        ).packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // key is a MessageDigest algorithm name; the first signature whose digest is non-empty is
        // returned as colon-separated uppercase hex pairs.
        for (signature in packageInfo.signatures!!) {
            val md = MessageDigest.getInstance(key)
            md.update(signature.toByteArray())
            val signKey = md.digest()
            val builder = StringBuilder()
            for (i in signKey.indices) {
                if (i != 0) {
                    builder.append(":")
                }
                // Masking with 0xff reads the byte as unsigned, and single digits get a leading
                // zero, e.g. byte -1 becomes 255, "ff", "FF" and byte 10 becomes "a", "0A", so
                // those two bytes give "FF:0A".
                val hex = Integer.toHexString(signKey[i].toInt() and 0xff)
                if (hex.length == 1) {
                    builder.append("0")
                }
                builder.append(hex.uppercase(Locale.ROOT))
            }
            if (builder.isNotEmpty()) {
                LogUtils.d(TAG, "$key $builder")
                return builder.toString()
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "getAppSignatureKey error, " + e.message)
    }
    // An empty string comes back when the lookup, a null signatures array or the algorithm throws.
    return ""
}

fun getAppVersionCode(
    context: Context,
    packageName: String? = null
): Long {
    // A null or empty packageName selects the calling app itself; a failed lookup returns 0.
    var targetPackageName = if (packageName.isNullOrEmpty()) {
        context.packageName
    } else {
        packageName
    }
    try {
        val pm = context.packageManager
        val info = pm.getPackageInfo(targetPackageName, 0)
        return info.longVersionCode
    } catch (e: Exception) {
        Log.e(TAG, "getAppVersionCode error, ${e.message}")
    }
    return 0
}

fun getAppVersionName(
    context: Context,
    packageName: String? = null
): String {
    // Same package default as getAppVersionCode; a missing versionName or failed lookup yields "".
    var targetPackageName = if (packageName.isNullOrEmpty()) {
        context.packageName
    } else {
        packageName
    }
    try {
        val pm = context.packageManager
        val info = pm.getPackageInfo(targetPackageName, 0)
        return info.versionName ?: ""
    } catch (e: Exception) {
        Log.e(TAG, "getAppVersionName error, ${e.message}")
    }
    return ""
}

@SuppressLint("QueryPermissionsNeeded")
fun isExistReceiver(context: Context, packageName: String, action: String): Boolean {
    // Empty arguments short-circuit to false without querying the package manager.
    if (packageName.isEmpty() || action.isEmpty()) return false
    try {
        val intent = Intent(action)
        intent.setPackage(packageName)
        // The intent is limited to packageName, so any receiver of that package matching action
        // counts.
        val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)
        return receivers.isNotEmpty()
    } catch (e: Exception) {
        Log.e(TAG, "isExistReceiver error, ${e.message}")
    }
    return false
}

/**
 * 判断指定包名的进程是否存活
 */
fun isRunningProcess(context: Context, packageName: String): Boolean {
    // 所有运行的进程
    try {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessList = activityManager.runningAppProcesses
        for (appProcess in appProcessList) {
            // 进程名
            val processName = appProcess.processName
            // The package's main process and its sub-processes, such as one with a ":remote"
            // suffix, count.
            if (processName == packageName || processName.startsWith("$packageName:")) {
                return true
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "isRunningProcess error, ${e.message}")
        // An exception while listing processes makes the answer true rather than false.
        return true
    }
    return false
}

fun isRunningService(context: Context, serviceName: String): Boolean {
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Every service the platform reports is checked, matching serviceName against the service's
    // class name only.
    val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
    if (serviceList == null || serviceList.isEmpty()) {
        return false
    }
    for (i in serviceList.indices) {
        if (serviceList[i].service.className == serviceName) {
            return true
        }
    }
    return false
}

fun isSystemApp(context: Context, packageName: String): Boolean {
    try {
        val appInfo = context.packageManager.getApplicationInfo(packageName, 0)
        val flags = appInfo.flags
        // Both system apps and updated system apps count; an unknown package logs and gives false.
        if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0 || (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true
        }
    } catch (e: Exception) {
        Log.e(TAG, "isSystemApp error, ${e.message}")
    }
    return false
}

// 检查uid是否在指定包名中
fun isUidMatchPackage(context: Context, uid: Int, packageName: String): Boolean {
    // Several packages can share a uid, so every name returned is checked; an unknown uid gives
    // null and thus false.
    val packageNames = context.packageManager.getPackagesForUid(uid) ?: return false
    for (pkgName in packageNames) {
        if (pkgName == packageName) {
            return true
        }
    }
    return false
}
