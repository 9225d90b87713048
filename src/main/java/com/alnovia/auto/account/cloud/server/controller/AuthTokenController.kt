/*
 * Renews the access token with the refresh token held by PartnerAccountBridge and, on success,
 * stores the new token pair on the current account. It returns a RefreshTokenData holding a result
 * code and whatever token fields the response carried.
 */
package com.alnovia.auto.account.cloud.server.controller

import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.cloud.server.data.RefreshTokenData
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.jallaza.commonlib.util.GLog

class AuthTokenController {

    companion object {
        const val TAG = "AuthTokenController"
    }

    suspend fun refreshAccessToken(): RefreshTokenData {
        val refreshToken = PartnerAccountBridge.getAccountRefreshToken()
        val refreshTokenResp = GeelyUCApi.refreshToken(refreshToken)
        // With this default, any failure other than an expired refresh token returns -1 and this
        // message rather than the server's code.
        var responseData = RefreshTokenData(-1, "Mock Failed")
        if (refreshTokenResp.isSuccess) {
            // 成功了，获取用户UID
            val uid = PartnerAccountBridge.getAccountId()
            GLog.i(TAG, "refreshAccessToken succeed, accountId: $uid, resp: $refreshTokenResp")
            // Both new tokens are written together, so the stored refresh token is replaced by the
            // one just issued.
            PartnerAccountBridge.updateAccountInfo(accountId = uid, refreshToken = refreshTokenResp.get().refreshToken, accessToken = refreshTokenResp.get().token)
            responseData.code = refreshTokenResp.code
            responseData.message = refreshTokenResp.message ?: ""
        } else if (refreshTokenResp.isRefreshTokenExpired) {
            GLog.i(TAG, "refreshAccessToken failed, resp: $refreshTokenResp")
            responseData.code =  RESULT_NEED_LOGIN.first
            responseData.message = RESULT_NEED_LOGIN.second
        }

        // The token fields come from the response data whatever the outcome. When the data is null
        // they fall back to empty strings and zero expiry times.
        return responseData.copy(
            token = refreshTokenResp.data?.token ?: "",
            expireAt = refreshTokenResp.data?.expireAt ?: 0,
            refreshToken = refreshTokenResp.data?.refreshToken ?: "",
            refreshExpireAt = refreshTokenResp.data?.refreshTokenExpireAt ?: 0,
        )
    }
}
