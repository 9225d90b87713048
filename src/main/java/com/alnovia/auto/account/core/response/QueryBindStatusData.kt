/*
 * Turns a bind-status query response body into a QueryBindStatusData. The parser reads the body as
 * JSON and passes it to analyse. It takes the code and message from the first two parts of the
 * result and reads the bind and account fields from the third part when present. A JSON parse
 * error is logged and returned as programException data.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Same fields as BindData, but bind, icon, nickName and rememberMe are mutable here, while userId
 * and the third-party fields stay read-only.
 */
data class QueryBindStatusData(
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
    var bind: Boolean = false,

    /**
     * 用户头像url
     */
    var icon: String = "",

    /**
     * 用户昵称
     */
    var nickName: String = "",

    /**
     * 服务端返回的rememberme字段
     */
    var rememberMe: String = "",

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
    object QueryBindStatusDataParser {
        fun parse(context: Application, responseBody: String): QueryBindStatusData {
            try {
                val rootJsonObject = JSONObject(responseBody)
                val result =  analyse(
                    context,
                    rootJsonObject
                )

                return when {
                    // With no payload, bind stays false, the strings stay empty and userId stays
                    // -1.
                    result.third == null -> QueryBindStatusData(result.first, result.second)
                    else -> {
                        var analysisResult = result.third as JSONObject
                        // Absent keys fall back to false, an empty string, or -1 for userId. The
                        // server key "rememberme" is lowercase while the field is rememberMe.
                        QueryBindStatusData(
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
                Logger.error(
                    TAG,
                    "QueryBindStatusData analysis error, ${e.message}"
                )
                // The exception message, if not null, is appended to programException's message.
                return QueryBindStatusData(AuthConfig.programException.first, AuthConfig.programException.second + (e.message ?: ""))
            }
        }
    }

    companion object {
        private const val TAG = "QueryBindStatusData"
    }
}
