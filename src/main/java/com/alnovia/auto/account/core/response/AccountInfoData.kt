/*
 * Turns a JSON account-info response body into an AccountInfoData. Parser.parse builds a
 * JSONObject and passes it to analyse with the Application. It takes the code and message from the
 * first two parts of the returned triple. The profile fields are read from the third part only
 * when that part is a JSONObject. Any Exception raised along the way is logged and becomes a
 * programException result, so callers check code instead of catching.
 */
package com.alnovia.auto.account.core.response

import android.app.Application
import com.alnovia.auto.account.core.api.analyse
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.log.Logger
import org.json.JSONObject

data class AccountInfoData(
    var code: Int,
    var message: String,
    var indexStatus: Int,
    var defaultIcon: Boolean,
    var qmStatus: Boolean,
    var backgroundColor: String,       //背景颜色
    var backgroundImage: String, //背景图片
    var bakIcon: String,
    var email: String,
    var flyme: String,
    var icon: String,
    var nickname: String,
    var phoneText: String,
    var qmImage: String,

    ) {
    /**
     * Used for error or empty results: indexStatus is 0, both flags are false and every string is
     * empty. Because parse reads fields with opt* getters, which also yield these defaults, a
     * missing field looks the same as one that was sent empty.
     */
    constructor(code: Int, message: String) : this(
        code,
        message,
        0,
        false,
        false,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )

    /**
     * Checks all fourteen constructor properties one after another, so two instances are equal
     * only if every property matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInfoData) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (indexStatus != other.indexStatus) return false
        if (defaultIcon != other.defaultIcon) return false
        if (qmStatus != other.qmStatus) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundImage != other.backgroundImage) return false
        if (bakIcon != other.bakIcon) return false
        if (email != other.email) return false
        if (flyme != other.flyme) return false
        if (icon != other.icon) return false
        if (nickname != other.nickname) return false
        if (phoneText != other.phoneText) return false
        if (qmImage != other.qmImage) return false

        return true
    }

    /**
     * Folds the same fourteen properties in the same order as equals, so equal objects hash alike.
     * Booleans add 1 or 0. For example, with code 1 the next step is 31 * 1 + message.hashCode().
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + indexStatus
        result = 31 * result + (if (defaultIcon) 1 else 0)
        result = 31 * result + (if (qmStatus) 1 else 0)
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + backgroundImage.hashCode()
        result = 31 * result + bakIcon.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + flyme.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + phoneText.hashCode()
        result = 31 * result + qmImage.hashCode()
        return result
    }

    object Parser {
        fun parse(context: Application, responseBody: String): AccountInfoData {
            return try {
                val triple =
                    analyse(context = context, jsonBodyObject = JSONObject(responseBody))
                // The safe cast gives null when the third part is absent or of another type. That
                // null sends parse to the two-argument constructor, which fills only code and
                // message.
                val analyseObject = triple.third as? JSONObject

                // The opt* getters return 0, false or an empty string for missing keys instead of
                // throwing. The JSON key "phone" is stored in phoneText.
                analyseObject?.let { third ->
                    AccountInfoData(
                        code = triple.first,
                        message = triple.second,
                        indexStatus = third.optInt("indexStatus"),
                        defaultIcon = third.optBoolean("defaultIcon"),
                        qmStatus = third.optBoolean("qmStatus"),
                        backgroundColor = third.optString("backgroundColor"),
                        backgroundImage = third.optString("backgroundImage"),
                        bakIcon = third.optString("bakIcon"),
                        email = third.optString("email"),
                        flyme = third.optString("flyme"),
                        icon = third.optString("icon"),
                        nickname = third.optString("nickname"),
                        phoneText = third.optString("phone"),
                        qmImage = third.optString("qmImage")
                    )
                } ?: AccountInfoData(triple.first, triple.second)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(
                    "AccountInfoData",
                    "AccountInfoData analysis error, ${e.message}"
                )
                // The code is programException.first. The message is programException.second
                // followed by the exception message, or by nothing when that message is null.
                AccountInfoData(AuthConfig.programException.first, AuthConfig.programException.second  + (e.message ?: ""))
            }
        }
    }
}
