/*
 * Splits a server response object into a (code, message, value) triple. Missing fields or parse
 * failures become the AuthConfig error pairs with the detail appended, so callers read one shape
 * either way.
 */
package com.alnovia.auto.account.core.api

import android.app.Application
import com.alnovia.auto.account.core.R
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

/**
 * Analyse response body of an interface
 * Note: Parameter body object must be not null
 */
fun analyse(
    context: Application,
    jsonBodyObject: JSONObject
): Triple<Int, String, Any?> {
    return try {
        // Only "code" and "value" are checked here; a body lacking "message" throws at getString
        // and ends in the catch below.
        if (!(jsonBodyObject.has("code") && jsonBodyObject.has("value"))) {
            Logger.e("BasicDataAnalysis", "analysisBasic error, result: $jsonBodyObject")
            return Triple(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + jsonBodyObject,
                null
            )
        }

        val code: Int = jsonBodyObject.getInt("code")
        val msg = jsonBodyObject.getString("message")
        val message =
            if ((code != 200 && msg.isNullOrEmpty())) context.getString(R.string.server_response_error) else msg
        val value = jsonBodyObject.get("value")
        // An empty string value counts as no value: {"code":500,"message":"","value":""} yields
        // (500, the server_response_error text, null).
        val result = if (value is String && value.isEmpty()) null else value
        Triple(code, message, result)
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.e("BasicDataAnalysis", "ResponseBasicData analysis error, " + e.message)
        Triple(
            AuthConfig.programException.first,
            AuthConfig.programException.second + (e.message ?: ""),
            null
        )
    }
}
