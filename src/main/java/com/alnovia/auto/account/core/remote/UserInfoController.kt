/*
 * Fetches the account profile, retrying once after an access-token refresh, then stores the result
 * and downloads the avatar image. getAndRefreshAccountInfo calls AccountInfoBridge, falls back to
 * AuthTokenController2 on a non-200 code, and on success writes nickname, phone and icon URL
 * through FlymeAccountHelper before calling downloadIcon. downloadIcon and the companion's
 * deleteCachedIcon build the same "flyme_<id>_icon" name, so the second removes the file the first
 * names.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.bridge.AccountInfoBridge
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.image.IconCache
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.response.AccountInfoData
import com.alnovia.auto.account.core.response.DownloadImageData

class UserInfoController {

    /**
     * At most two profile fetches and one token refresh occur. The result of the second fetch is
     * returned as is, even if it fails again.
     */
    suspend fun getAndRefreshAccountInfo(): AccountInfoData =
        CoroutineLauncher.runSuspend {
            var userInfoData = AccountInfoBridge.getAccountInfo()
            if (userInfoData.code != 200) {
                Logger.warn(
                "UserInfoController",
                    "getAndRefreshAccountInfo first fail, userInfoData: $userInfoData"
                )
                // The refresh is attempted only after a first fetch whose code is not 200.
                val refreshData = AuthTokenController2.refreshAccessToken()
                val refreshCode = refreshData.code
                if (refreshCode == 200) {
                    userInfoData = AccountInfoBridge.getAccountInfo()
                } else {
                    // The first fetch's object is reused with the refresh outcome copied into it.
                    // For example, if the first fetch gives 401 and the refresh gives 500, the
                    // caller gets code 500 with the refresh message.
                    userInfoData.code = refreshCode
                    userInfoData.message = refreshData.message
                    Logger.error(
                        "UserInfoController",
                        "getAndRefreshAccountInfo second fail, userInfoData: $userInfoData"
                    )
                }
            }

            if (userInfoData.code == 200) {
                // Profile data is stored only when a local account id already exists; otherwise
                // the fetched data is returned without being stored or any icon being downloaded.
                if (FlymeAccountHelper.getFlymeAccountId().isNotEmpty()) {
                    Logger.info(
                        "UserInfoController",
                        "getAndRefreshAccountInfo success, update flyme account info"
                    )
                    FlymeAccountHelper.updateAccountInfo(
                        FlymeAccountHelper.getFlymeAccountId(), nickname = userInfoData.nickname,
                        phone = userInfoData.phoneText,
                        iconUrl = userInfoData.icon
                    )
                    Logger.info(
                        "UserInfoController",
                        "getAndRefreshAccountInfo success, start download icon"
                    )
                    // This runs after updateAccountInfo within the same success branch.
                    downloadIcon()
                }
            }

            userInfoData
        }

    fun downloadIcon() {
        val flymeId = FlymeAccountHelper.getFlymeAccountId()
        val flymeIconUrl = FlymeAccountHelper.getAccountIconUrl()
        // When the id or URL is empty the function returns inside this branch, so the check below
        // sees only the result of downloadImage.
        val downloadImageData =
            if (flymeId.isEmpty() || flymeIconUrl.isEmpty()) {
                Logger.error(
            "UserInfoController",
                    "onDownloadIcon fail, flymeId or flymeIconUrl is null"
                )
                DownloadImageData(
                    AuthConfig.incomingParamError.first,
                    AuthConfig.incomingParamError.second + "flymeId or flymeIconUrl is null"
                )
                return
        } else {
                val downloadImageController = FlymeAccountHelper.downloadImageController
            // For example, id "123" gives the image name "flyme_123_icon", the same name
            // deleteCachedIcon builds.
            val imageName = "flyme_${flymeId}_icon"
            downloadImageController.downloadImage(true, flymeIconUrl, imageName)
        }
        // Only code 200 from downloadImage is logged as success; any other code logs the whole
        // result.
        if (downloadImageData.code == 200) {
            Logger.info("UserInfoController", "onDownloadIcon success")
        } else {
            Logger.error(
                "UserInfoController",
                "onDownloadIcon fail, downloadImageData: $downloadImageData"
            )
        }
    }

    companion object {
        /**
         * Being in the companion object, this can be called without an instance, with any id, and
         * it derives the name the same way downloadIcon does.
         */
        fun deleteCachedIcon(flymeId: String) {
            val imageName = "flyme_${flymeId}_icon"
            IconCache.deleteImage(FlymeAccountHelper.application, imageName)
        }
    }
}
