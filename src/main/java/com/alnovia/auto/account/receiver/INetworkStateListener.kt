/*
 * Contract through which NetworkStateMonitor reports whether the device is online.
 */
package com.alnovia.auto.account.receiver

interface INetworkStateListener {
    /**
     * 回调
     */
    fun callback(isNetwork: Boolean)
}
