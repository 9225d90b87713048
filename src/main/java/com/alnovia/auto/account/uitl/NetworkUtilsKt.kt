/*
 * Reports whether the active network offers internet access and has also been validated, and logs
 * the result through AccountLogHelper.
 */
package com.alnovia.auto.account.uitl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.alnovia.auto.account.AccountLogHelper

fun networkAvailable(context: Context): Boolean {
    var connec: ConnectivityManager?=null
    val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    // If the service is missing or is not a ConnectivityManager, connec stays null, active stays
    // null and the function returns false.
    if (service is ConnectivityManager) {
        connec = service
    }

    var active: NetworkCapabilities?=null
    connec?.let {
        active = it.getNetworkCapabilities(it.activeNetwork)
    }

    // Both capabilities are required, so a network that offers INTERNET but is not yet VALIDATED
    // gives false.
    val networkAvailable =
        active != null && active!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        &&active!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    AccountLogHelper.log("NetworkAvailable is ", networkAvailable, "NetworkAvailable")
    return networkAvailable
}
