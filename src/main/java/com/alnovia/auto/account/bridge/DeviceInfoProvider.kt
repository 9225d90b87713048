/*
 * Supplies the device identity that network requests need, reading each value from the partner
 * dependent again on every call and caching nothing here. isReady gates provide: the device counts
 * as ready once both device id and brand are non-empty, or once the car service reports ready.
 */
package com.alnovia.auto.account.bridge

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.network.NetworkConfig
import com.alnovia.auto.account.network.bridge.IDeviceInfoProvider
import com.alnovia.auto.carservice.CarServiceDeviceImpl

class DeviceInfoProvider : IDeviceInfoProvider {
    /**
     * 设备信息是否准备完毕
     */
    override fun isReady(): Boolean {
        val deviceId = PartnerAccountManager.getPartnerDependent().deviceId
        val brand = PartnerAccountManager.getPartnerDependent().brand
        // && binds tighter than ||, so a ready car service alone makes this true even when both
        // values are empty.
        return deviceId.isNotEmpty() && brand.isNotEmpty() || CarServiceDeviceImpl.isServiceReady()
    }

    /**
     * 提供网络请求的配置信息
     */
    override fun provide(): NetworkConfig {
        // Arguments are passed in the order device id, UAID, brand, model and system version, each
        // read fresh at call time.
        return NetworkConfig(
            PartnerAccountManager.getPartnerDependent().deviceId,
            PartnerAccountManager.getPartnerDependent().getUAID(AccountCenterApplication.sContext),
            PartnerAccountManager.getPartnerDependent().brand,
            PartnerAccountManager.getPartnerDependent().model,
            PartnerAccountManager.getPartnerDependent().systemVersion
        )
    }
}
