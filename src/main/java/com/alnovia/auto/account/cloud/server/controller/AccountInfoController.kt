/*
 * Fetches the signed-in user's profile from the user-center API and writes the phone, nickname and
 * avatar URL into the stored partner account. It also queues the avatar URL for caching and turns
 * the response into an AccountInfoData code and message. Failures caused by an expired refresh
 * token, or by one of the codes that isNeedLogin accepts, are folded into a single need-login
 * code. Callers therefore only have to check one value to know whether the user must sign in
 * again.
 */
package com.alnovia.auto.account.cloud.server.controller

import android.content.Context
import com.alnovia.auto.account.cloud.R
import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN
import com.alnovia.auto.account.cloud.constant.RESULT_PARTNER_ACCOUNT_REFRESH_TOKEN_INVALIDITY_ERROR
import com.alnovia.auto.account.cloud.constant.RESULT_PARTNER_ACCOUNT_TOKEN_INVALIDITY_ERROR
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.cloud.server.data.AccountInfoData
import com.alnovia.auto.account.cloud.utils.ImageCacheManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.common.bitmap.deleteBitmap
import com.jallaza.commonlib.util.GLog

class AccountInfoController {

    companion object {
        private const val TAG =  "AccountInfoController"
    }

    fun deleteIconFile(context: Context, accountId: String) {
        // Deletion uses the name built by getIconFileName, so an icon saved under any other name
        // is not removed.
        deleteBitmap(context, getIconFileName(accountId))
    }

    private fun getIconFileName(accountId: String) = "galaxy_${accountId}_icon"

    suspend fun getAndRefreshAccountInfo(context: Context): AccountInfoData {
        // This starting value is kept when the request succeeds but PartnerAccountBridge holds no
        // account id, so the caller then gets 200 although no profile was stored.
        var result = AccountInfoData(200, "Mock Success")

        val userInfoResp = GeelyUCApi.getUserInfo()
        if (userInfoResp.isSuccess) {
            if (PartnerAccountBridge.getAccountId().isNotEmpty()) {
                // 拿到用户信息，刷新Account数据库中保存的用户信息
                GLog.i(TAG, "getAndRefreshAccountInfo success, update account info")
                PartnerAccountBridge.updateAccountInfo(
                    PartnerAccountBridge.getAccountId(),
                    phoneText = userInfoResp.get().mobile, // 更新手机号
                    nickname = userInfoResp.get().displayName,
                    iconUrl = userInfoResp.get().avatarUrl,
                )
                // 拿到用户信息，下载/缓存头像
                GLog.i(TAG, "getAndRefreshAccountInfo success, start cache icon")
                ImageCacheManager.addCacheUrl(userInfoResp.get().avatarUrl)
                // 更新返回值
                result.code = userInfoResp.code
                // A null server message becomes an empty string, so the result message is never
                // null.
                result.message = userInfoResp.message ?: ""
            }
        }

        if (!userInfoResp.isSuccess) {
            GLog.w(TAG, "getAndRefreshAccountInfo fail, userInfoResp: $userInfoResp")

            // An expired refresh token, or any code accepted by isNeedLogin, yields
            // RESULT_NEED_LOGIN with a localized message. For example, a response carrying the
            // partner token-invalid code is reported as need-login rather than under its own code.
            if (userInfoResp.isRefreshTokenExpired ||
                isNeedLogin(userInfoResp.code, userInfoResp.message ?: "")) {
                // 生成需要重新登录的返回值
                result.code = RESULT_NEED_LOGIN.first
                result.message = context.getString(R.string.token_invalidity_error)
                GLog.e(TAG, "getAndRefreshAccountInfo account verification has expired, userInfoResp: $userInfoResp")

            } else {
                // 更新返回值
                result.code = userInfoResp.code
                result.message = userInfoResp.message ?: ""
            }
        }

        return result
    }

    fun isNeedLogin(code :Int, message : String) : Boolean {
        // The result is true when the code equals the first element of any of the three result
        // pairs. The message is used only in the log line.
        val isNeedLogin = code == RESULT_NEED_LOGIN.first
                || code == RESULT_PARTNER_ACCOUNT_TOKEN_INVALIDITY_ERROR.first
                || code == RESULT_PARTNER_ACCOUNT_REFRESH_TOKEN_INVALIDITY_ERROR.first
        if (isNeedLogin) {
            GLog.e(TAG, "isNeedLogin: $isNeedLogin, code: $code, message: $message")
        }
        return isNeedLogin
    }
}
