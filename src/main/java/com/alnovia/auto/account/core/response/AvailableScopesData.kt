/*
 * Parses a flat JSON object of available scopes into a String-to-String map. The raw body text is
 * kept next to the map. An "error" key gives the responseBodyError code. Malformed JSON gives the
 * programException code.
 */
package com.alnovia.auto.account.core.response

import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

data class AvailableScopesData(
    var code: Int,
    var message: String,
    var availableScopeText: String,
    var availableScopesMap: HashMap<String, String>
) {

    /**
     * The error form of the type: both the text and the map are empty.
     */
    constructor(code: Int, message: String) : this(code, message, "", HashMap())

    object Parser {
        fun parse(availableScopeText: String): AvailableScopesData {
            try {
                val availableScopesMap = HashMap<String, String>()
                val jsonObject = JSONObject(availableScopeText)
                // Keys are visited in the order the JSONObject returns them. Reaching "error"
                // returns at once and discards the entries already collected. Each other value is
                // stored through optString, so numbers and nested objects are kept as their string
                // form.
                for (key in jsonObject.keys()) {
                    if (key == "error") {
                        return AvailableScopesData(
                            AuthConfig.responseBodyError.first,
                            AuthConfig.responseBodyError.second + jsonObject.optString(key),
                        )
                    } else {
                        availableScopesMap[key] = jsonObject.optString(key)
                    }
                }
                // Success carries both the original text and the parsed map.
                return AvailableScopesData(200, "", availableScopeText, availableScopesMap)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    "AvailableScopesData",
                    "AvailableScopesData analysis error, ${e.message}"
                )
                // The message is programException.second with the exception text appended when
                // that text is not null.
                return AvailableScopesData(
                    AuthConfig.programException.first,
                    AuthConfig.programException.second + (e.message ?: ""),
                )
            }
        }
    }
}
