/*
 * Builds a request for the signed-in account's info, sends it with HttpClient and turns the reply
 * into AccountInfoData. A missing access token and a null or empty reply body are both returned as
 * an AccountInfoData carrying an AuthConfig error code and message, not thrown.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.api.encryptStringParams
import com.alnovia.auto.account.core.api.getLocale
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.AccountInfoData

internal object AccountInfoBridge {
    const val TAG = "AccountInfoBridge"

    fun getAccountInfo(): AccountInfoData {
        // accountInfoParams is a getter, so each call reads the current token again. A null first
        // means the params could not be built and second holds the reason, e.g.
        // incomingParamError.second + "authToken is null".
        val fillResult = accountInfoParams
        if (fillResult.first == null) {
            Logger.error(TAG, "networkRequestAccountInfo error, ${fillResult.second}")
            return AccountInfoData(
                AuthConfig.incomingParamError.first,
                AuthConfig.incomingParamError.second + fillResult.second
            )
        }

        val response = HttpClient.request(AuthConfig.userId, fillResult.first!!)
        val body = response.body
        return if (body.isNullOrEmpty()) {
            Logger.error(TAG, "networkRequestAccountInfo error, result: $response")
            AccountInfoData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + response.message
            )
        } else {
            AccountInfoData.Parser.parse(FlymeAccountHelper.application, body)
        }
    }

    private val accountInfoParams: Pair<HashMap<String, Any>?, String>
        get() {
            val authToken = FlymeAccountHelper.getAccountAccessToken()
            // An empty token stops the build here, so no request is sent without one.
            if (authToken.isEmpty()) {
                return Pair<HashMap<String, Any>?, String>(null, "authToken is null")
            }
            val params = HashMap<String, Any>()
            params["access_token"] = authToken
            params["account_belong"] = "MEIZU"
            params["lang"] = getLocale()
            encryptStringParams(params)
            return Pair<HashMap<String, Any>?, String>(params, "")
        }
}
