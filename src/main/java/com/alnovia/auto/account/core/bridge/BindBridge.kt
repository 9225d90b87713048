/*
 * Binds a phone number to a partner account, queries the bind status and unbinds, each as one HTTP
 * call through HttpClient. A private create overload, picked by argument count, builds and
 * encrypts the parameter map and adds device fields through fillDeviceParams. bindPhone and
 * queryBindStatus then sign that map with buildOAuthHeader before sending it, while unbind sends
 * it without a header. Each step reports failure as a Pair with a null first and a reason, which
 * the public method turns into its result type using AuthConfig's incomingParamError or
 * responseBodyError.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.encryptStringParams
import com.alnovia.auto.account.core.api.fillDeviceParams
import com.alnovia.auto.account.core.api.buildOAuthHeader
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.BindData
import com.alnovia.auto.account.core.response.QueryBindStatusData
import com.alnovia.auto.account.core.response.UnbindData

internal object BindBridge {
    const val TAG: String = "BindBridge"

    /**
     * 创建绑定数据和绑定结果
     *
     * @see BindData.BindDataParser
     */
    fun bindPhone(partnerAccessToken: String, phone: String, verificationCode: String): BindData {
        val baseUrl = AuthConfig.baseUrl
        // 构建业务参数
        val fillParamsResult = create(partnerAccessToken, phone, verificationCode)
        if (fillParamsResult.first == null) {
            Logger.error(TAG, "networkRequestBind error, " + fillParamsResult.second)
            return BindData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillParamsResult.second
            )
        }
        // 构建请求头
        val fillHeaderResult = buildOAuthHeader(
            FlymeAccountHelper.application,
            "", fillParamsResult.first!!
        )
        // The header is built from the map after create has encrypted it, and with an empty
        // session id. A null first means no header could be made, and second gives the reason.
        if (fillHeaderResult.first == null) {
            Logger.error(TAG, "networkRequestBind error, " + fillHeaderResult.second)
            return BindData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillHeaderResult.second
            )
        }
        // 网络请求
        val response = HttpClient.request(
            "",
            fillParamsResult.first!!,
            fillHeaderResult.first!!
        )
        val body = response.body
        // Only a null or empty body is handled here, and any non-empty body is handed to the
        // parser together with the application context.
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestBind error, result: $response")
            BindData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            BindData.BindDataParser.parse(FlymeAccountHelper.application, body)
        }
    }

    /**
     * 创建查询绑定状态结果
     *
     * @see QueryBindStatusData
     */
    fun queryBindStatus(partnerAccessToken: String): QueryBindStatusData {
        // The same sessionId both signs the header and is passed as the request's first argument,
        // where bindPhone uses an empty string for both.
        val sessionId = AuthConfig.sessionId
        // 构建业务参数
        val fillParamsResult = create(partnerAccessToken)
        if (fillParamsResult.first == null) {
            Logger.error(TAG, "networkRequestQueryBindStatus error, " + fillParamsResult.second)
            return QueryBindStatusData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillParamsResult.second
            )
        }
        // 构建请求头
        val fillHeaderResult = buildOAuthHeader(
            FlymeAccountHelper.application,
            sessionId, fillParamsResult.first!!
        )
        if (fillHeaderResult.first == null) {
            Logger.error(TAG, "networkRequestQueryBindStatus error, " + fillHeaderResult.second)
            return QueryBindStatusData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillHeaderResult.second
            )
        }
        // 网络请求
        val response = HttpClient.request(
            sessionId,
            fillParamsResult.first!!,
            fillHeaderResult.first!!
        )
        val body = response.body
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestQueryBindStatus error, result: $response")
            QueryBindStatusData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            QueryBindStatusData.QueryBindStatusDataParser.parse(FlymeAccountHelper.application, body)
        }
    }

    /**
     * 创建解绑数据和解绑结果
     */
    fun unbind(): UnbindData {
        val baseUrl = AuthConfig.baseUrl
        // 构建业务参数
        val fillParamsResult = create()
        if (fillParamsResult.first == null) {
            Logger.error(TAG, "networkRequestUnbind error, " + fillParamsResult.second)
            return UnbindData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillParamsResult.second
            )
        }
        // 网络请求
        val response = HttpClient.request(
            "",
            fillParamsResult.first!!
        )
        // Unlike the bind calls, unbind builds and sends no OAuth header.
        val body = response.body
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestUnbind error, result: $response")
            UnbindData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            UnbindData.Parser.parse(FlymeAccountHelper.application, body)
        }
    }

    /**
     * Puts the bind fields, then lets fillDeviceParams add device data. If it reports false, its
     * message becomes the reason and the map is dropped before encryption.
     */
    private fun create(
        partnerAccessToken: String,
        phone: String,
        verificationCode: String
    ): Pair<HashMap<String, Any>?, String> {
        val params = HashMap<String, Any>()
        params["third_access_token"] = partnerAccessToken
        params["package_name"] = FlymeAccountHelper.application.packageName
        params["phone"] = phone
        params["vcode"] = verificationCode
        params["vcode_type"] = "200"
        val fillDeviceParamsResult =
            fillDeviceParams(params)
        if (!fillDeviceParamsResult.first) return Pair<HashMap<String, Any>?, String>(
            null,
            fillDeviceParamsResult.second
        )
        encryptStringParams(params)
        return Pair<HashMap<String, Any>?, String>(params, "")
    }

    /**
     * Follows the same flow as the bind overload, with third_access_token as the only business
     * field.
     */
    private fun create(partnerAccessToken: String): Pair<HashMap<String, Any>?, String> {
        val params = HashMap<String, Any>()
        params["third_access_token"] = partnerAccessToken
        val fillDeviceParamsResult =
            fillDeviceParams(params)
        if (!fillDeviceParamsResult.first) return Pair<HashMap<String, Any>?, String>(
            null,
            fillDeviceParamsResult.second
        )
        encryptStringParams(params)
        return Pair<HashMap<String, Any>?, String>(params, "")
    }

    /**
     * Builds the unbind map from the stored access token and the package names from the auth
     * controller. Encryption runs only when fillDeviceParams succeeds.
     */
    private fun create(): Pair<HashMap<String, Any>?, String> {
        val accessToken = FlymeAccountHelper.getAccountAccessToken()
        if (accessToken.isEmpty()) {
            return Pair<HashMap<String, Any>?, String>(null, "accessToken is null")
        }

        val params = HashMap<String, Any>()
        params["access_token"] = accessToken
        // The value is stored as whatever getAppAuthPackageNames returns, since the map accepts
        // Any.
        params["flyme_packages"] = FlymeAccountHelper.appAuthController.getAppAuthPackageNames()
        val fillParamsResult =
            fillDeviceParams(params)
        // This overload tests for success first, while the others test for failure, and the
        // outcome is the same.
        if (fillParamsResult.first) {
            encryptStringParams(params)
            return Pair<HashMap<String, Any>?, String>(params, "")
        }
        return Pair<HashMap<String, Any>?, String>(null, fillParamsResult.second)
    }
}
