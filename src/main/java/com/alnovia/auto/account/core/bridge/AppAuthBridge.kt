/*
 * Requests two kinds of data for the signed-in account: the scopes it can grant (getUserInfo) and
 * an app authorization token for a given client, package and scope (getAppAuthToken). Each method
 * first builds its parameter map through a private builder that returns a Pair of params or null
 * plus a reason. It then sends the map with HttpClient and parses a non-empty body into its result
 * type. Failures at either stage come back as data objects built from AuthConfig's
 * incomingParamError or responseBodyError pair and are never thrown.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.encryptStringParams
import com.alnovia.auto.account.core.api.getLocale
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.AppAuthTokenData
import com.alnovia.auto.account.core.response.AvailableScopesData
import java.util.Locale

internal object AppAuthBridge {
    private const val TAG = "AppAuthBridge"

    fun getUserInfo(): AvailableScopesData {
        // userInfoParams is a getter, so the access token is read again on every call.
        val fillResult = userInfoParams
        if (fillResult.first == null) {
            Logger.error(TAG, "networkRequestUserInfo error, ${fillResult.second}")
            return AvailableScopesData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillResult.second
            )
        }

        val response = HttpClient.request(AuthConfig.refreshToken, fillResult.first!!)
        val body = response.body
        // A null or empty body counts as the failure case, and its message is
        // responseBodyError.second with response.message appended.
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestAvailableScopes error, result: $response")
            AvailableScopesData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            AvailableScopesData.Parser.parse(body)
        }
    }

    fun getAppAuthToken(clientId: String, packageName: String, scope: String):AppAuthTokenData {
        // Building fails on a missing device id, model or access token, checked in that order, and
        // only the first missing one is reported.
        val fillResult = getAppAuthTokenParams(clientId, packageName, scope)
        if (fillResult.first == null) {
            Logger.error(TAG, "networkRequestAppAuthToken error, ${fillResult.second}")
            return AppAuthTokenData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillResult.second
            )
        }

        // AuthConfig.openId is passed as the first argument here, where getUserInfo passes
        // AuthConfig.refreshToken.
        val response = HttpClient.request(AuthConfig.openId, fillResult.first!!)
        val body = response.body
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestAvailableScopes error, result: $response")
            AppAuthTokenData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            AppAuthTokenData.Parser.parse(body)
        }
    }



    private val userInfoParams: Pair<HashMap<String, Any>?, String>
        get() {
            val authToken = FlymeAccountHelper.getAccountAccessToken()
            if (authToken.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "authToken is null")
            }

            val params = HashMap<String, Any>()
            params["access_token"] = authToken
            params["lang"] = getLocale()
            encryptStringParams(params)
            return Pair<HashMap<String, Any>?, String>(params, "")
        }

    private fun getAppAuthTokenParams(clientId: String, packageName: String, scope: String):Pair<HashMap<String, Any>?, String>{
        // UAID and model come from the partner-dependent provider, and an empty string from either
        // stops the build before the token is read.
        val uaid = FlymeAccountHelper.partnerDependent.getUAID(FlymeAccountHelper.application)
        if (uaid.isEmpty()) {
            return Pair<HashMap<String, Any>?, String>(null, "uaid is null")
        }

        val model = FlymeAccountHelper.partnerDependent.model
        if (model.isEmpty()) {
            return Pair<HashMap<String, Any>?, String>(null, "model is null")
        }

        val authToken = FlymeAccountHelper.getAccountAccessToken()
        if (authToken.isEmpty()) {
            return Pair<HashMap<String, Any>?, String>(null, "authToken is null")
        }

        // client_id, package_name and scope are put without checks, so an empty value from the
        // caller is sent as it is.
        val params = HashMap<String, Any>()
        params["access_token"] = authToken
        params["client_id"] = clientId
        // Taken from the default Locale rather than getLocale(). For example, language
        // "zh" and country "CN" give "zh_CN". An empty country gives "zh_".
        params["lang"] = Locale.getDefault().language + "_" + Locale.getDefault().country
        params["package_name"] = packageName
        params["scope"] = scope
        params["device_model"] = model
        params["device_id"] = uaid
        // Encryption runs after every key is in the map, so all of them pass through it, and its
        // return value is not used.
        encryptStringParams(params)
        return Pair<HashMap<String, Any>?, String>(params, "")
    }

}
