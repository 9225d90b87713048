/*
 * Turns a login response body into a LoginData. It parses the body as JSON and runs analyse on it.
 * The code and message come from the first two parts of the result, and the profile fields come
 * from the third part when it is present. A JSON error becomes programException data.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONException
import org.json.JSONObject

data class LoginData(
    /**
     * 状态码
     */
    var code: Int,

    /**
     * 状态码对应的消息
     */
    var message: String,

    /**
     * 用户头像url
     */
    val icon: String = "",

    /**
     * 用户昵称
     */
    val nickName: String = "",

    /**
     * 服务端返回的rememberme字段
     */
    val rememberMe: String = "",

    /**
     * 用户id，无值时为-1
     */
    val userId: Int = -1
) {
    object LoginDataParser {
        fun parse(context: Application, responseBody: String): LoginData {
            try {
                val rootJsonObject = JSONObject(responseBody)
                val result =  analyse(context, rootJsonObject)
                return when {
                    // With no payload, icon, nickName and rememberMe stay empty and userId stays
                    // -1.
                    result.third == null -> LoginData(result.first, result.second)
                    else -> {
                        var analysisResult = result.third as JSONObject
                        // Absent string keys yield an empty string and an absent userId yields -1.
                        // The value of "rememberme" fills rememberMe.
                        LoginData(
                            result.first, result.second,
                            analysisResult.optString("icon"),
                            analysisResult.optString("nickName"),
                            analysisResult.optString("rememberme"),
                            analysisResult.optInt("userId", -1)
                        )
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
                Logger.error(TAG, "analysis error, ${e.message}")
                // A null exception message adds nothing to programException's message.
                return LoginData(AuthConfig.programException.first, AuthConfig.programException.second + (e.message ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "LoginData"
    }

}
