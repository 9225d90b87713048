package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.BridgeHelper
import com.alnovia.auto.account.core.api.InterfaceSignature
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.LoginData
import com.alnovia.auto.account.core.response.LogoutData

/**
 * Each call here builds a params map, fills and encrypts it, posts it and parses the body.
 * Failures found along the way are returned as LoginData or LogoutData carrying an error code, not
 * thrown.
 */
object LoginBridge {

    /**
     * 验证码登录
     */
    fun loginByVerificationCode(phone: String, verificationCode: String): LoginData {
        val clientPackageName = AuthConfig.clientVersion
        val requestParams = hashMapOf<String, Any>().apply {
            put("package_name", FlymeAccountHelper.getApplication().packageName)
            put("phone", phone)
            put("vcode", verificationCode)
            put("vcode_type", "200")
        }
        // The pair's first value is a success flag and its second a message. On false the request
        // is never sent.
        val result = BridgeHelper.fillAndEncryptStringParams(requestParams)
        val code = result.first
        val message = result.second
        if (!code) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, $message"
            )
            return LoginData(
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.first,
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.second + message
            )
        }
        // Completion runs before the header is built, and the same map is then posted. Moving this
        // below the header step would sign a map that differs from the one sent.
        BridgeHelper.completeParams(requestParams)
        val headers =
            InterfaceSignature.buildOAuthHeader(
                FlymeAccountHelper.getApplication(),
                clientPackageName,
                params = requestParams
            )
        val headersCode = headers.first
        val headersMsg = headers.second
        // A null first value means no header could be built. It is reported with the same
        // incoming-param code as an encryption failure.
        if (headersCode == null) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, $headersMsg"
            )
            return LoginData(
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.first,
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.second + headersMsg
            )
        }
        val networkResponseData = HttpClient.postHttp(
            clientPackageName, requestParams, headers.first
        )
        val responseMsg = networkResponseData.body
        // A null or empty body is a response failure. The message then comes from
        // networkResponseData.message, since there is no body to parse.
        val responseData = if (responseMsg.isNullOrEmpty()) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, result: $networkResponseData"
            )
            LoginData(
                AuthConfig.ERROR_CODE_RESPONSE_BODY_ERROR.first,
                AuthConfig.ERROR_CODE_RESPONSE_BODY_ERROR.second + networkResponseData.message
            )
        } else {
            LoginData.LoginDataParser.parse(FlymeAccountHelper.getApplication(), responseMsg)
        }
        return responseData
    }

    /**
     * 退出登录
     */
    fun logout(): LogoutData {
        val clientPackageName = AuthConfig.packageName
        val clientId = FlymeAccountHelper.getPartnerDependent().clientId
        // clientId is checked before accessToken, so when both are empty only the clientId error
        // is returned.
        if (clientId.isEmpty()) {
            val errorMessage = "clientId is null"
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $errorMessage"
            )
            return LogoutData(
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.first,
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.second + errorMessage
            )
        }
        val accessToken = FlymeAccountHelper.getAccessToken()
        if (accessToken.isEmpty()) {
            val errorMessage = "accessToken is null"
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $errorMessage"
            )
            return LogoutData(
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.first,
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.second + errorMessage
            )
        }
        val params = hashMapOf<String, Any>()
        params["access_token"] = accessToken
        params["flyme_packages"] = FlymeAccountHelper.getAppAuthController().getAppAuthPackageNames()
        params["client_id"] = clientId
        val result = BridgeHelper.fillAndEncryptStringParams(params)
        val code = result.first
        val message = result.second
        if (!code) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $message"
            )
            return LogoutData(
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.first,
                AuthConfig.ERROR_CODE_INCOMING_PARAM_ERROR.second + message
            )
        }
        BridgeHelper.completeParams(params)
        // Unlike login, no OAuth header is built here. The access token travels only inside
        // params.
        val networkResponseData =
            HttpClient.postHttp(
                clientPackageName,
                params
            )
        val responseMsg = networkResponseData.body
        val responseData = if (responseMsg.isNullOrEmpty()) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, result: $networkResponseData"
            )
            LogoutData(
                AuthConfig.ERROR_CODE_RESPONSE_BODY_ERROR.first,
                AuthConfig.ERROR_CODE_RESPONSE_BODY_ERROR.second + networkResponseData.message
            )
        } else {
            LogoutData.LogoutDataParser.parse(FlymeAccountHelper.getApplication(), responseMsg)
        }
        return responseData
    }
}
