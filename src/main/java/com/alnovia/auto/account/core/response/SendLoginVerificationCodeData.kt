/*
 * Turns the response body of a login verification-code request into a
 * SendLoginVerificationCodeData. The body is parsed as JSON and passed to analyse. Only the
 * presence of the result's third part is recorded; its content is ignored. Any failure is logged
 * and returned as programException data.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

data class SendLoginVerificationCodeData(
    /**
     * 状态码
     */
    var code: Int,

    /**
     * 状态码对应的消息
     */
    var message: String,

    /**
     * 发送验证码结果，true：响应中带有数据，false：响应中无数据
     */
    var result: Boolean = false
) {
    object SendLoginVerificationCodeDataParser {
        fun parse(context: Application, responseBody: String): SendLoginVerificationCodeData {
            return try {
                val rootJsonObject = JSONObject(responseBody)
                val result = analyse(context, rootJsonObject)
                var sendLoginVerificationCodeData = when {
                    // With no payload, result stays false.
                    result.third == null -> SendLoginVerificationCodeData(
                        result.first,
                        result.second
                    )
                    else -> SendLoginVerificationCodeData(result.first, result.second, true)
                }
                sendLoginVerificationCodeData
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    TAG,
                    "SendLoginVerificationCodeData analysis error, ${e.message}"
                )
                // The catch takes any Exception, so a failure thrown inside analyse also lands
                // here, not only a JSON parse error. The exception text, when present, is appended
                // to programException's message.
                SendLoginVerificationCodeData(
                    AuthConfig.programException.first,
                    AuthConfig.programException.second + (e.message ?: "")
                )
            }
        }
    }

    companion object {
        private const val TAG = "SendLoginVerificationCodeData"
    }

}
