/*
 * Read-only endpoint addresses for QR login, mobile authorization, token refresh, and account info
 * and status.
 */
package com.alnovia.auto.geely.repository

interface IUrlRepository {
    val qrCodeShowUrl: String
    val mobileUrl: String
    val mobileAuthorizationUrl: String
    val qrCodeStateUrl: String
    val refreshTokenUrl: String
    val accountInfoUrl: String
    val accountStatusUrl: String
}
