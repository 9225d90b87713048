/*
 * Reports whether the device has a connected active network; a missing connectivity service or no
 * active network counts as offline.
 */
package com.alnovia.auto.sdk.policy.util

import android.content.Context
import android.net.ConnectivityManager

object PolicySdkNetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
