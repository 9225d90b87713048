/*
 * Holds an optional ACCOUNT_VEHICLE string from a settings response, defaulting to null.
 */
package com.alnovia.auto.account.network.bean.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyDLAllSettingInfo(
    val ACCOUNT_VEHICLE: String? = null,
)
