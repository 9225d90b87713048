/*
 * Turns an unbind response body into an UnbindData through analyse, keeping its code and message
 * and reading the value as the Boolean result.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONException
import org.json.JSONObject

data class UnbindData(var code: Int, var message: String, val result: Boolean = false) {
    companion object Parser {
        fun parse(context: Application, responseBody: String): UnbindData {
            return try {
                analyse(context, JSONObject(responseBody)).let {
                    // A missing or empty value leaves result at its default of false.
                    if (it.third == null) {
                        UnbindData(it.first, it.second)
                    } else {
                        UnbindData(it.first, it.second, it.third as Boolean)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Logger.e("UnbindData", "UnbindData analysis error, " + e.message)
                return UnbindData(
                    AuthConfig.programException.first,
                    AuthConfig.programException.second + (e.message ?: "")
                )
            }
        }
    }
}
