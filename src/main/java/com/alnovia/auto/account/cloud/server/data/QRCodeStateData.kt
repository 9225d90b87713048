/*
 * Carries one QR-code login status result: a numeric code and message, flags for authenticated,
 * cancelled, confirmed and timed-out states, the account profile, tokens with expiry times, and
 * Flyme binding details. toString is overridden so that logging an instance masks personal and
 * token fields.
 */
package com.alnovia.auto.account.cloud.server.data

import android.graphics.Bitmap
import com.alnovia.auto.common.string.desensitization

/**
 * Every field except code and message has a default, so a result can be built from status alone;
 * id defaults to -1 and strings to empty. Only code, message and avatarBitmap are var.
 */
data class QRCodeStateData(
    var code: Int,
    var message: String,
    val authenticated: Boolean = false,
    val cancelLogin: Boolean = false,
    val confirmed: Boolean = false,
    val timeout: Boolean = false,
    val account: String = "",
    val avatarUrl: String = "",
    var avatarBitmap: Bitmap? = null,
    val displayName: String = "",
    val email: String = "",
    val id: Long = -1,
    val userId: String = "",
    val mobileText: String = "",
    val openId: String = "",
    val token: String = "",
    val refreshToken: String = "",
    val expireAt: Long = 0L,
    val refreshExpireAt: Long = 0,
    val autoAccountType: Int = 0 ,
    val isBindFlyme: Boolean= false,
    val isAutoOwner: Boolean = false,
    val flymeUserId: Int = 0,
    val flymeRememberMe: String = "",
    val flymeNickName: String = "",
    val flymeIcon: String = "",

    ) {
    // 此处要脱敏,不能直接打印敏感信息
    override fun toString(): String {
        // Display name, mobile, email, both tokens and the Flyme nickname go through
        // desensitization; account, both expiry times, isAutoOwner, flymeRememberMe and flymeIcon
        // are left out.
        return "QRCodeStateData(" +
                "code=$code, " +
                "message=$message, " +
                "authenticated=$authenticated, " +
                "cancelLogin=$cancelLogin, " +
                "confirmed=$confirmed, " +
                "timeout=$timeout, " +
                "id=$id, " +
                "userId=$userId, " +
                "openId=$openId, " +
                "displayName=${desensitization(displayName)}, " +
                "avatarUrl=$avatarUrl, " +
                "avatarBitmap=$avatarBitmap, " +
                "mobileText=${desensitization(mobileText)}, " +
                "refreshToken=${desensitization(refreshToken)}, " +
                "email=${desensitization(email)}, " +
                "token=${desensitization(token)}, " +
                "isBindFlyme=$isBindFlyme, " +
                "flymeUserId=$flymeUserId, " +
                "flymeNickName=${desensitization(flymeNickName)} " +
                "autoAccountType=$autoAccountType)"
    }
}
