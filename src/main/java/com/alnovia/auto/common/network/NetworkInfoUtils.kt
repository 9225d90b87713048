/*
 * Turns the device's current connectivity into a short text label and answers whether a network
 * can be used. getNetworkType first checks the active network's transport: Bluetooth, Ethernet and
 * Wi-Fi map straight to labels. Otherwise it maps the telephony radio type to a generation, and
 * upgrades LTE to "5g" when the service state's NR state, read by reflection, is not restricted or
 * connected. isOnline tries isNetWork first and only then falls back to a system property; isWifi
 * reuses the label from getNetworkType.
 */
package com.alnovia.auto.common.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.alnovia.auto.common.encrypt.ExceptionLogger
import com.alnovia.auto.common.log.LogUtils
import com.alnovia.auto.common.reflect.getStaticField
import com.alnovia.auto.common.reflect.invokeObjectMethod
import com.alnovia.auto.common.reflect.invokeStaticMethod

private const val TAG = "NetworkInfoUtils"

/**
 * 获取当前网络类型，返回: "wifi", "2g", "3g", "4g", "5g", "ethernet", "bluetooth", "off", "unknown"
 */
fun getNetworkType(context: Context): String? {
    try {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active network the result is "unknown", not "off"; "off" is only returned for a
        // network that exists but is not available.
        if (networkInfo == null) {
            return "unknown"
        }
        if (!networkInfo.isAvailable) {
            return "off"
        }
        when (networkInfo.type) {
            ConnectivityManager.TYPE_BLUETOOTH -> return "bluetooth"
            ConnectivityManager.TYPE_ETHERNET -> return "ethernet"
            ConnectivityManager.TYPE_WIFI -> return "wifi"
        }
        // getTelephonyNetworkType returns -1 when the telephony lookup throws; only then, and only
        // for a mobile connection, is the connection's own subtype used instead.
        var networkType = getTelephonyNetworkType(context)
        if (networkType == -1 && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            networkType = networkInfo.subtype
        }
        // Any code not listed here, such as NETWORK_TYPE_UNKNOWN, leaves the when and falls
        // through to "unknown" at the end.
        when (networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> return "2g"

            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_UMTS -> return "3g"

            TelephonyManager.NETWORK_TYPE_IWLAN -> return "4g"
            // LTE is reported as "5g" when is5GNetwork sees an NR state of not restricted or
            // connected.
            TelephonyManager.NETWORK_TYPE_LTE -> return if (is5GNetwork(context)) "5g" else "4g"
            TelephonyManager.NETWORK_TYPE_NR -> return "5g"
        }
        
    } catch (e: Exception) {
        LogUtils.e(TAG, "getNetworkType error: $e - Cause: ${e.cause}")
    }
    return "unknown"
}

@SuppressLint("MissingPermission")
private fun getTelephonyNetworkType(context: Context): Int {
    try {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkType
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getTelephonyNetworkType error: "), TAG)
    }
    return -1
}

private fun is5GNetwork(context: Context): Boolean {
    // Below API 29 the reflective calls are skipped and LTE stays "4g".
    if (Build.VERSION.SDK_INT < 29) {
        return false
    }
    try {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null service state means no NR information, so the result is false.
        val serviceState = invokeObjectMethod(telephonyManager, "getServiceState") as ServiceState? ?: return false

        // Both NR constants are looked up by class and field name at runtime rather than
        // referenced directly.
        val nrState = invokeObjectMethod(serviceState, "getNrState") as Int?
        val nrStateNotRestricted = getStaticField("android.telephony.NetworkRegistrationInfo", "NR_STATE_NOT_RESTRICTED") as Int?
        val nrStateConnected = getStaticField("android.telephony.NetworkRegistrationInfo", "NR_STATE_CONNECTED") as Int?
        return nrState == nrStateNotRestricted || nrState == nrStateConnected
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("is5GNetwork error, "), TAG)
    }
    return false
}

/**
 * 判断当前连接的网络是否可用
 */
fun isNetWork(context: Context): Boolean {
    try {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From Android Q on, a network counts only if it offers internet and the system has
        // validated it; on older versions, a connected active network is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("isOnline error: "), TAG)
        // Any exception while checking is reported as connected.
        return true
    }
}

/**
 * Answers true when isNetWork does; otherwise the system property decides.
 */
fun isOnline(context: Context): Boolean {
    if (isNetWork(context)) {
        return true
    }
    // 没网时读取系统属性中的网络状态
    try {
        // 静态方法调用
        val netState = invokeStaticMethod(
            "android.os.SystemProperties",
            "get",
            "persist.sys.tbox.network.available"
        ) as String?
        LogUtils.i(TAG, "isOnline result=$netState")
        // Only the property value "2" counts as online; null gives false, and a non-numeric value
        // throws NumberFormatException, which the catch below turns into true.
        return netState?.toInt() == 2
    } catch (e: Exception) {
        LogUtils.i(TAG, "isOnline error=" + e.message)
        return true
    }
}

/**
 * 判断当前网络是否为wifi
 */
fun isWifi(context: Context): Boolean {
    // True only for the "wifi" label, so Ethernet and Bluetooth count as not Wi-Fi.
    return getNetworkType(context) == "wifi"
}
