/*
 * Acts as the platform account authenticator, answering AccountManager requests to bind an account
 * and to hand out tokens. addAccount reads a JSON payload from the options bundle, checks the
 * caller's package against its uid, and passes the parsed ids and info strings to a login call.
 * getAuthToken validates the caller, runs a chain of access checks, then picks a token source by
 * the token_brand option. At many steps it returns a bundle whose KEY_INTENT is a login, bind or
 * grant screen for the caller to launch instead of a token. Error replies are built by
 * createErrorBundle, and the remaining callbacks only log and return null or a fixed answer.
 */
package com.alnovia.auto.account.core.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.alnovia.auto.account.core.R
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.appinfo.AppUtils
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.mask.PrivacyMasker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Arrays

/**
 * mContext is used for the package-to-uid check, the system-app check and the token-expired toast.
 */
internal class AccountAuthenticator(val mContext: Context) : AbstractAccountAuthenticator(mContext) {

    /**
     * Returning null offers no properties screen; the call is only logged.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {
        Logger.i(TAG_ACCOUNT, "editProperties:$accountType")
        return null
    }

    /**
     * 添加账号：实现绑定登录逻辑
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?, requiredFeatures: Array<out String>?, options: Bundle?): Bundle? {
        // Checks run in order and the first failure returns an error bundle with code 7; callers
        // must pass callerUid, androidPackageName and info in options, and a call without options
        // is refused outright.
        Logger.i(TAG_ACCOUNT, "addAccount")
        if (null == response || accountType.isNullOrEmpty() || null == options) {
            val msg = "Illegal parameter, response:$response, accountType:$accountType, authTokenType:$authTokenType, options:$options"
            Logger.e(TAG_ACCOUNT, "addAccount fail, $msg")
            return createErrorBundle(7, msg)
        }
        val uid = options.getInt("callerUid")
        val packageName = options.getString("androidPackageName")
        // The request is refused unless AppUtils.isPackageOfUid accepts the pair of callerUid and
        // androidPackageName.
        if (packageName.isNullOrEmpty() || !AppUtils.isPackageOfUid(mContext, uid, packageName)) {
            val msg = "Illegal package name $packageName"
            Logger.i(TAG_ACCOUNT, "addAccount fail, $msg")
            return createErrorBundle(7, msg)
        }
        val accountInfo = options.getString("info")
        if (accountInfo.isNullOrEmpty()) {
            val msg = "Illegal parameter, accountInfo is null"
            Logger.e(TAG_ACCOUNT, "addAccount fail, $msg")
            return createErrorBundle(7, msg)
        }
        // The info string is parsed as JSON; optString yields an empty string for a missing key,
        // so only partner_id is required and the other three fields may arrive empty.
        val jsonObject = JSONObject(accountInfo)
        val partnerAccountId = jsonObject.optString("partner_id")
        val partnerAccountInfo = jsonObject.optString("partner_info")
        val flymeAccountId = jsonObject.optString("flyme_id")
        val flymeAccountInfo = jsonObject.optString("flyme_info")
        if (partnerAccountId.isEmpty()) {
            val msg = "Illegal parameter, partnerAccountId is null"
            Logger.e(TAG_ACCOUNT, "addAccount fail, $msg")
            return createErrorBundle(7, msg)
        }
        Logger.i(TAG_ACCOUNT, "ready addAccount, partnerAccountId:$partnerAccountId, partnerAccountInfo:${PrivacyMasker.maskNickname(partnerAccountInfo)}, flymeAccountId:$flymeAccountId, flymeAccountInfo:$flymeAccountInfo")
        // Any exception from login is caught and turned into an error bundle with code 1 carrying
        // the exception message; on success only result=true is returned, with no account name or
        // type.
        return try {
            FlymeAccountManager.login(partnerAccountId, partnerAccountInfo, flymeAccountId, flymeAccountInfo)
            Logger.i(TAG_ACCOUNT, "addAccount complete")
            Bundle().apply {
                putBoolean("result", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG_ACCOUNT, "addAccount error, ${e.message}")
            createErrorBundle(1, e.message.toString())
        }
    }

    /**
     * 获取token
     */
    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? {
        // Works in three stages: argument checks, a security check that yields a Pair, and token
        // retrieval by brand. authTokenType must be non-null here because it is later passed to
        // the grant screen and the token controller.
        if (null == response || null == account || null == authTokenType || null == options) {
            val msg = "Illegal parameter, response:$response, account:$account, options:$options"
            Logger.e(TAG_ACCOUNT, "getAuthToken error, $msg")
            return createErrorBundle(7, msg)
        }
        val uid = options.getInt("callerUid")
        val pid = options.getInt("callerPid")
        val packageName = options.getString("androidPackageName")
        val refresh = options.getBoolean("refresh")
        // token_brand defaults to 1 when absent; brand 1 requires app_id, brand 2 goes through the
        // partner token call, and any other value ends in an error with code 6.
        val tokenBrand = options.getInt("token_brand", 1)
        val appType = options.getString("app_type")
        val appId = options.getString("app_id")
        val password = options.getString("password")
        // Bundle.getInt returns 0 for an absent key, so a uid or pid of 0 is treated as not
        // supplied.
        if ((uid == 0 || pid == 0) || packageName.isNullOrEmpty()) {
            val msg = "Illegal parameter, uid:$uid, pid:$pid, packageName:$packageName"
            Logger.e(TAG_ACCOUNT, "getAuthToken error, $msg")
            return createErrorBundle(7, msg)
        }
        if (tokenBrand == 1 && appId.isNullOrEmpty()) {
            val msg = "Illegal parameter, appId:$appId is invalid, it must be provided when requesting flyme token."
            Logger.e(TAG_ACCOUNT, "getAuthToken error, $msg")
            return createErrorBundle(7, msg)
        }
        Logger.i(TAG_ACCOUNT, "getAuthToken, tokenBrand:$tokenBrand, authTokenType:$authTokenType, uid:$uid, pid:$pid, packageName:$packageName, refresh:$refresh, appId:$appId, appType:$appType")
        // This runs before any check on the caller: while the partner side is not logged in, every
        // caller gets the login intent instead of a token.
        if (!AccountManagerHelper.isPartnerLoggedIn()) {
            Logger.d(TAG_ACCOUNT, "getAuthToken fail, partner not logged in")
            val intent = FlymeAccountHelper.partnerDependent.getLoginIntent()
            return Bundle().apply {
                putParcelable(AccountManager.KEY_INTENT, intent)
            }
        }
        //安全校验
        val accountName = account.name
        // Each branch yields first as whether the caller may go on and second as the bundle to
        // return otherwise. Order matters: system apps, and first-party apps whose name and
        // password match, pass before the brand is looked at, so only they may request brand 2.
        // Example: a non-system app with appType null and brand 1 skips the brand-2 denial and
        // reaches the grant check.
        val pair: Pair<Boolean, Bundle?> = if (!AppUtils.isPackageOfUid(mContext, uid, packageName)) {
            Logger.e(TAG_ACCOUNT, "securityCheck fail, PackageName does not match UID")
            false to createErrorBundle(7, "PackageName does not match UID")
        } else if (AppUtils.isSystemApp(mContext, packageName)) {
            Logger.i(TAG_ACCOUNT, "securityCheck success, $packageName is system app")
            true to null
        } else if (appType == "APP_TYPE_FLYME") {
            // 第一方应用：校验账号名和密码与登录态一致
            val cachedData = AccountManagerHelper.cachedData
            // cachedData holds the logged-in name and password; the caller's Account.name and
            // password option must both equal them, and since == is used on nullable strings, a
            // null password matches only a null cached password.
            if (accountName != cachedData.name) {
                val msg = "the account name:$accountName passed in is different from the login name"
                Logger.e(TAG_ACCOUNT, "securityCheck fail, $msg")
                false to createErrorBundle(7, msg)
            } else if (password == cachedData.password) {
                true to null
            } else {
                val msg = "the account password passed in is different from the login password"
                Logger.e(TAG_ACCOUNT, "securityCheck fail, $msg")
                false to createErrorBundle(7, msg)
            }
        } else if (tokenBrand == 2) {
            Logger.e(TAG_ACCOUNT, "securityCheck fail, Insufficient permissions")
            false to createErrorBundle(7, "Insufficient permissions")
        } else if (appType != "APP_TYPE_FLYME") {
            // 三方应用未授权时返回授权页面
            if (!FlymeAccountHelper.appAuthController.hasAuthorizedPackage(packageName)) {
                val bundle = Bundle()
                val intent = FlymeAccountHelper.partnerDependent.getAuthGrantIntent()
                intent.putExtra("authenticator_types", authTokenType)
                intent.putExtra("androidPackageName", packageName)
                bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                false to bundle
            } else {
                true to null
            }
        } else {
            true to null
        }
        // Every denying branch above supplies a bundle, so this returns the error or grant intent
        // chosen there.
        if (!pair.first && pair.second != null) {
            return pair.second!!
        }
        val result = Bundle()
        // authToken is a val assigned exactly once in each branch that continues; branches that
        // return early need not assign it.
        val authToken: String?
        when (tokenBrand) {
            2 -> {
                // getPartnerAuthToken returns a status and token pair; only status 200 yields a
                // token, and any other status sends the caller to the login screen.
                val pair = FlymeAccountHelper.partnerDependent.getPartnerAuthToken(options)
                when (pair.first) {
                    200 -> {
                        authToken = pair.second
                        // cachedData.name must be non-null here, or !! throws.
                        result.putString(AccountManager.KEY_ACCOUNT_NAME, AccountManagerHelper.cachedData.name!!)
                    }
                    else -> {
                        Logger.e(TAG_ACCOUNT, "getPartnerAuthToken error, $pair")
                        val intent = FlymeAccountHelper.partnerDependent.getLoginIntent()
                        val bundle = Bundle()
                        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                        return bundle
                    }
                }
            }
            1 -> {
                val realAppId = appId ?: ""
                // When the partner side blocks this token, a token-expired toast is launched on a
                // coroutine and the caller gets the login intent; no token is fetched.
                if (FlymeAccountHelper.partnerDependent.blockFlymeAuth()) {
                    Logger.d(TAG_ACCOUNT, "call getFlymeAuthToken, block account auth. ")
                    CoroutineLauncher.launch { showTokenExpired() }
                    val intent = FlymeAccountHelper.partnerDependent.getLoginIntent()
                    val bundle = Bundle()
                    bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                    return bundle
                }
                // The order of checks on the result matters: the AuthConfig need-login code first,
                // then isFlymeLoggedIn(), then codes 99003 and 99004, then any non-200 code.
                // Example: code 99003 while isFlymeLoggedIn() is false returns the bind intent
                // from the login-state check without calling removeAccountInfo.
                val data = FlymeAccountHelper.appAuthController.getAppAuthToken(refresh, realAppId, packageName, authTokenType)
                Logger.d(TAG_ACCOUNT, "getFlymeAuthToken appAuthTokenData=$data")
                //分方账号未登录
                if (data.code == (AuthConfig.needLoginError.first)) {
                    Logger.w(TAG_ACCOUNT, "getFlymeAuthToken fail, partner not logged in")
                    CoroutineLauncher.launch { showTokenExpired() }
                    val intent = FlymeAccountHelper.partnerDependent.getLoginIntent()
                    val bundle = Bundle()
                    bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                    return bundle
                }
                //Flyme未登录，弹Flyme登录提醒窗
                if (!AccountManagerHelper.isFlymeLoggedIn()) {
                    Logger.w(TAG_ACCOUNT, "getFlymeAuthToken fail, flyme not logged in")
                    val intent = FlymeAccountHelper.partnerDependent.getBindFlymeIntent()
                    val bundle = Bundle()
                    bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                    return bundle
                }
                if (data.code == 99003) {
                    Logger.d(TAG_ACCOUNT, "getFlymeAuthToken Account has been canceled")
                    // Code 99003 is logged as a canceled account, so the stored account info is
                    // cleared before the caller is sent to the bind screen.
                    FlymeAccountHelper.removeAccountInfo()
                    val intent = FlymeAccountHelper.partnerDependent.getBindFlymeIntent()
                    val bundle = Bundle()
                    bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                    return bundle
                } else if (data.code == 99004) {
                    Logger.d(TAG_ACCOUNT, "getFlymeAuthToken refresh access token fail")
                    // 返回flyme号未登录 公用的一个 弹该提示
                    val intent = FlymeAccountHelper.partnerDependent.getBindFlymeIntent()
                    val bundle = Bundle()
                    bundle.putParcelable(AccountManager.KEY_INTENT, intent)
                    return bundle
                } else if (data.code != 200) {
                    Logger.e(TAG_ACCOUNT, "getFlymeAuthToken error, ${data.message}")
                    return createErrorBundle(9, data.message)
                }
                result.putString(AccountManager.KEY_ACCOUNT_NAME, AccountManagerHelper.cachedData.name!!)
                authToken = data.accessToken
            }
            else -> {
                return createErrorBundle(6, "illegal token brand")
            }
        }
        // Both brands reach here with authToken set and KEY_ACCOUNT_NAME taken from the cached
        // name; the account type echoes the caller's Account and the package name comes from
        // options.
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken)//注意authtoken是token
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        result.putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, packageName)
        return result
    }

    /**
     * No label is supplied for any token type; null is returned after logging.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String? {
        Logger.i(TAG_ACCOUNT, "getAuthTokenLabel:$authTokenType")
        return null
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? {
        Logger.i(TAG_ACCOUNT, "updateCredentials:$account")
        return null
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        Logger.i(TAG_ACCOUNT, "hasFeatures:${Arrays.toString(features)}")
        // True only when exactly one feature is requested and it equals oauth2.0; null, an empty
        // array or any extra entry gives false, e.g. [oauth2.0, x] yields false.
        val isConMatch = features != null && features.size == 1 && features[0] == "oauth2.0"
        return Bundle().apply {
            putBoolean(AccountManager.KEY_BOOLEAN_RESULT, isConMatch)
        }
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? {
        Logger.i(TAG_ACCOUNT, "confirmCredentials:$account")
        return null
    }

    /**
     * Toast.makeText needs a Looper thread, so the toast is shown on the main thread.
     */
    private suspend fun showTokenExpired() = withContext(Dispatchers.Main) {
        Toast.makeText(mContext, mContext.getString(R.string.token_expired), Toast.LENGTH_SHORT).show()
    }

    /**
     * Every error reply in this class is built here, placing the numeric code and message under
     * the platform's error keys; errorMsg is stored as given, even when null.
     */
    private fun createErrorBundle(errorCode: Int, errorMsg: String?): Bundle {
        return Bundle().apply {
            putInt(AccountManager.KEY_ERROR_CODE, errorCode)
            putString(AccountManager.KEY_ERROR_MESSAGE, errorMsg)
        }
    }

    companion object {
        private const val TAG_ACCOUNT = "AccountCore-AccountAuthenticator"
    }
}
