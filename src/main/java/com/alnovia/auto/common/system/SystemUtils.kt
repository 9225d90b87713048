/*
 * Gathers small device and UI helpers: unit conversion, build and locale details, installed
 * packages, carrier, display size and orientation, system properties, broadcast receiver lookup,
 * keyboard hiding and status-bar icon colour. Most lookups catch failures and return an empty
 * string, an empty list, null or a zero size instead of throwing. getSystemVersion builds on
 * getSystemProperties and getDisplay. getScreenResolution supplies the full display size that the
 * screenshot code captures.
 */
package com.alnovia.auto.common.system

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alnovia.auto.common.encrypt.ExceptionLogger
import com.alnovia.auto.common.log.LogUtils
import java.util.Locale

private const val TAG = "SystemUtils"

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, plus
 * 0.5 is 28.0, so the result is 28 px.
 */
fun dp2px(context: Context, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).plus(0.5f).toInt()
}

/**
 * 获取当前设备的品牌名称
 */
fun getBrand(): String {
    // A missing brand and the literal "unknown" both yield an empty string.
    return Build.BRAND?.takeIf { it != "unknown" } ?: ""
}

/**
 * 获取当前的语种
 */
fun getCurrentLanguage(): String? {
    return try {
        Locale.getDefault().language
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getCurrentLanguage error "), TAG)
        null
    }
}

/**
 * 获取系统OTA版本号
 */
fun getDisplay(): String {
    return Build.DISPLAY ?: ""
}

/**
 * 获取手机中安装软件的包名列表
 */
@SuppressLint("QueryPermissionsNeeded")
fun getInstalledPackage(context: Context): List<String> {
    val appList = mutableListOf<String>()
    try {
        // The list is returned even after a failure, so names added before the exception are kept;
        // flags 0 requests only basic package info.
        val packageManager = context.packageManager ?: return appList

        @Suppress("DEPRECATION")
        val pkgList = packageManager.getInstalledPackages(0) ?: return appList

        for (info in pkgList) {
            val packageName = info.packageName
            appList.add(packageName)
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getInstalledPackage error "), TAG)
    }
    return appList
}

/**
 * 获取系统型号
 */
fun getModel(): String {
    return Build.MODEL ?: ""
}

/**
 * 获取当前SIM卡的运营商
 */
fun getOperator(context: Context): String? {
    return try {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any exception, including a failed cast of the service, is logged and gives null.
        telephonyManager.simOperator
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getOperator error "), TAG)
        null
    }
}

/**
 * 获取当前屏幕方向
 */
fun getScreenOrientation(activity: Activity): Int {
    val display = activity.windowManager.defaultDisplay
    // A square display, with width equal to height, counts as landscape.
    return if (display.width < display.height) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * 获取屏幕宽和高
 */
fun getScreenResolution(context: Context, displayId: Int = 0): Pair<Int, Int> {
    val dm = DisplayMetrics()
    var display: Display? = null
    try {
        val displayManager: DisplayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // An unknown displayId gives a null display, so getRealMetrics throws; with display still
        // null, the result is (0, 0). If getRealMetrics fails on a valid display, that display's
        // width and height are used instead.
        display = displayManager.getDisplay(displayId)
        display.getRealMetrics(dm)
    } catch (e: Exception) {
        LogUtils.e(TAG, "Display.getSize isn't available on older devices.")
        if (null != display) {
            dm.widthPixels = display.width
            dm.heightPixels = display.height
        } else {
            LogUtils.e(TAG, "error get display")
        }
    }

    return Pair(dm.widthPixels, dm.heightPixels)
}

/**
 * 调用android.os.SystemProperties的get方法，获取属性
 */
fun getSystemProperties(name: String): String? {
    try {
        val spClazz = Class.forName("android.os.SystemProperties")
        val method = spClazz.getDeclaredMethod("get", String::class.java)
        method.isAccessible = true
        // null is passed as the receiver because get is static; a null result maps to null rather
        // than to the string "null".
        return method.invoke(null, name)?.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionLogger.log(e, StringBuilder("get system properties error, "), TAG)
    }

    return null
}

/**
 * 获取手机OS版本
 */
fun getSystemVersion(): String? {
    // The "ro.build.mask.id" property wins when it is set and non-empty; otherwise Build.DISPLAY
    // is returned, or an empty string if that is missing.
    var systemVersion: String? = getSystemProperties("ro.build.mask.id")
    if (systemVersion.isNullOrEmpty()) {
        systemVersion = getDisplay()
    }
    return systemVersion
}

/**
 * 判断BroadcastReceiver是否存在
 */
@SuppressLint("QueryPermissionsNeeded")
fun isExistReceiver(context: Context, packageName: String?, action: String?): Boolean {
    // A null or empty action or package name counts as absent.
    if (TextUtils.isEmpty(action) || TextUtils.isEmpty(packageName)) {
        return false
    }
    val intent = Intent(action)
    intent.setPackage(packageName)
    val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)
    // Only the first matching receiver is checked; it counts as present when its component class
    // name is non-empty.
    if (receivers.isNotEmpty()) {
        val resolveInfo = receivers[0]
        return !TextUtils.isEmpty(resolveInfo.activityInfo.name)
    }
    return false
}

/**
 * Hides the soft keyboard that any of [views] has opened.
 */
fun closeInputMethod(context: Context, vararg views: View) {
    val imm = context.getSystemService(InputMethodManager::class.java) ?: return
    // Each view's window token is passed separately, so whichever view's window holds the keyboard
    // closes it.
    views.forEach { imm.hideSoftInputFromWindow(it.windowToken, 0) }
}

/**
 * Dark status-bar icons on a light theme, light icons on a night theme.
 */
fun setStatusBarForegroundAutoColor(activity: Activity) {
    val decorView = activity.window.decorView
    val isNight = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    // Only the light-status-bar bit is cleared or set; all other system UI flags keep their
    // values.
    decorView.systemUiVisibility = if (isNight) {
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    } else {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
