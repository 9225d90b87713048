/*
 * Defines the integer result codes of the network layer, with an @IntDef that limits annotated Int
 * values to them. The small codes from 600 up are built on CUSTOM_FIRST. The larger values match
 * the keys of errorMsgMapping, except TOKEN_NOT_CALLBACK, which has no message there.
 */
package com.alnovia.auto.account.network.constants

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 网络请求的错误码
 *
 * 见到此注解标注的整型值时，建议编写一个严格的when分支语句
 */
@IntDef(
    ErrorCode.OK,
    ErrorCode.DEFAULT,
    ErrorCode.CUSTOM_FIRST,
    ErrorCode.NO_NETWORK,
    ErrorCode.UNKNOWN,
    ErrorCode.VALUE_IS_NULL,
    ErrorCode.SERVER_ERROR,
    ErrorCode.SERVER_BUSY,
    ErrorCode.TOKEN_EXPIRED,
    ErrorCode.TOKEN_INVALID,
    ErrorCode.REFRESH_TOKEN_INVALID,
    ErrorCode.USER_VIN_MISMATCH,
    ErrorCode.REQ_DATA_ERROR,
    ErrorCode.TOKEN_NOT_CALLBACK,
    ErrorCode.REFRESH_TOKEN_EXPIRED,
    ErrorCode.VIN_UNRECOGNIZED
)
@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode {
    companion object {
        /**
         * 正常返回
         */
        const val OK = 200
        /**
         *可能的异常代码
         */
        const val DEFAULT = -1
        /**
         * This is the base of the local codes: UNKNOWN is 601, NO_NETWORK is 602 and VALUE_IS_NULL
         * is 603. They are declared out of numeric order, so a new local code should take the next
         * free offset, 604.
         */
        const val CUSTOM_FIRST = 600
        /**
         * 没有网络
         */
        const val NO_NETWORK: Int = CUSTOM_FIRST + 2
        /**
         * 未知错误
         */
        const val UNKNOWN: Int = CUSTOM_FIRST + 1
        /**
         * 请求值为空
         */
        const val VALUE_IS_NULL: Int = CUSTOM_FIRST + 3

        /**
         * 服务器内部异常，需要技术支持
         */
        const val SERVER_ERROR = 3001500

        /**
         * 服务器繁忙，可重试
         */
        const val SERVER_BUSY = 3001429
        /**
         * The access token codes share the 1001 prefix, and the refresh token codes below share
         * 3001. errorMsgMapping pairs the access token codes with a refresh and the refresh token
         * codes with a new QR code login.
         */
        const val TOKEN_EXPIRED = 1001062 // Access token expired
        const val TOKEN_INVALID = 1001061 // Access token invalid
        const val REFRESH_TOKEN_EXPIRED = 3001064 // Refresh token expired
        const val REFRESH_TOKEN_INVALID = 3001063 // Refresh token invalid

        /**
         * 前后端请求数据错误，请检查请求参数
         */
        const val REQ_DATA_ERROR = 2001040 // Request data error

        /**
         * 账号vin不一致？
         */
        const val USER_VIN_MISMATCH = 3001142 // User-VIN mismatch

        /**
         * token未回调
         */
        const val TOKEN_NOT_CALLBACK = 3001131 // TOKEN未回调

        /**
         * UC侧登记的VIN码不存在
         */
        const val VIN_UNRECOGNIZED = 10001// VIN not recognized

    }
}
