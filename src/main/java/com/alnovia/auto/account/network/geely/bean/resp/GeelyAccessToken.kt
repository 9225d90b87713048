/*
 * Holds an access token and an expiry time that may be null.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyAccessToken(
    val accessToken: String,
    val accessTokenExpireAt: Long?
)
