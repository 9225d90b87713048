/*
 * Declares the token refresh operation that BaseNetwork calls when a request fails with an expired
 * token.
 */
package com.alnovia.auto.account.network.base

import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken

interface IService<out T> {

    /**
     * 设备获取 AuthToken
     * Auto 2 不需要获取 DeviceAuthToken
     */
    @Deprecated(
        message = "Device auth is useless since Auto 2.0",
        level = DeprecationLevel.HIDDEN,
    )
    suspend fun refreshAuthToken(): Boolean

    /**
     * BaseNetwork calls this without an argument, so refreshToken is null there.
     */
    suspend fun refreshUCToken(
        refreshToken: String? = null,
    ): Response<GeelyUCRefreshToken>
}
