/*
 * Holds a profile's name, ID and model with its nested upload settings, and every field defaults
 * to null.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyDLSettingInfo(
    val profileName: String? = null,
    val profile: GeelyUploadSettingInfo? = null,
    val profileId: String? = null,
    val model: String? = null
)
