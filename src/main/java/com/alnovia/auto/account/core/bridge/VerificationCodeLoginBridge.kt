/*
 * Posts a request for a login verification code for a phone number, with the same vcode_type that
 * LoginBridge.loginByVerificationCode sends. It follows the same sequence as that login call:
 * build the map, check it with fillAndEncryptStringParams, run completeParams, build an OAuth
 * header over the map, post it and parse a non-empty body. Each failing step returns a
 * SendLoginVerificationCodeData with an AuthConfig error code and message prefix plus the detail.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.completeParams
import com.alnovia.auto.account.core.api.fillAndEncryptStringParams
import com.alnovia.auto.account.core.api.buildOAuthHeader
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.SendLoginVerificationCodeData

object VerificationCodeLoginBridge {

    /**
     * 发送验证码
     */
    fun sendVerificationCode(phone: String): SendLoginVerificationCodeData {
        // AuthConfig.deviceName is the value both buildOAuthHeader and postHttp receive for this
        // request.
        val clientPackageName = AuthConfig.deviceName
        val requestParams = hashMapOf<String, Any>().apply {
            put("account_belong", "ACME")
            // The phone number is sent under x_auth_username here, whereas the login request sends
            // it under phone.
            put("x_auth_username", phone)
            put("vcode_type", "200")
        }
        val result = fillAndEncryptStringParams(requestParams)
        val code = result.first
        val message = result.second
        if (!code) {
            Logger.error(
                "VerificationCodeLoginBidge",
                "networkRequestSendVerificationCode error, $message"
            )
            return SendLoginVerificationCodeData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + message
            )
        }
        // completeParams runs only after the check passes, and before the header is built over the
        // same map that is then posted.
        completeParams(requestParams)
        val headers =
            buildOAuthHeader(
                FlymeAccountHelper.application,
                clientPackageName,
                paramMap = requestParams
            )
        val headersCode = headers.first
        val headersMsg = headers.second
        // A null header ends the call with incomingParamError plus the reason in the pair's second
        // element.
        if (headersCode == null) {
            Logger.error(
                "VerificationCodeLoginBidge",
                "networkRequestSendVerificationCode error, $headersMsg"
            )
            return SendLoginVerificationCodeData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + headersMsg
            )
        }
        val networkResponseData = HttpClient.postHttp(
            clientPackageName, requestParams, headers.first
        )
        val responseMsg = networkResponseData.body
        // A null or empty body yields responseBodyError followed by the transport message; any
        // other body is parsed.
        val responseData = if (responseMsg.isNullOrEmpty()) {
            Logger.error(
                "VerificationCodeLoginBidge",
                "networkRequestSendVerificationCode error, result: $networkResponseData"
            )
            SendLoginVerificationCodeData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + networkResponseData.message
            )
        } else {
            SendLoginVerificationCodeData.SendLoginVerificationCodeDataParser.parse(
                FlymeAccountHelper.application,
                responseMsg
            )
        }
        return responseData
    }
}
