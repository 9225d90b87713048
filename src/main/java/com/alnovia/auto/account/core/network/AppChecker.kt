/*
 * Checks whether the device currently has a connected network.
 */
package com.alnovia.auto.account.core.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

object AppChecker {
    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isAvailable(app: Application): Boolean {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Returns false when the service is unavailable or there is no active network.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
