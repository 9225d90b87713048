/*
 * Holds the result of a token refresh: status code and message, the new token pair, their expiry
 * times and openId.
 */
package com.alnovia.auto.account.cloud.server.data

data class RefreshTokenData(
    var code: Int,
    var message: String,
    val token: String = "",
    val refreshToken: String = "",
    val expireAt: Long = 0L,
    val refreshExpireAt: Long = 0,
    val openId: String = ""
) {
    /**
     * Both tokens print as a fixed *** whatever their value, even when empty.
     */
    override fun toString(): String =
        "RefreshTokenData(" +
                "code=$code, " +
                "message=$message, " +
                "token=***, " +
                "refreshToken=***, " +
                "expireAt=$expireAt, " +
                "refreshExpireAt=$refreshExpireAt, " +
                "openId=$openId)"

}
