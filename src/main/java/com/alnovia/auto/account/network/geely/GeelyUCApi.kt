/*
 * Exposes the user-center calls as companion functions that forward their arguments to
 * GeelyNetworkApi and mostly return its Response unchanged. Two functions differ: refreshToken
 * checks NetworkManager before any request goes out, and sync rebuilds its response around the
 * caller's userId. Every function suspends, so it must run inside a coroutine.
 */
package com.alnovia.auto.account.network.geely

import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.bean.geely.bean.resp.GeelyDLAllSettingInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeResp
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeState
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelyURInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserBasicInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserPhone
import com.jallaza.commonlib.util.GLog

class GeelyUCApi {

    /**
     * These are companion members, so callers use GeelyUCApi.getUserInfo() and similar calls
     * without creating an instance.
     */
    companion object {

        suspend fun getLoginQrcode(
            appVersion: String
        ): Response<GeelyUCQrcodeResp> {
            return GeelyNetworkApi.getLoginQrcode(appVersion)
        }

        suspend fun getLoginQrcodeState(qrcodeUuid: String): Response<GeelyUCQrcodeState> {
            return GeelyNetworkApi.getLoginQrcodeState(qrcodeUuid)
        }

        suspend fun getUserPhone(): Response<GeelyUserPhone> {
            return GeelyNetworkApi.getUserPhone()
        }

        suspend fun getUserInfo(): Response<GeelyUserBasicInfo> {
            return GeelyNetworkApi.getUserInfo()
        }

        /**
         * Fails right away when the network layer has not been initialized yet.
         */
        suspend fun refreshToken(
            refreshToken: String,
        ): Response<GeelyUCRefreshToken> {
            // The failure is built locally with code -1, so GeelyNetworkApi is never reached and
            // no request is sent.
            if (!NetworkManager.isInitialized()) {
                GLog.e("AutoAccount-Network", "refreshToken error, network not init")
                return Response.failure(-1, "refreshToken error, network not init")
            } else {
                return GeelyNetworkApi.refreshUCToken(refreshToken)
            }
        }

        suspend fun authUserScope(
            scope: String,
            appName: String,
            authorize: String
        ): Response<Any> {
            return GeelyNetworkApi.authUserScope(scope, appName, authorize)
        }


        /**
         * The four strings are passed by position in the order profile, profileId, profileName,
         * model, so swapping two arguments here would send the wrong values without any compile
         * error.
         */
        suspend fun uploadSettingsData(
            profile: String,
            profileId: String,
            profileName: String,
            model: String
        ): Response<GeelyURInfo> {
            return GeelyNetworkApi.uploadSettingsData(profile, profileId, profileName, model)
        }

        suspend fun loadSettingsData(
            model: String,
        ): Response<GeelyDLAllSettingInfo> {
            return GeelyNetworkApi.loadSettingsData(model)
        }

        /**
         * thirdUid may be null and thirdInfo defaults to null; both are passed on unchanged, and
         * GeelyNetworkApi decides how a null is sent.
         */
        suspend fun operateThirdAccount(
            action: String,
            thirdUid: String?,
            thirdInfo: String? = null,
        ): Response<Any> {
            return GeelyNetworkApi.operateThirdAccount(action, thirdUid, thirdInfo)
        }

        /**
         * Keeps the code and message of the sync response and carries the given userId as data.
         */
        suspend fun sync(
            refreshToken: String,
            userId: String,
        ): Response<String> {
            val response = GeelyNetworkApi.sync(refreshToken)
            // The data from the sync call is dropped, and userId is attached whatever the code
            // says, so callers must check code before they trust data.
            return Response(
                code = response.code,
                message = response.message,
                data = userId,
            )
        }

        /**
         * The refresh token and logout code go on to GeelyNetworkApi.logout, and its Response is
         * returned as it is.
         */
        suspend fun logout(refreshToken: String, logoutCode: String): Response<Any> {
            return GeelyNetworkApi.logout(refreshToken, logoutCode)
        }
    }

}
