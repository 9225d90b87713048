/*
 * Keeps the signed-in account's profile as one JSON record, encrypted with accountDataKey and
 * stored through AccountManagerHelper, and provides readers, writers and removal for it.
 * initialize must run first: it sets application, builds the AuthConfig endpoints from the host
 * setting, loads the key through JNIUtils and assigns the controllers. All of these are lateinit
 * fields that throw if read before that. Writes go from createAccountInfo to updateAccountAllInfo:
 * new values are merged into the decrypted current record, which is then saved. Reads go from
 * getAccountInfo through JSONObject to optString, and removeAccount logs out through the
 * controllers.
 */
package com.alnovia.auto.account.core.helper

import android.app.Application
import android.provider.Settings
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.account.core.authenticator.AccountData
import com.alnovia.auto.account.core.authenticator.AccountManagerHelper
import com.alnovia.auto.account.core.crypto.CryptoUtil
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.jni.JNIUtils
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.mask.PrivacyMasker
import com.alnovia.auto.account.core.network.AppChecker
import com.alnovia.auto.account.core.remote.AppAuthController
import com.alnovia.auto.account.core.remote.AuthTokenController2
import com.alnovia.auto.account.core.remote.BindController
import com.alnovia.auto.account.core.remote.DownloadImageController
import com.alnovia.auto.account.core.remote.LoginController
import com.alnovia.auto.account.core.remote.UserInfoController
import com.alnovia.auto.account.core.remote.VerificationCodeLoginController
import org.json.JSONObject

/**
 * FlymeAccountHelper，核心功能帮助类
 */
object FlymeAccountHelper {

    /**
     * Key handed to CryptoUtil for every encrypt and decrypt of the stored record; it is set only
     * by initialize.
     */
    lateinit var accountDataKey: String
    lateinit var authTokenController: AuthTokenController2
    lateinit var accountInfoController: UserInfoController
    lateinit var verificationCodeLoginController: VerificationCodeLoginController
    lateinit var downloadImageController: DownloadImageController
    lateinit var bindController: BindController
    lateinit var loginController: LoginController
    lateinit var appAuthController: AppAuthController
    lateinit var application: Application
    lateinit var partnerDependent: IPartnerDependent

    /**
     * Mirrors the flag last passed to initialize; initConfig reads its parameter, not this field.
     */
    var testEnvironment = false

    private const val TAG_HELPER = "AccountCore-FlymeAccountHelper"
    /**
     * Name of the Settings.Global entry that initConfig reads for the server base URL.
     */
    const val HOST_KEY = "FLYME_ACCOUNT_HOST"

    /**
     * JSON keys inside the decrypted account record; if one is renamed, fields saved under the old
     * key read back as empty strings.
     */
    private const val KEY_FLYME_ID = "flyme_id"
    private const val KEY_REMEMBER_ME = "remember_me"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_NICKNAME = "nickname"
    private const val KEY_PHONE = "phone_text"
    private const val KEY_AVATAR = "icon_url"


    fun getAccountAccessToken(): String {
        // A missing record returns "" before any parsing, and a record without access_token yields
        // "" from optString; the token is only logged masked.
        return JSONObject(getAccountInfo() ?: return "").optString(KEY_ACCESS_TOKEN).apply {
            Logger.info(
                TAG_HELPER, "getAccountAccessToken: ${PrivacyMasker.maskString(this)}"
            )
        }
    }

    fun getAccountSharedPreferencesFileName(): String? {
        return getAccountSharedPreferencesFileName(getFlymeAccountId())
    }

    /**
     * Builds a per-account name, e.g. flymeId "123" gives "_flyme_account_123"; an empty id gives
     * null, and getFlymeAccountId returns one when no id is cached.
     */
    fun getAccountSharedPreferencesFileName(flymeId: String): String? {
        if (flymeId.isEmpty()) {
            Logger.warn(TAG_HELPER,"getAccountSharedPreferencesFileName fail, flymeId is null")
            return null
        }
        return "_flyme_account_$flymeId".apply {
            Logger.info(TAG_HELPER, "getAccountSharedPreferencesFileName: $this")
        }
    }

    /**
     * Passes accessToken and phone as null so their stored values are kept; loginUrl fills the
     * avatar slot and is saved under icon_url.
     */
    fun createAccountInfoWith(rememberMe: String?, nickName: String?, loginUrl: String?, flymeId: String?): String? {
        return createAccountInfo(rememberMe, null, null, nickName, loginUrl, flymeId)
    }

    fun createAccountInfo(
        rememberMe: String?, accessToken: String?, phone: String?, nickName: String?, avatar: String?,
        flymeId: String?
    ): String? {
        Logger.info(
            TAG_HELPER,
            "createAccountInfo start, rememberMe: $rememberMe, accessToken: ${PrivacyMasker.maskString(accessToken)}, phoneText: $phone, nickname: ${PrivacyMasker.maskString(nickName)}, iconUrl: $avatar"
        )
        // Starts from the current decrypted record so fields passed as null keep their stored
        // values; with nothing stored it starts from an empty object.
        var entity: JSONObject =
            getAccountInfo()?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
                ?: JSONObject()
        // 若 flymeId 变化，放弃旧数据
        entity.optString(KEY_FLYME_ID)
            .takeIf { it.isNotEmpty() && !flymeId.isNullOrEmpty() && flymeId != it }
            ?.let { entity = JSONObject() }
        // Example: from a stored {flyme_id: A, nickname: x}, a call with flymeId B and nickname
        // null yields {flyme_id: B}, while flymeId A with nickname y yields {flyme_id: A,
        // nickname: y}; a null or empty flymeId never resets the record.
        flymeId?.also { entity.put(KEY_FLYME_ID, it) }

        // Only non-null arguments overwrite, so a field cannot be removed here; passing an empty
        // string is the way to blank one.
        rememberMe?.also { entity.put(KEY_REMEMBER_ME, it) }
        accessToken?.also { entity.put(KEY_ACCESS_TOKEN, it) }
        phone?.also { entity.put(KEY_PHONE, it) }
        nickName?.also { entity.put(KEY_NICKNAME, it) }
        avatar?.also { entity.put(KEY_AVATAR, it) }

        Logger.debug(TAG_HELPER, "createAccountInfo success")
        // Returns the whole merged record encrypted, without saving it; updateAccountInfo passes
        // the result on to updateAccountAllInfo.
        return CryptoUtil.encrypt(entity.toString(), accountDataKey)
    }



    fun initialize(application: Application, dependent: IPartnerDependent, testEnvironment: Boolean) {
        this.testEnvironment  = testEnvironment
        // application must be set before initConfig, which reads its contentResolver.
        this.application = application
        initConfig(testEnvironment)
        partnerDependent = dependent
        // A failure to load the key is logged and swallowed, so initController still runs while
        // accountDataKey stays unassigned.
        try {
            accountDataKey = JNIUtils.getAccountDataKey()
            Logger.debug(TAG_HELPER,"initData success")
        } catch (e: Throwable) {
            Logger.error(TAG_HELPER,"initData error, " + e.message)
            e.printStackTrace()
        }
        initController()
    }

    /**
     * Update account information, including access token, phone text, nickname and icon url
     * @param flymeId flyme id
     * @param accessToken access token
     * @param phone phone text
     * @param nickname nickname
     * @param iconUrl icon url
     */
    fun updateAccountInfo(
        flymeId: String, accessToken: String? = null, phone: String? = null, nickname: String? = null,
        iconUrl: String? = null
    ) {
        Logger.info(
            TAG_HELPER,
            "updateAccountInfo start, flymeId: $flymeId, rememberMe: null, accessToken: ${PrivacyMasker.maskString(accessToken)}, phoneText: $phone, nickname: ${PrivacyMasker.maskString(nickname)}, iconUrl: $iconUrl"
        )
        // rememberMe is passed as null so the stored value survives the update.
        val accountInfo = createAccountInfo(null, accessToken, phone, nickname, iconUrl, flymeId)
        updateAccountAllInfo(flymeId, accountInfo)
        Logger.debug(TAG_HELPER, "updateAccountInfo success")
    }

    /**
     * Store the flyme id and the encrypted account information at once
     * @param flymeId flyme id
     * @param accountInfo account complete information
     */
    fun updateAccountAllInfo(flymeId: String, accountInfo: String?) {
        // Id and encrypted record are saved together in one AccountData.
        AccountManagerHelper.saveAccountData(AccountData().apply {
            this.flymeId = flymeId
            this.flymeInfo = accountInfo
        })
        Logger.debug(TAG_HELPER, "updateAccountAllInfo success")
    }

    fun getAccountIconUrl(): String {
        return JSONObject(getAccountInfo() ?: return "").optString(KEY_AVATAR).apply {
            Logger.info(TAG_HELPER, "getAccountIconUrl: $this")
        }
    }

    fun getFlymeAccountId(): String {
        // A missing cached id becomes "", which removeAccount and
        // getAccountSharedPreferencesFileName test with isEmpty to mean no account.
        val flymeId = AccountManagerHelper.cachedData.flymeId
        Logger.info(TAG_HELPER, "getFlymeAccountId: $flymeId")
        return flymeId ?: ""
    }

    fun getAccountInfo(): String? {
        val flymeInfo = AccountManagerHelper.cachedData.flymeInfo
        // Null or empty stored data returns null, which each getter turns into ""; otherwise the
        // ciphertext is decrypted with accountDataKey.
        return if (flymeInfo.isNullOrEmpty()) {
            Logger.warn(TAG_HELPER, "getAccountInfo error, account info is null")
            null
        } else {
            CryptoUtil.decrypt(flymeInfo, accountDataKey)
        }
    }

    fun getAccountNickName(): String {
        return JSONObject(getAccountInfo() ?: return "").optString(KEY_NICKNAME).apply {
            Logger.info(TAG_HELPER, "getAccountNickName: $this")
        }
    }

    fun getAccountPhoneText(): String {
        return JSONObject(getAccountInfo() ?: return "").optString(KEY_PHONE).apply {
            Logger.info(TAG_HELPER, "getAccountPhoneText: $this")
        }
    }

    fun getAccountRememberMe(): String {
        return JSONObject(getAccountInfo() ?: return "").optString(KEY_REMEMBER_ME).apply {
            Logger.info(TAG_HELPER, "getAccountRememberMe: $this")
        }
    }

    fun removeAccountInfo() {
        // The id is read before cleanFlymeAccountData runs and is then passed to removeLoginData.
        val flymeId = getFlymeAccountId()
        Logger.info(TAG_HELPER, "removeAccountInfo start, flymeId: $flymeId")
        AccountManagerHelper.cleanFlymeAccountData(AccountManagerHelper.getCurrentAccount())
        loginController.removeLoginData(flymeId)
        Logger.debug(TAG_HELPER, "removeAccountInfo success")
    }

    /**
     * Returns false without calling logout when there is no account id, no app-authorised
     * packages, or AppChecker reports unavailable; otherwise it returns the logout result.
     */
    suspend fun removeAccount(): Boolean {
        if (getFlymeAccountId().isEmpty()) {
            Logger.warn(TAG_HELPER, "call deactivateAccount , can't logged.")
            return false
        }
        val pkgNames = appAuthController.getAppAuthPackageNames()
        Logger.debug(TAG_HELPER, "call deactivateAccount, pkgNames notEmpty？: ${pkgNames.isNotEmpty()}")
        if (pkgNames.isEmpty()) {
            Logger.warn(TAG_HELPER, "call deactivateAccount, can't exec")
            return false
        }
        if (!AppChecker.isAvailable(application)) {
            Logger.warn(TAG_HELPER, "call deactivateAccount, can't exec")
            return false
        }
        val logoutRes = loginController.logout()
        Logger.debug(TAG_HELPER, "call deactivateAccount, logoutData: $logoutRes")
        // App auth tokens are cleared only after a successful logout, so a failed logout leaves
        // them in place.
        if (logoutRes.result) {
            appAuthController.clearAppAuthToken()
        }
        return logoutRes.result
    }

    private fun initController() {
        // Singleton objects are assigned as they are, while AuthTokenController2 and
        // UserInfoController get new instances on each initialize call.
        appAuthController = AppAuthController
        authTokenController = AuthTokenController2()
        accountInfoController = UserInfoController()
        verificationCodeLoginController = VerificationCodeLoginController
        downloadImageController = DownloadImageController
        bindController = BindController
        loginController = LoginController
        Logger.debug(TAG_HELPER, "initController success")
    }

    private fun initConfig(testEnvironment: Boolean) {
        // Settings.Global HOST_KEY, when set, points the account server elsewhere (e.g. a local server).
        AuthConfig.baseUrl = Settings.Global.getString(application.contentResolver, HOST_KEY) ?: "http://192.168.137.1:8080"
        // Each endpoint field is baseUrl plus a fixed path, so all of them follow the host chosen
        // above; the test branch also logs a warning.
        if (testEnvironment) {
            AuthConfig.authToken = "${AuthConfig.baseUrl}/oauth/token"
            AuthConfig.refreshToken = "${AuthConfig.baseUrl}/oauth/clients/available_scopes"
            AuthConfig.openId = "${AuthConfig.baseUrl}/oauth/clients/auto/uberauth"
            AuthConfig.userId = "${AuthConfig.baseUrl}/uc/oauth/member/getBasicInfo"
            AuthConfig.deviceName = "${AuthConfig.baseUrl}/auto/flyme/sms/vcode"
            AuthConfig.sessionId = "${AuthConfig.baseUrl}/auto/flyme/queryFlymeBindStatus"
            AuthConfig.clientVersion = "${AuthConfig.baseUrl}/auto/flyme/login"
            AuthConfig.packageName = "${AuthConfig.baseUrl}/auto/oauth/flyme/logout"
            Logger.warn(TAG_HELPER, "******* IMPORTANT ******, You are in test environment for all Flyme service")
        } else {
            AuthConfig.authToken = "${AuthConfig.baseUrl}/oauth/token"
            AuthConfig.refreshToken = "${AuthConfig.baseUrl}/oauth/clients/available_scopes"
            AuthConfig.openId = "${AuthConfig.baseUrl}/oauth/clients/auto/uberauth"
            AuthConfig.userId = "${AuthConfig.baseUrl}/uc/oauth/member/getBasicInfo"
            AuthConfig.deviceName = "${AuthConfig.baseUrl}/auto/flyme/sms/vcode"
            AuthConfig.sessionId = "${AuthConfig.baseUrl}/auto/flyme/queryFlymeBindStatus"
            AuthConfig.clientVersion = "${AuthConfig.baseUrl}/auto/flyme/login"
            AuthConfig.packageName = "${AuthConfig.baseUrl}/auto/oauth/flyme/logout"
        }
    }

}
