/*
 * Runs two account requests as synchronous pipelines that return their result object directly:
 * login with a phone number and a verification code, and logout of the current account. Both build
 * a parameter map, check it with fillAndEncryptStringParams, run completeParams on it, post it
 * with HttpClient.postHttp and hand a non-empty body to the matching parser. Each failing step
 * returns early with a result whose code comes from AuthConfig and whose message is the AuthConfig
 * prefix followed by the detail. Login also builds an OAuth header over the map; logout posts
 * without one.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.completeParams
import com.alnovia.auto.account.core.api.fillAndEncryptStringParams
import com.alnovia.auto.account.core.api.buildOAuthHeader
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.LoginData
import com.alnovia.auto.account.core.response.LogoutData

object LoginBridge {

    /**
     * 验证码登录
     */
    fun loginByVerificationCode(phone: String, verificationCode: String): LoginData {
        // The same AuthConfig.clientVersion value is given to buildOAuthHeader and to postHttp, so
        // both calls see one client value for this request.
        val clientPackageName = AuthConfig.clientVersion
        val requestParams = hashMapOf<String, Any>().apply {
            put("package_name", FlymeAccountHelper.application.packageName)
            put("phone", phone)
            put("vcode", verificationCode)
            // This is the same vcode_type value that
            // VerificationCodeLoginBridge.sendVerificationCode posts.
            put("vcode_type", "200")
        }
        // The pair's first element says whether the params passed and its second is a message; on
        // failure that message is appended to incomingParamError's message, giving the prefix
        // followed by the detail.
        val result = fillAndEncryptStringParams(requestParams)
        val code = result.first
        val message = result.second
        if (!code) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, $message"
            )
            return LoginData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + message
            )
        }
        // completeParams runs only after the check above passes, and on this same map, before the
        // header is built from it and the map is posted.
        completeParams(requestParams)
        val headers =
            buildOAuthHeader(
                FlymeAccountHelper.application,
                clientPackageName,
                paramMap = requestParams
            )
        val headersCode = headers.first
        val headersMsg = headers.second
        // A null first element means no header was built and the second element holds the reason,
        // so only a non-null header ever reaches postHttp.
        if (headersCode == null) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, $headersMsg"
            )
            return LoginData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + headersMsg
            )
        }
        val networkResponseData = HttpClient.postHttp(
            clientPackageName, requestParams, headers.first
        )
        val responseMsg = networkResponseData.body
        // isNullOrEmpty treats both a null body and an empty string as a failure; the transport
        // message from networkResponseData is reported instead of parsing.
        val responseData = if (responseMsg.isNullOrEmpty()) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogin error, result: $networkResponseData"
            )
            LoginData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + networkResponseData.message
            )
        } else {
            // Any non-empty body goes to the parser, so error codes inside the body are left to
            // LoginData.LoginDataParser.
            LoginData.LoginDataParser.parse(FlymeAccountHelper.application, responseMsg)
        }
        return responseData
    }

    /**
     * 退出登录
     */
    fun logout(): LogoutData {
        // Logout posts to AuthConfig.packageName rather than the clientVersion value that login
        // uses.
        val clientPackageName = AuthConfig.packageName
        val clientId = FlymeAccountHelper.partnerDependent.clientId
        // clientId and then the access token are each checked before any map is built; an empty
        // one ends the call, for example with incomingParamError's message followed by "clientId
        // is null".
        if (clientId.isEmpty()) {
            val errorMessage = "clientId is null"
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $errorMessage"
            )
            return LogoutData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + errorMessage
            )
        }
        val accessToken = FlymeAccountHelper.getAccountAccessToken()
        if (accessToken.isEmpty()) {
            val errorMessage = "accessToken is null"
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $errorMessage"
            )
            return LogoutData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + errorMessage
            )
        }
        val params = hashMapOf<String, Any>()
        params["access_token"] = accessToken
        // Besides the token and clientId, the logout request carries the package names returned by
        // appAuthController.getAppAuthPackageNames().
        params["flyme_packages"] = FlymeAccountHelper.appAuthController.getAppAuthPackageNames()
        params["client_id"] = clientId
        val result = fillAndEncryptStringParams(params)
        val code = result.first
        val message = result.second
        if (!code) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, $message"
            )
            return LogoutData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + message
            )
        }
        completeParams(params)
        // No OAuth header is built for logout; postHttp gets only the target and the params.
        val networkResponseData =
            HttpClient.postHttp(
                clientPackageName,
                params
            )
        val responseMsg = networkResponseData.body
        // A null or empty body is handled the same way as in login, with responseBodyError plus
        // the transport message.
        val responseData = if (responseMsg.isNullOrEmpty()) {
            Logger.error(
                "LoginBridge",
                "networkRequestLogout error, result: $networkResponseData"
            )
            LogoutData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + networkResponseData.message
            )
        } else {
            LogoutData.LogoutDataParser.parse(FlymeAccountHelper.application, responseMsg)
        }
        return responseData
    }
}
