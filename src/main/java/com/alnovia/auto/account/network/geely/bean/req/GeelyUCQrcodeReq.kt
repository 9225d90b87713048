/*
 * Holds the request's values; seriesCode and seriesName default to empty strings, so callers may
 * leave them out.
 */
package com.alnovia.auto.account.network.geely.bean.req

import androidx.annotation.Keep

@Keep
data class GeelyUCQrcodeReq(
    val ihuId: String,
    val ihuRomVersion: String,
    val ihuUserAppVersion: String,
    val modelCode: String,
    val modelName: String,
    val seriesCode: String = "",
    val seriesName: String = ""
) {

}
