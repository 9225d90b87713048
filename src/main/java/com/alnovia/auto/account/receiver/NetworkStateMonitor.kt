/*
 * Forwards ConnectivityManager network-available events to an INetworkStateListener, passing the
 * current isOnline result. The instance is itself the registered callback, so registerNetWork must
 * run before any event arrives, and unregisterNetwork stops them.
 */
package com.alnovia.auto.account.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.alnovia.auto.common.network.isOnline

/**
 * 网络监控状态
 */
class NetworkStateMonitor(val context: Context, private val listener: INetworkStateListener) :
    ConnectivityManager.NetworkCallback() {
    companion object {
        private const val TAG = "ConnectionStateMonitor"
    }

    /**
     * Transport types added this way match either cellular or Wi-Fi, so a network of either kind
     * triggers onAvailable.
     */
    private var mNetworkRequest: NetworkRequest =
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

    private val mConnectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onAvailable(network: Network) {
        // Rechecking isOnline instead of passing true means the listener can still receive false
        // right after a network appears.
        listener.callback(isOnline(context))
    }

    /**
     * 注册网络监控回调
     */
    fun registerNetWork() {
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, this)
    }

    /**
     * 取消网络监控
     */
    fun unregisterNetwork() {
        mConnectivityManager.unregisterNetworkCallback(this)
    }

}
