/*
 * Exchanges the stored remember-me value for an auth token. authTokenParams gathers client
 * credentials, device id, model and the remember-me value, and fails on the first empty one.
 * getAuthToken then sends the encrypted map with HttpClient and parses a non-empty body into
 * AuthTokenData. Errors at either step are returned as AuthTokenData built from AuthConfig error
 * pairs rather than thrown.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.encryptStringParams
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.AuthTokenData

internal object AuthTokenBridge {
    private const val TAG = "AuthTokenBridge"

    fun getAuthToken(): AuthTokenData {
        // authTokenParams is read through a getter, so every call rebuilds the map from the
        // helper's current state.
        val fillResult = authTokenParams
        if (fillResult.first == null) {
            Logger.error(TAG, "networkRequestAuthToken error, ${fillResult.second}")
            return AuthTokenData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillResult.second
            )
        }

        val response = HttpClient.request(AuthConfig.authToken, fillResult.first!!)
        val body = response.body
        // An empty body yields responseBodyError with response.message appended, and any non-empty
        // body is left to the parser.
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestAuthToken error, result: $response")
            AuthTokenData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            AuthTokenData.Parser.parse(body)
        }
    }

    private val authTokenParams: Pair<HashMap<String, Any>?, String>
        get() {
            // The checks run in a fixed order (clientId, clientSecret, uaid, model, rememberMe),
            // and the first empty value decides the reason. For example, a missing secret together
            // with a missing model reports only "clientSecret is null".
            val clientId = FlymeAccountHelper.partnerDependent.clientId
            if (clientId.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "clientId is null")
            }

            val clientSecret = FlymeAccountHelper.partnerDependent.clientSecret
            if (clientSecret.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "clientSecret is null")
            }

            val uaid = FlymeAccountHelper.partnerDependent.getUAID(FlymeAccountHelper.application)
            if (uaid.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "uaid is null")
            }

            val model = FlymeAccountHelper.partnerDependent.model
            if (model.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "model is null")
            }

            val rememberMe = FlymeAccountHelper.getAccountRememberMe()
            if (rememberMe.isEmpty()) return Pair<HashMap<String, Any>?, String>(
                null,
                "rememberMe is null"
            )

            val params = HashMap<String, Any>()
            // scope and grant_type are fixed strings, so only remember_me and the device and
            // client fields vary between calls.
            params["scope"] = "trust"
            params["remember_me"] = rememberMe
            params["grant_type"] = "remember_me"
            params["client_id"] = clientId
            params["account_belong"] = "MEIZU"
            params["client_secret"] = clientSecret
            params["device_id"] = uaid
            params["device_model"] = model
            params["pkg"] = FlymeAccountHelper.application.packageName
            encryptStringParams(params)
            return Pair<HashMap<String, Any>?, String>(params, "")
        }
}
