/*
 * Parses a token response with keys such as access_token and expires_in into an AppAuthTokenData.
 * Parser.parse receives the body as availableScopeText. A non-empty error_description yields the
 * responseBodyError code. Otherwise the token fields are copied and code is set to 200 with an
 * empty message. Malformed JSON or any other Exception gives the programException code instead.
 */
package com.alnovia.auto.account.core.response

import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

data class AppAuthTokenData(
    var code: Int,
    var expiresIn: Int,
    var message: String,
    var accessToken: String = "",
    var tokenType: String = "",
    var refreshToken: String = "",
    var scope: String = ""
) {
    /**
     * The error form of the type: expiresIn is 0 and the four token strings keep their empty
     * defaults.
     */
    constructor(code: Int, message: String) : this(code, 0, message)

    // hashCode and toString take expiresIn after refreshToken, not in constructor order
    override fun hashCode(): Int {
        // All seven properties are included, which are the same ones the generated equals
        // compares, so equal instances still hash alike.
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + expiresIn
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppAuthTokenData(code=$code, message=$message, accessToken=$accessToken, tokenType=$tokenType, " +
                "refreshToken=$refreshToken, expiresIn=$expiresIn, scope=$scope)"
    }

    object Parser {
        fun parse(availableScopeText: String): AppAuthTokenData {
            try {
                val jsonObject = JSONObject(availableScopeText)
                val errorDescription = jsonObject.optString("error_description")
                // An empty or absent error_description counts as success here. An "error" key
                // alone is not inspected.
                if (!errorDescription.isNullOrEmpty()) {
                    return AppAuthTokenData(
                        AuthConfig.responseBodyError.first,
                        AuthConfig.responseBodyError.second + errorDescription
                    )
                }

                val accessToken = jsonObject.optString("access_token")
                val tokenType = jsonObject.optString("token_type")
                val refreshToken = jsonObject.optString("refresh_token")
                // A missing or non-numeric expires_in gives 0.
                val expiresIn = jsonObject.optInt("expires_in")
                val scope = jsonObject.optString("scope")
                // The code is 200 even when access_token is absent; in that case the token fields
                // are empty strings.
                return AppAuthTokenData(
                    200, expiresIn, "",
                    accessToken, tokenType, refreshToken, scope
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    "AppAuthTokenData",
                    "AppAuthTokenData analysis error, ${e.message}"
                )
                // programException.second is followed by the exception text, or by nothing when
                // that text is null.
                return AppAuthTokenData(
                    AuthConfig.programException.first,
                    AuthConfig.programException.second + (e.message ?: "")
                )
            }
        }
    }
}
