/*
 * Holds a QR code's state string and optional user details, and offers checks for the confirmed,
 * expired and authenticated cases.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUCQrcodeState(
    val qrCodeState: String,// e.g. CONFIRMED, EXPIRED
    val userBasicInfo: GeelyUserBasicInfo? = null,
    val userInfo: GeelyUserInfo? = null
) {
    /**
     * These checks match exact, case-sensitive strings, so any other state makes both false.
     */
    fun isConfirmed() = qrCodeState == "CONFIRMED"
    /**
     * Depends only on basic info being present, whatever the state is.
     */
    fun isAuthenticate() = userBasicInfo != null
    fun isTimeout() = qrCodeState == "EXPIRED"
}
