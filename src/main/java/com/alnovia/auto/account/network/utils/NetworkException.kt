package com.alnovia.auto.account.network.utils

class NetworkException private constructor(val code: Int, msg: String?) :
    RuntimeException(msg) {

    companion object {
        fun of(code: Int, message: String): NetworkException {
            return NetworkException(code, message)
        }
    }


    // Server codes reporting an expired or invalid access token
    val isTokenExpired: Boolean
        get() = setOf(
            1001062,
            1001061
        ).contains(code)

    // Server codes reporting an expired or invalid refresh token
    val isRefreshTokenExpired: Boolean
        get() = setOf(
            3001064,
            3001063
        ).contains(code)

    override fun toString(): String {
        return "NetworkException: exception code is $code msg is $message"
    }

}
