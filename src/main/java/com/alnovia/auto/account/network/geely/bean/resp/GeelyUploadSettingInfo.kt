/*
 * Holds an optional ergonomics int array and an optional settings string.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUploadSettingInfo(
    val ergonomics: IntArray? = null,
    val settings: String? = null
)
