/*
 * Turns a logout response body into a LogoutData. The body is parsed as JSON and passed to
 * analyse. The code and message come from its result, and the third part of the result is read as
 * the logout outcome. JSON errors are logged and mapped to programException data.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONException
import org.json.JSONObject

data class LogoutData(
    /**
     * 状态码
     */
    var code: Int,

    /**
     * 状态码对应的消息
     */
    var message: String,

    /**
     * 用户注销结果，true：注销成功，false：注销失败
     */
    val result: Boolean = false
) {
    object LogoutDataParser {
        fun parse(context: Application, responseBody: String): LogoutData {
            return try {
                val rootJsonObject = JSONObject(responseBody)
                val result = analyse(context, rootJsonObject)
                var logoutData = when {
                    // With no payload, result defaults to false, so a missing outcome reads the
                    // same as a failed logout.
                    result.third == null -> LogoutData(result.first, result.second)
                    else -> {
                        // Here the payload is a Boolean, unlike the JSONObject payload in the
                        // other parsers.
                        var analysisResult = result.third as Boolean
                        LogoutData(
                            result.first, result.second,
                            analysisResult
                        )
                    }
                }
                logoutData
            } catch (e: JSONException) {
                e.printStackTrace()
                Logger.error(TAG, "LogoutData analysis error, ${e.message}")
                // The code and message come from programException, plus the exception text when
                // there is any.
                LogoutData(AuthConfig.programException.first, AuthConfig.programException.second + (e.message ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "LogoutData"
    }

}
