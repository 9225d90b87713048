/*
 * Handles verification-code login, remote and local logout, and saving a partner account as a
 * device account. In logoutAccount, an empty stored account id means a local logout only. With
 * isRemoteLogin it calls requestLogout, and only on success does it delete the account's
 * preference file and cached icon before the local logout through AccountManagerHelper. A failed
 * remote logout is returned with no local change. requestLogout retries the server logout once
 * after refreshing the account token.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.authenticator.AccountData
import com.alnovia.auto.account.core.authenticator.AccountManagerHelper
import com.alnovia.auto.account.core.bridge.LoginBridge
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.crypto.CryptoUtil
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.prefs.PrefsHelper
import com.alnovia.auto.account.core.response.LoginData
import com.alnovia.auto.account.core.response.LogoutData
import java.util.UUID

object LoginController {
    private const val TAG = "LoginController"
    private const val SUCCESS_CODE = 200

    /**
     * This is the remote logout only; it clears no local data and leaves the device account as it
     * is.
     */
    fun logout() = requestLogout()

    /**
     * Turns AccountManagerHelper's boolean into a LogoutData, using AuthConfig.programException
     * for failure.
     */
    fun executeLogout(remoteSuccess: Boolean) : LogoutData {
        return if (AccountManagerHelper.logout(remoteSuccess)) {
            Logger.i(TAG, "executeLogout success")
            LogoutData(SUCCESS_CODE, "")
        } else {
            Logger.e(TAG, "executeLogout fail")
            LogoutData(AuthConfig.programException.first, AuthConfig.programException.second)
        }
    }

    /**
     * 验证码登录
     */
    suspend fun requestLogin(phone: String, verificationCode: String) : LoginData {
        return CoroutineLauncher.runSuspend {
            val loginData = LoginBridge.loginByVerificationCode(phone, verificationCode)
            if (loginData.code == SUCCESS_CODE) {
                // 登录成功
                Logger.i(TAG, "requestLogin success")
            } else {
                // 登录失败
                Logger.e(TAG, "requestLogin fail, loginData: $loginData")
            }
            return@runSuspend loginData
        }
    }

    /**
     * 删除数据
     */
    fun removeLoginData(flymeId: String) {
        val filename = FlymeAccountHelper.getAccountSharedPreferencesFileName(flymeId)
        // The preference file is cleared before the icon is deleted, and the clear runs even when
        // flymeId is empty.
        PrefsHelper.clearAll(FlymeAccountHelper.application, filename)

        if (flymeId.isNotEmpty()) {
            Logger.i(TAG, "removeData success, delete flyme icon file")
            UserInfoController.deleteCachedIcon(flymeId)
        } else {
            Logger.d(TAG, "removeData fail, flymeId is empty")
        }
    }

    /**
     * 绑定第三方账号
     */
    fun bindPartnerAccount(
        partnerAccountId : String,
        partnerInfo : String?,
        flymeId : String?,
        flymeInfo : String?
    ) : Boolean {
        val accountData = AccountData()
        accountData.name = partnerAccountId
        // Each save gets a new random UUID as its password.
        accountData.password = UUID.randomUUID().toString()
        accountData.id = partnerAccountId
        accountData.partnerId = partnerAccountId
        // partnerInfo is stored encrypted with accountDataKey only when it is non-empty, while
        // flymeId and flymeInfo are stored as given.
        if (!partnerInfo.isNullOrEmpty())
            accountData.partnerInfo = CryptoUtil.encrypt(partnerInfo, FlymeAccountHelper.accountDataKey)
        accountData.flymeId = flymeId
        accountData.flymeInfo = flymeInfo
        return AccountManagerHelper.saveAccountData(accountData)
    }

    /**
     * 请求登出
     */
    fun requestLogout() : LogoutData {
        val logoutData = LoginBridge.logout()
        if (logoutData.code == SUCCESS_CODE) {
            Logger.i(TAG, "requestLogout first success")
        } else {
            Logger.d(TAG, "requestLogout first fail, logoutData: $logoutData")

            val authTokenData = AuthTokenController2.refreshAccessToken()
            if (authTokenData.code == SUCCESS_CODE) {
                val result = LoginBridge.logout()
                Logger.i(TAG, "requestLogout second success, logoutData: $result")
                // The second attempt's result is returned directly, even when it is not 200.
                return result
            } else {
                Logger.e(TAG, "requestLogout second fail, logoutData: $logoutData")
                // Once the refresh has failed, the first logout result is returned carrying the
                // refresh's code and message.
                logoutData.code = authTokenData.code
                logoutData.message = authTokenData.message
            }

        }

        return logoutData
    }

    /**
     * 登出
     */
    suspend fun logoutAccount(isRemoteLogin : Boolean) : LogoutData {
        return CoroutineLauncher.runSuspend {
            val flymeAccountId = FlymeAccountHelper.getFlymeAccountId()
            if (flymeAccountId.isEmpty()) {
                // 无账号，直接执行本地登出
                Logger.i(TAG, "logout flymeId is empty")
                return@runSuspend executeLogout(isRemoteLogin)
            }
            return@runSuspend if (isRemoteLogin) {
                val logoutData = requestLogout()
                if (logoutData.code == SUCCESS_CODE) {
                    // 删除preference的数据文件
                    removeLoginData(flymeAccountId)
                    executeLogout(true)
                } else {
                    logoutData
                }
            } else {
                executeLogout(false)
            }
        }
    }
}
