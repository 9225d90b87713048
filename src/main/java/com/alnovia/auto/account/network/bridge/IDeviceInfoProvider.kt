package com.alnovia.auto.account.network.bridge

import com.alnovia.auto.account.network.NetworkConfig

/**
 * Interface for providing device info for network requests
 */
interface IDeviceInfoProvider {
    /**
     * Reports whether provide() can be called yet.
     */
    fun isReady(): Boolean

    fun provide(): NetworkConfig
}
