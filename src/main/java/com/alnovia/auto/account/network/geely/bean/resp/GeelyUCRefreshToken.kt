/*
 * Holds a token and a refresh token with their expiry times, and every field defaults to an empty
 * string or zero.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUCRefreshToken(
    val token: String = "",
    val expireAt: Long = 0,
    val refreshToken: String = "",
    val refreshTokenExpireAt: Long = 0,
) {
    /**
     * Masks both token values so they never appear in logs, while the expiry times stay visible.
     */
    override fun toString(): String =
        "GeelyUCRefreshToken(token=***, expireAt=$expireAt, refreshToken=***, refreshTokenExpireAt=$refreshTokenExpireAt)"
}
