/*
 * Holds a QR code URL, its UUID and a required expiry time.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUCQrcodeResp(
    val expireAt: Long,
    val qrCodeUrl: String,
    val qrUuid: String
)
