/*
 * Answers the network layer's queries for the user's token, user id and refresh token, and
 * receives login and logout events. notifyConfirmLogin keeps the newly logged-in token and user id
 * in memory. getToken weighs that pair against the partner account manager's token.
 * notifyUserLogout clears the in-memory token, then reports and saves the mapped logout status. It
 * then sends a forced-logout broadcast inside the app.
 */
package com.alnovia.auto.account.bridge

import android.annotation.SuppressLint
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.server.data.AccountStatusData
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.onAccountStateError
import com.alnovia.auto.account.network.bridge.IUserInfoProvider
import com.alnovia.auto.account.network.geely.bean.mqtt.PayloadMessage
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserInfo
import com.alnovia.auto.common.string.desensitization
import com.jallaza.commonlib.util.GLog

import org.json.JSONException

class UserInfoProvider : IUserInfoProvider {
    companion object {
        const val TAG = "UserInfoProvider"
    }

    /**
     * Empty tokens count as absent. While authorizing, the login-time token wins as long as its
     * account is not yet the stored partner account. Otherwise the partner token, which the refresh
     * renews, wins, with the login-time token as fallback. "" is returned when neither is set.
     */
    override fun getToken(authorizing: Boolean): String {
        // run maps both null and empty to null, so the ?: chains below skip empty tokens.
        val tokenForLogin: String? = accessTokenForLogin.run {
            if (isNullOrEmpty()) null else this
        }
        val tokenFromPartner = PartnerAccountManager.getAccountAccessToken().run {
            if (isEmpty()) null else this
        }
        // Example: authorizing for user B while the stored partner account is still A returns B's
        // login-time token. Once the partner account becomes B, this branch is skipped. A null
        // userIdForLogin also differs from any stored id.
        if (authorizing && userIdForLogin != PartnerAccountManager.getAccountUserId()) {
            return tokenForLogin ?: tokenFromPartner ?: ""
        }
        if (tokenFromPartner == null) {
            GLog.i(TAG, "getToken from partner is empty, provide memory cache token: ${desensitization(accessTokenForLogin)}")
            return tokenForLogin ?: ""
        }
        return tokenFromPartner
    }

    /**
     * Read from the partner account manager on each access. The annotation declares to Java
     * callers that a JSONException may propagate.
     */
    override val accountUserId: String
        @Throws(JSONException::class)
        get() {
            return PartnerAccountManager.getAccountUserId()
        }

    override val refreshToken: String
        get() {
            return PartnerAccountManager.getRefreshToken()
        }

    private var accessTokenForLogin: String? = null

    /** The account that accessTokenForLogin belongs to. */
    private var userIdForLogin: String? = null

    override fun notifyUserLogout(@SuppressLint("VisibleForTests") message: PayloadMessage?) {
        // Only the token is cleared; userIdForLogin keeps its last value.
        accessTokenForLogin = null
        val origin = message?.actionType.orEmpty()
        // The action type is mapped to an error code, then to a report reason. A null reason skips
        // onAccountStateError, but the status is still saved.
        val mapping = AccountStatusData.mappingErrorCode(origin)
        val reason = AccountStatusData.mappingAccountLogoutReason(mapping)
        GLog.i(TAG, "notifyUserLogout, origin: $origin, mapping: $mapping, reason: ${message?.describe}, reportReason: $reason")
        reason?.let {
            onAccountStateError(it)
        }
        // The status is saved before the broadcast is sent. A failed broadcast is only logged and
        // leaves the saved status in place.
        PartnerUserHelper.saveAccountStatus(AccountCenterApplication.sContext, mapping, message?.describe ?: "User Logout")
        try {
            val intent = Intent("com.alnovia.auto.account.action.LOCAL_BROADCAST_FORCE_LOGOUT")
            val localBroadcastManager = LocalBroadcastManager.getInstance(AccountCenterApplication.sContext)
            localBroadcastManager.sendBroadcast(intent)
        } catch (e: Exception) {
            LogHelper.logError("notifyUserLogout error, ", e.message, TAG)
        }
    }

    override fun notifyConfirmLogin(loginUser: GeelyUserInfo) {
        // Both values are stored as given. getToken later treats an empty token as absent.
        accessTokenForLogin = loginUser.token
        userIdForLogin = loginUser.userId
    }
}
