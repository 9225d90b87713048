/*
 * Holds a user's session, made of an access token and a refresh token that each carry their own
 * expiry, plus profile fields in which only hid and email may be null.
 */
package com.alnovia.auto.account.network.geely.bean.resp

import androidx.annotation.Keep

@Keep
data class GeelyUserInfo(
    val token: String,
    val expireAt: Long,
    val refreshToken: String,
    val refreshTokenExpireAt: Long,
    val userId: String,
    val openId: String,
    val gid: String,
    val hid: String?,
    val accountType: String,
    val avatarUrl: String,
    val displayName: String,
    val email: String?,
    val mobile: String
) {
    /**
     * Replaces the generated text form so that both tokens print as ***, while every other field
     * prints its actual value.
     */
    override fun toString(): String =
        "GeelyUserInfo(token=***, expireAt=$expireAt, refreshToken=***, refreshTokenExpireAt=$refreshTokenExpireAt, " +
                "userId=$userId, openId=$openId, gid=$gid, hid=$hid, accountType=$accountType, avatarUrl=$avatarUrl, " +
                "displayName=$displayName, email=$email, mobile=$mobile)"
}
