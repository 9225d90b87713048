/*
 * Declares what the network layer needs from the user side: the access and refresh tokens and the
 * account id, plus callbacks for logout and confirmed login.
 */
package com.alnovia.auto.account.network.bridge

import android.annotation.SuppressLint
import com.alnovia.auto.account.network.geely.bean.mqtt.PayloadMessage
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserInfo
import org.json.JSONException

/**
 * Supplies the user's tokens and id, and receives login and logout notifications.
 */
interface IUserInfoProvider {
    fun getToken(authorizing: Boolean = false): String?

    val refreshToken: String

    fun notifyUserLogout(@SuppressLint("VisibleForTests") message: PayloadMessage?)

    fun notifyConfirmLogin(loginUser: GeelyUserInfo)

    /**
     * Implementations may throw JSONException when reading this id, so callers must handle it.
     */
    @get:Throws(JSONException::class)
    val accountUserId: String?
}
