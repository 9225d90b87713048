/*
 * Basic user profile in which only displayName and avatarUrl are guaranteed non-null.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUserBasicInfo(
    val displayName: String,
    val avatarUrl: String,
    val mobile: String?,
    val openId: String?,
    val gid: String?,
    val accountId: String?
)
