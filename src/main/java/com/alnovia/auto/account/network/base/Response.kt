/*
 * Wraps a network call's outcome: a status code, an optional message and payload, and an optional
 * throwable. Code 200 means success; other codes are sorted by helper flags such as token expiry
 * or no network, and failure() attaches a NetworkException built from its code and message by
 * default.
 */
package com.alnovia.auto.account.network.base

import androidx.annotation.Keep
import com.alnovia.auto.account.network.utils.NetworkException

@Keep
data class Response<T>(val code: Int, val message: String?, val data: T?, var exception: Throwable? = null) {

    /**
     * 判断接口是否请求成功
     */
    val isSuccess: Boolean
        get() = code == 200

    val respMessage: String
        get() = message ?: exception?.message ?: ""

    /**
     * 获取值，如果接口失败（即 [Response.isSuccess] 为false），将抛出一「IllegalStateException」
     *
     * @see Response.isSuccess
     */
    fun get(): T {
        if (!isSuccess) throw IllegalStateException("code $code is NOT OK(200)")
        // Even when the code is 200, null data throws a NullPointerException here, so get() suits
        // only calls whose payload is always present.
        return data!!
    }

    companion object {
        fun <T> success(data: T) = Response(200, "", data)

        fun <T> failure(code: Int, message: String, throwable: Throwable = NetworkException.of(code, message)) = Response<T>(code, message, null, throwable)
    }

    override fun toString(): String {
        return "code: $code, message: $message, data: $data"
    }

    val isTokenExpired: Boolean get() = setOf(
        1001062,
        1001061
        ).contains(code)
    val isRefreshTokenExpired: Boolean get() = setOf(
        3001064,
        3001063).contains(code)
    val isNoNetwork: Boolean get() = code == 602
    val isTokenNotReady: Boolean get() = setOf(
        3001131).contains(code)

    fun exception(): Throwable? {
        return exception
    }
}
