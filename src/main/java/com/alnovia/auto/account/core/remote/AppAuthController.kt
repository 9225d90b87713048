/*
 * Manages per-app authorization tokens and scope text for the signed-in account, caching them in
 * shared preferences through PrefsHelper. getAppAuthToken first refreshes the account token
 * through AuthTokenController2 and stops with a need-login code if that refresh reports an expired
 * token. Otherwise it prefers a cached app token, then a network fetch through AppAuthBridge, then
 * the offline cache. A successful fetch stores the token under a key filled with appId and adds
 * the package name to a comma-separated list. getAvailableScope reads cached scope text first and
 * falls back to a network fetch, retrying once after a token refresh.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.R
import com.alnovia.auto.account.core.bridge.AppAuthBridge
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.network.AppChecker
import com.alnovia.auto.account.core.prefs.PrefsHelper
import com.alnovia.auto.account.core.response.AppAuthTokenData
import com.alnovia.auto.account.core.response.AvailableScopesData

object AppAuthController {
    private const val TAG = "AppAuthController"
    private const val SUCCESS_CODE = 200
    /**
     * The %s is filled with the appId, so each app gets its own preference key.
     */
    private const val KEY_APP_AUTH_TOKEN = "key_app_auth_token_%s"
    private const val KEY_APP_AUTH_PACKAGE_NAMES = "key_app_auth_package_names"
    private const val KEY_AVAILABLE_SCOPE_TEXT = "key_available_scope_text"

    /**
     * Always reports SUCCESS_CODE, and a missing preference becomes an empty accessToken, so
     * callers must test accessToken to tell a hit from a miss.
     */
    fun loadCachedToken(packageName: String): AppAuthTokenData {
        val token = PrefsHelper.getPref(
            FlymeAccountHelper.application, KEY_APP_AUTH_TOKEN.format(packageName),
            FlymeAccountHelper.getAccountSharedPreferencesFileName()
        )
        return AppAuthTokenData(SUCCESS_CODE, 0, "", token ?: "" )
    }

    // 获取Token
    fun getAppAuthToken(isForceRefresh: Boolean, appId: String, packageName: String, authTokenType: String): AppAuthTokenData {
        // The account token is refreshed first. Its outcome decides whether the user must log in
        // again, and its message is reused for a failed result further down.
        val authTokenData = AuthTokenController2.refreshAccessToken()

        val appAuthTokenData = AppAuthTokenData(SUCCESS_CODE, "")

        Logger.d(TAG, "getAppAuthToken  authTokenData: $authTokenData")

        // Both an expired access token and an expired refresh token share the tokenExpiredError
        // code, so the message is what tells them apart.
        if (authTokenData.code == AuthConfig.tokenExpiredError.first &&
            (authTokenData.message == AuthConfig.tokenExpiredError.second ||
                    authTokenData.message == AuthConfig.refreshTokenExpiredError.second)
        ) {
            // 未登录(token已过期)
            Logger.d(TAG, "getAppAuthToken is need login ")
            appAuthTokenData.code = AuthConfig.needLoginError.first
            appAuthTokenData.message = authTokenData.message

            return appAuthTokenData
        }

        // 取本地tokenData
        val localAppAuthTokenData = if (isForceRefresh) null else loadCachedToken(appId)

        // 获取Auth token
        val finalyAppAuthTokenData = if (localAppAuthTokenData != null && localAppAuthTokenData.code == SUCCESS_CODE &&
                localAppAuthTokenData.accessToken.isNotEmpty()) {
            // 存在本地的token, 并且本地的token不为空
            Logger.v(TAG, "onGetAppAuthToken no refresh return $localAppAuthTokenData")
            // This branch is taken whenever isForceRefresh is false and a non-empty token is
            // cached, because loadCachedToken always returns code 200. A forced refresh skips
            // straight to the network or offline branch.
            localAppAuthTokenData
        } else if (AppChecker.isAvailable(FlymeAccountHelper.application)) {
            // 网络可用, 尝试刷新accessToken
            val appAuthToken = AppAuthBridge.getAppAuthToken(appId, packageName, authTokenType)

            // Only a 200 response with a non-empty token is cached. A failed response is still
            // returned and is then rewritten by the code check below.
            if (appAuthToken.code == SUCCESS_CODE && appAuthToken.accessToken.isNotEmpty()) {
                // 获取新token成功
                Logger.i(TAG, "onGetAppAuthToken network request success")
                PrefsHelper.putValue(
                    FlymeAccountHelper.application, KEY_APP_AUTH_TOKEN.format(appId),
                    appAuthToken.accessToken, FlymeAccountHelper.getAccountSharedPreferencesFileName()
                )
                // This records packageName, while the token key uses appId, so
                // hasAuthorizedPackage works on package names.
                addAuthorizedPackage(packageName)
            } else {
                Logger.e(TAG, "onGetAppAuthToken network request fail, appAuthTokenData: $appAuthToken")
            }
            appAuthToken
        } else {
            // 网络不可用, 使用本地的tokenData
            val loadCachedTokenData = loadCachedToken(appId)
            // The offline result keeps code 200 from loadCachedToken even when the token is empty,
            // so only the message marks the offline case.
            loadCachedTokenData.message = if (loadCachedTokenData.accessToken.isEmpty()) {
                "In offline mode, token is null"
            } else {
                "In offline mode, the token cannot be refreshed"
            }

            Logger.v(TAG, "onGetAppAuthToken off line return $loadCachedTokenData")
            loadCachedTokenData
        }

        Logger.d(TAG, "getAppAuthToken  appAuthToken: $finalyAppAuthTokenData")
        // A non-200 result can only come from the network branch here. It gets code 99004 and the
        // account refresh message, so the caller sees the account-level message instead of the
        // bridge's.
        if (finalyAppAuthTokenData.code != SUCCESS_CODE) {
            finalyAppAuthTokenData.code = 99004
            finalyAppAuthTokenData.message = authTokenData.message
            Logger.d(TAG, "getAppAuthToken second appAuthToken appAuthToken: $finalyAppAuthTokenData")
            return finalyAppAuthTokenData
        }

        Logger.v(TAG, "getAppAuthToken return $finalyAppAuthTokenData")

        return finalyAppAuthTokenData
    }

    /**
     * The raw scope text is cached only for a 200 response with a non-empty map, so an empty or
     * failed fetch does not overwrite an earlier cache. The response is returned either way.
     */
    fun fetchAvailableScope(): AvailableScopesData {
        val availableScopesData = AppAuthBridge.getUserInfo()
        if (availableScopesData.code == SUCCESS_CODE && availableScopesData.availableScopesMap.isNotEmpty()) {
            Logger.v(TAG, "onGetAvailableScope save availableScopesData: ${availableScopesData.availableScopeText}")
            PrefsHelper.putValue(FlymeAccountHelper.application, KEY_AVAILABLE_SCOPE_TEXT,
                availableScopesData.availableScopeText, FlymeAccountHelper.getAccountSharedPreferencesFileName(FlymeAccountHelper.getFlymeAccountId()))
        }
        return availableScopesData
    }

    // 清除Token
    fun clearAppAuthToken() {
        // Each app's token sits under its own filled key, so every key with the template's prefix
        // goes.
        val name = FlymeAccountHelper.getAccountSharedPreferencesFileName(FlymeAccountHelper.getFlymeAccountId())
        PrefsHelper.getPrefs(FlymeAccountHelper.application, name).all.keys
            .filter { it.startsWith(KEY_APP_AUTH_TOKEN.format("")) }
            .forEach { PrefsHelper.removeValue(FlymeAccountHelper.application, it, name) }
        PrefsHelper.removeValue(FlymeAccountHelper.application, KEY_APP_AUTH_PACKAGE_NAMES,
            FlymeAccountHelper.getAccountSharedPreferencesFileName(FlymeAccountHelper.getFlymeAccountId()))
    }

    fun getAppAuthPackageNames(): String {
        val result = PrefsHelper.getPref(FlymeAccountHelper.application, KEY_APP_AUTH_PACKAGE_NAMES,
            FlymeAccountHelper.getAccountSharedPreferencesFileName())!!
        Logger.v(TAG, "getAppAuthPackageName, result: $result")
        return result
    }

    // 是否有过授权记录
    fun hasAuthorizedPackage(packageName: String): Boolean {
        // Matching is on whole entries. For example, "com.a" is not found in "com.ab,com.c".
        val packNames = getAppAuthPackageNames().split(',')
        return packNames.contains(packageName)
    }

    // 新增一条授权包名
    fun addAuthorizedPackage(packageName: String) {
        val packNames = getAppAuthPackageNames()
        // An empty stored list is not split, so no empty entry enters the set.
        val packSet = if (packNames.isEmpty()) {
            HashSet<String>()
        } else {
            HashSet(packNames.split(','))
        }
        // The set makes a repeat add harmless. For example, stored "a,b" plus "a" stays {a,b}.
        packSet.add(packageName)

        var resultString = ""
        packSet.iterator().forEach {
            resultString += "$it,"
        }
        // This drops the trailing comma. The set always holds at least packageName, so the string
        // is never empty here. For example, {a,b,c} joins to "a,b,c," and becomes "a,b,c", in the
        // HashSet's iteration order.
        resultString = resultString.substring(0, resultString.length - 1)
        PrefsHelper.saveAuthPackageNames(FlymeAccountHelper.application, resultString,
            FlymeAccountHelper.getAccountSharedPreferencesFileName())
    }

    // 获取授权范围
    suspend fun getAvailableScope(clientId: String): String {
        // 从缓存中获取
        val application = FlymeAccountHelper.application
        // This reads the account-specific file that fetchAvailableScope writes. A non-empty entry
        // for clientId is returned with no network call.
        val tempAvailableScopesData = PrefsHelper.getPref(application, KEY_AVAILABLE_SCOPE_TEXT,
            FlymeAccountHelper.getAccountSharedPreferencesFileName(FlymeAccountHelper.getFlymeAccountId()))
        val availableScopesData =
            if (tempAvailableScopesData != null && tempAvailableScopesData.isNotEmpty()) {
                AvailableScopesData.Parser.parse(tempAvailableScopesData)
            } else {
                null
            }
        var availableScope =
            if (availableScopesData != null && availableScopesData.code == SUCCESS_CODE && availableScopesData.availableScopesMap.isNotEmpty()) {
                availableScopesData.availableScopesMap[clientId]
            } else {
                null
            }
        if (availableScope != null && availableScope.isNotEmpty()) {
            Logger.v(TAG, "getAvailableScope return local available scope: $availableScope")
            return availableScope
        }

        // 从协程域中获取
        return CoroutineLauncher.runSuspend {
            // If the fetch fails, the account token is refreshed once and the fetch retried. If
            // the refresh fails, its code and message replace those of the fetch result.
            var result = fetchAvailableScope()

            if (result.code != SUCCESS_CODE) {
                Logger.d(TAG, "getAvailableScope first result code: ${result.code}, message: ${result.message}")
                val authTokenData = AuthTokenController2.refreshAccessToken()

                if (authTokenData.code == SUCCESS_CODE) {
                    result = fetchAvailableScope()
                } else {
                    result.code = authTokenData.code
                    result.message = authTokenData.message

                    Logger.e(TAG, "getAvailableScope second result code: ${result.code}, message: ${result.message}")
                }
            }

            availableScope = result.availableScopesMap[clientId]
            // When there is no entry for clientId, including after both attempts fail, this falls
            // back to the basic scope resource, so a string is returned instead of null.
            if (availableScope.isNullOrEmpty()) {
                availableScope = application.resources.getString(R.string.available_scope_basic)
            }
            Logger.d(TAG, "getAvailableScope return $availableScope")

            availableScope!!
        }
    }


}
