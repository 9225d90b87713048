/*
 * Parses a login token response into an AuthTokenData, which holds both the token fields and the
 * user's profile fields. Parser.parse takes one of three paths: an error result when "error" or
 * "error_description" is non-empty, a field-by-field copy otherwise, and a programException result
 * when any Exception is thrown.
 */
package com.alnovia.auto.account.core.response

import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

data class AuthTokenData(
    var code: Int,
    var message: String,
    var accessToken: String,
    var tokenType: String,
    var refreshToken: String,
    var expiresIn: Int,
    var scope: String,
    var icon: String,
    var phone: String,
    var email: String,
    var nickname: String,
    var userId: Int,
    var flyme: String
) {

    /**
     * userId is -1 here, the same fallback parse uses when user_id is missing.
     */
    constructor(code: Int, message: String) : this(
        code,
        message,
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        "",
        -1,
        ""
    )

    object Parser {
        fun parse(responseBody: String): AuthTokenData {
            return try {
                val jsonObject = JSONObject(responseBody)
                val errorDescription = jsonObject.optString("error_description")
                val error = jsonObject.optString("error")
                // Either key being non-empty takes the error path. Four known error strings map to
                // the fixed codes 99001, 99002, 99003 and 99005. Any other string gets
                // responseBodyError.first. The message is errorDescription alone, with no prefix,
                // so it is empty when only "error" was sent.
                if (!error.isNullOrEmpty() || !errorDescription.isNullOrEmpty()) {
                    AuthTokenData(
                        when (error) {
                            "invalid_grant_username_password" -> 99001
                            "invalid_grant_user" -> 99002
                            "deleted_grant_user" -> 99003
                            "blocked_grant_user" -> 99005
                            else -> AuthConfig.responseBodyError.first
                        },
                        errorDescription
                    )
                } else {
                    AuthTokenData(
                        if (jsonObject.has("access_token")) {
                            200
                        } else {
                            0
                        },
                        "",
                        jsonObject.optString("access_token"),
                        jsonObject.optString("token_type"),
                        jsonObject.optString("refresh_token"),
                        jsonObject.optInt("expires_in"),
                        jsonObject.optString("scope"),
                        jsonObject.optString("icon"),
                        jsonObject.optString("phone"),
                        jsonObject.optString("email"),
                        jsonObject.optString("nickname"),
                        jsonObject.optInt("user_id", -1),
                        jsonObject.optString("flyme")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    "AuthTokenData",
                    "AuthTokenData analysis error, ${e.message}"
                )
                // The message is programException.second with the exception text appended when
                // that text is not null.
                AuthTokenData(
                    AuthConfig.programException.first,
                    AuthConfig.programException.second + (e.message ?: "")
                )
            }
        }
    }
}
