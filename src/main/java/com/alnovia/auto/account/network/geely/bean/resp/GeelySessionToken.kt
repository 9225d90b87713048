/*
 * Holds a session token and an expiry time that may be null.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelySessionToken(
    val sessionToken: String,
    val sessionTokenExpireAt: Long?
)
