/*
 * Turns a bind response body into a BindData. The parser reads the body as JSON and passes it to
 * analyse. The code and message come from the first two parts of analyse's result, and the account
 * fields come from the third part when it is present. A JSON parse error is logged and returned as
 * programException data instead of being thrown.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONException
import org.json.JSONObject

data class BindData(
    /**
     * 状态码
     */
    var code: Int,

    /**
     * 状态码对应的消息
     */
    var message: String,

    /**
     * true：已绑定，false：未绑定
     */
    val bind: Boolean = false,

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
    val userId: Int = -1,

    /**
     * 第三方用户id，无值时为空
     */
    val thirdUserId: String = "",

    /**
     * 第三方用户昵称，无值时为空
     */
    val thirdNickName: String = ""
) {
    object BindDataParser {
        fun parse(context: Application, responseBody: String): BindData {
            try {
                val rootJsonObject = JSONObject(responseBody)
                val result = analyse(
                    context,
                    rootJsonObject
                )

                return when {
                    // With no payload, only code and message are set, so bind stays false, the
                    // strings stay empty and userId stays -1.
                    result.third == null -> BindData(result.first, result.second)
                    else -> {
                        var analysisResult = result.third as JSONObject
                        // Missing keys fall back through the opt calls to false, an empty string,
                        // or -1 for userId. The server key "rememberme" is all lowercase, while
                        // the field is rememberMe.
                        BindData(
                            result.first, result.second,
                            analysisResult.optBoolean("bind"),
                            analysisResult.optString("icon"),
                            analysisResult.optString("nickName"),
                            analysisResult.optString("rememberme"),
                            analysisResult.optInt("userId", -1),
                            analysisResult.optString("thirdUserId"),
                            analysisResult.optString("thirdNickName")
                        )
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Logger.error(TAG, "BindData analysis error, ${e.message}")
                // The exception message is appended to programException's message, or nothing is
                // added when it is null.
                return BindData(AuthConfig.programException.first, AuthConfig.programException.second + (e.message ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "BindData"
    }

}
