/*
 * Pairs a userId with a gid, and both are non-null strings.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUserID(
    val userId: String,
    val gid: String
)
