package com.alnovia.auto.account.cloud.server.data

import android.graphics.Bitmap

/**
 * Message structure representing the QR code to show.
 *
 * @property code Server message code.
 * @property message Server message.
 * @property qrImage QRCode Image
 * @property qrSign QRCode Sign
 * @property qrCodeExpireTime QRCode ExpireTime
 * @property qrUrl QRCode Url
 * @property qrBitmap QRCode Bitmap
 */
data class QRCodeShowData(
    var code: Int,
    var message: String,
    val qrImage: String = "",
    val qrSign: String = "",
    val qrCodeExpireTime: String = "",
    val qrUrl: String = "",
    val qrBitmap: Bitmap?= null
) {
    /**
     * No field is masked here. qrSign and qrUrl appear in full, and a missing qrBitmap prints as
     * null.
     */
    override fun toString(): String {
        return "QRCodeShowData(code=$code, message=$message, qrImage=$qrImage, " +
                "qrSign=$qrSign, qrCodeExpireTime=$qrCodeExpireTime, qrUrl=$qrUrl, qrBitmap=$qrBitmap)"
    }
}
