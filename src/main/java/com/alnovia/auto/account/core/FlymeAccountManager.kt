/*
 * Exposes static account operations to partner apps: sending verification codes, Flyme login and
 * binding, partner account storage, logout and app authorization. The work is delegated to the
 * FlymeAccountHelper controllers and to AccountManagerHelper storage. init must run first, because
 * most calls later read FlymeAccountHelper.application, accountDataKey or its controllers.
 * Callback-style methods do their work inside CoroutineLauncher and pass the code and message on,
 * with 200 meaning success; suspend methods return their result directly. Partner info is
 * encrypted with accountDataKey when saved and decrypted with the same key when read. Login and
 * logout results go out to the listener lists kept in the companion object and through an
 * AccountChangeNotifier broadcast.
 */
package com.alnovia.auto.account.core

import android.app.Application
import android.graphics.Bitmap
import com.alnovia.auto.account.core.authenticator.AccountData
import com.alnovia.auto.account.core.authenticator.AccountManagerHelper
import com.alnovia.auto.account.core.coroutine.CoroutineLauncher
import com.alnovia.auto.account.core.crypto.CryptoUtil
import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.image.IconCache
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.mask.PrivacyMasker
import com.alnovia.auto.account.core.notify.AccountChangeNotifier
import com.alnovia.auto.account.core.notify.AccountEventType
import kotlin.DeprecationLevel
import org.json.JSONObject

class FlymeAccountManager {

    companion object {
        private const val TAG = "AccountCore-FlymeAccountManager"

        /**
         * An ArrayList does not deduplicate: a listener added twice is called twice per login, and
         * one remove call drops only its first occurrence.
         */
        private val mLoginListeners = ArrayList<ILoginListener>()

        private val mLogoutListeners = ArrayList<ILogoutListener>()

        /**
         *  初始化接口，后续的所有功能使用前需要先初始化。
         *  @param partnerDependent 合作伙伴应用依赖数据
         *  @return 操作是否成功
         */
        @JvmStatic
        @JvmOverloads
        fun init(application: Application, partnerDependent: IPartnerDependent, isDebug: Boolean = false): Boolean {
            // Logger is set up before the first log call in init, so the init messages below go
            // through the configured logger.
            Logger.setup(application)
            Logger.info(TAG, "init start, version: 2.0.1, build: 202511041144")
            AccountManagerHelper.init(application)
            // Later calls read FlymeAccountHelper.application, accountDataKey and the controllers,
            // so they rely on this call having run.
            FlymeAccountHelper.initialize(application, partnerDependent, isDebug)
            Logger.info(TAG, "init success")
            // init returns true on every path that reaches this line; it reports no failure
            // through its return value.
            return true
        }

        /**
         *  请求验证码
         *  @param phone 手机号
         */
        @JvmStatic
        fun sendVerificationCode(phone: String, callback: ISendVerificationCodeCallback) {
            Logger.info(TAG, "sendVerificationCode start")
            // The method returns at once; the callback runs later from inside the launched
            // coroutine, on whatever thread CoroutineLauncher uses.
            CoroutineLauncher.launch {
                val sendLoginVerificationCodeData =
                    FlymeAccountHelper.verificationCodeLoginController.sendVerificationCode(phone)
                // Only code 200 counts as success here, and the branch changes only the log level:
                // the callback gets the same code and message either way.
                if (sendLoginVerificationCodeData.code != 200) {
                    Logger.error(TAG, "sendVerificationCode error, sendLoginVerificationCodeData:$sendLoginVerificationCodeData")
                } else {
                    Logger.info(TAG, "sendVerificationCode success, sendLoginVerificationCodeData:$sendLoginVerificationCodeData")
                }
                callback.onResult(sendLoginVerificationCodeData.code, sendLoginVerificationCodeData.message)
            }
        }

        /**
         * 2.0弃用，请使用云API实现
         */
        @Deprecated(message = "Replaced by OneOS server api since Flyme Auto 2.0", level = DeprecationLevel.HIDDEN)
        @JvmStatic
        @JvmOverloads
        fun requestBindFlyme(
            partnerAccessToken: String = "",
            phone: String,
            verificationCode: String,
            callback: IRequestBindFlymeCallback
        ) {
            Logger.info(TAG, "requestBindFlyme start")
            CoroutineLauncher.launch {
                // partnerAccessToken defaults to an empty string, and that changes how the bind
                // flag is judged below.
                val bindData = FlymeAccountHelper.bindController.bindAccount(partnerAccessToken, phone, verificationCode)
                if (bindData.code != 200) {
                    Logger.error(TAG, "requestBindFlyme fail, bindData:$bindData")
                    callback.onResult(bindData.code, bindData.message, null, null)
                } else if (partnerAccessToken.isNotEmpty() && !bindData.bind) {
                    Logger.error(TAG, "requestBindFlyme fail, bindData:$bindData")
                    callback.onResult(bindData.code, bindData.message + ", bind is false", null, null)
                } else {
                    Logger.info(
                        TAG,
                        "requestBindFlyme success, bind:${bindData.bind}  userId=${bindData.userId} thirdNickName=${PrivacyMasker.maskString(bindData.thirdNickName)}"
                    )
                    // userId is turned into a string once and used both as the id passed to the
                    // callback and as flymeId inside the account info string.
                    val flymeAccountId = bindData.userId.toString()
                    val flymeAccountInfo = FlymeAccountHelper.createAccountInfoWith(
                        rememberMe = bindData.rememberMe,
                        nickName = bindData.nickName,
                        loginUrl = bindData.icon,
                        flymeId = flymeAccountId
                    )
                    callback.onResult(bindData.code, bindData.message, flymeAccountId, flymeAccountInfo)
                }
            }
        }

        /**
         * 保存Flyme账号信息，并通知账号绑定
         */
        @JvmStatic
        fun executeBindFlyme(
            flymeAccountId: String,
            flymeAccountInfo: String
        ): Boolean {
            // The account data is stored before the TYPE_FLYME_BIND notification is sent, so a
            // receiver that reacts to the event can read the new values.
            FlymeAccountHelper.updateAccountAllInfo(flymeAccountId, flymeAccountInfo)
            AccountChangeNotifier.notifyAccountChanged(
                FlymeAccountHelper.application,
                AccountEventType.TYPE_FLYME_BIND
            )
            // The result is always true; executeBindFlyme has no return path that reports failure.
            return true
        }

        /**
         * 2.0弃用，请使用云API实现
         */
        @Deprecated(message = "Replaced by OneOS server api since Flyme Auto 2.0", level = DeprecationLevel.HIDDEN)
        @JvmStatic
        fun requestUnbindFlyme(callback: IRequestUnbindFlymeCallback) {
            Logger.info(TAG, "requestUnbindFlyme start")
            CoroutineLauncher.launch {
                val unbindData = FlymeAccountHelper.bindController.unbindAccount()
                if (unbindData.code != 200) {
                    Logger.error(TAG, "requestUnbindFlyme error, unbindData:$unbindData")
                } else {
                    Logger.info(TAG, "requestUnbindFlyme success, unbindData:$unbindData")
                }
                callback.onResult(unbindData.code, unbindData.message)
            }
        }

        /**
         * 删除Flyme账号信息，并通知账号解绑
         */
        @JvmStatic
        fun executeUnbindFlyme(): Boolean {
            // The stored Flyme info is removed before TYPE_FLYME_UNBIND is sent, in the same order
            // as executeBindFlyme.
            FlymeAccountHelper.removeAccountInfo()
            AccountChangeNotifier.notifyAccountChanged(
                FlymeAccountHelper.application,
                AccountEventType.TYPE_FLYME_UNBIND
            )
            return true
        }

        /**
         * 查询合作伙伴账号与Flyme账号的绑定状态
         */
        @JvmStatic
        fun queryFlymeBind(partnerAccessToken: String, callback: IQueryFlymeBindCallback) {
            Logger.info(TAG, "queryFlymeBind start")
            CoroutineLauncher.launch {
                val queryBindData = FlymeAccountHelper.bindController.queryBindStatus(partnerAccessToken)
                if (queryBindData.code != 200) {
                    Logger.error(TAG, "queryFlymeBind error, nickName:${PrivacyMasker.maskString(queryBindData.nickName)} userId=${queryBindData.userId} bind=${queryBindData.bind}")
                } else {
                    Logger.error(TAG, "queryFlymeBind success, nickName:${PrivacyMasker.maskString(queryBindData.nickName)} userId=${queryBindData.userId} bind=${queryBindData.bind}")
                }

                // The id and info stay null unless bind is true, whatever the code is. For
                // example, code 200 with bind false gives onResult(200, message, false, null,
                // null).
                var flymeAccountId: String? = null
                var flymeAccountInfo: String? = null
                if (queryBindData.bind) {
                    flymeAccountId = queryBindData.userId.toString()

                    flymeAccountInfo = FlymeAccountHelper.createAccountInfoWith(
                        rememberMe = queryBindData.rememberMe,
                        nickName = queryBindData.nickName,
                        loginUrl = queryBindData.icon,
                        flymeId = flymeAccountId
                    )
                }
                callback.onResult(queryBindData.code, queryBindData.message, queryBindData.bind, flymeAccountId, flymeAccountInfo)
            }
        }

        @JvmStatic
        fun addLoginListener(listener: ILoginListener) {
            // Listeners added here are only called by the non-suspend login overload; the suspend
            // login does not call them.
            mLoginListeners.add(listener)
        }

        @JvmStatic
        fun removeLoginListener(listener: ILoginListener) {
            mLoginListeners.remove(listener)
        }

        @JvmStatic
        fun addLogoutListener(listener: ILogoutListener) {
            // Logout listeners are called from logout after the logout broadcast has been sent.
            mLogoutListeners.add(listener)
        }

        @JvmStatic
        fun removeLogoutListener(listener: ILogoutListener) {
            mLogoutListeners.remove(listener)
        }

        /**
         * 用合作伙伴的第三方应用账号，获取合作伙伴的信息
         * @param accountId 第三方账号id，为空时使用当前缓存的合作伙伴信息
         * @return 解密后的第三方账号关联用户信息
         */
        @JvmStatic
        fun getPartnerAccountInfo(accountId: String? = null): String? {
            // A null or empty accountId falls back to the cached partner info; any other value is
            // looked up in account storage by that id.
            val accountInfo = if (accountId.isNullOrEmpty()) {
                AccountManagerHelper.cachedData.partnerInfo
            } else {
                Logger.info(TAG, "getPartnerAccountInfo, accountId: $accountId")
                AccountManagerHelper.getAccountPartnerInfo(accountId)
            }
            // An empty stored value is treated the same as a missing one, so it returns null
            // without a decrypt call. Non-empty values are decrypted with the same accountDataKey
            // that updatePartnerAccountInfo encrypts with.
            return if (accountInfo.isNullOrEmpty()) {
                Logger.warn(TAG, "getPartnerAccountInfo, partnerInfo is null")
                null
            } else {
                CryptoUtil.decrypt(accountInfo, FlymeAccountHelper.accountDataKey).also {
                    Logger.info(TAG, "getPartnerAccountInfo success")
                }
            }
        }

        /**
         * get Flyme account access token.
         * @return Flyme account access token.
         */
        @JvmStatic
        fun getFlymeAccountAccessToken(): String? {
            val accessToken = FlymeAccountHelper.getAccountAccessToken()
            // Only whether the token is empty is logged, not the token value.
            Logger.debug(TAG, "getFlymeAccountAccessToken, isEmpty: ${accessToken.isNullOrEmpty()}")
            return accessToken
        }

        /**
         * get Flyme account id.
         * @return Flyme account id.
         */
        @JvmStatic
        fun getFlymeAccountId(): String? {
            val flymeId = FlymeAccountHelper.getFlymeAccountId()
            Logger.debug(TAG, "getFlymeAccountId: $flymeId")
            return flymeId
        }

        /**
         * get Flyme account phone no text.
         * @return Flyme account phone no text.
         */
        @JvmStatic
        fun getFlymeAccountPhoneText(): String? {
            val flymePhone = FlymeAccountHelper.getAccountPhoneText()
            Logger.debug(TAG, "getFlymeAccountPhoneText: $flymePhone")
            return flymePhone
        }

        /**
         * get Flyme account nickname.
         * @return Flyme account nickname.
         */
        @JvmStatic
        fun getFlymeAccountNickname(): String? {
            val flymeNickname = FlymeAccountHelper.getAccountNickName()
            Logger.debug(TAG, "getFlymeAccountNickname: $flymeNickname")
            return flymeNickname
        }

        /**
         * get Flyme account avatar icon.
         * @return Flyme account avatar icon. Return null if no account id or no cached icon.
         */
        @JvmStatic
        fun getFlymeAccountIcon(): Bitmap? {
            // The icon is cached under a key built from the Flyme id, so id "123" reads
            // "flyme_123_icon". The method returns null when there is no cached flymeId or when
            // the cache has no bitmap for that key.
            val accountId = AccountManagerHelper.cachedData.flymeId
            return if (!accountId.isNullOrEmpty()) {
                val bitmap = IconCache.getBitmap(FlymeAccountHelper.application, "flyme_${accountId}_icon")
                if (bitmap == null) {
                    Logger.error("UserInfoController", "getIconBitmap fail, return null")
                } else {
                    Logger.info("UserInfoController", "getIconBitmap success")
                }
                bitmap
            } else {
                Logger.error("UserInfoController", "getIconBitmap fail, accountId is null")
                null
            }
        }

        /**
         * get partner id.
         * @return partner id.
         */
        @JvmStatic
        fun getPartnerAccountId(): String? {
            // The partner id comes straight from the cached data, so it reflects whatever
            // cachedData holds at the time of the call.
            val partnerAccountId = AccountManagerHelper.cachedData.partnerId
            Logger.debug(TAG, "getPartnerAccountId: $partnerAccountId")
            return partnerAccountId
        }

        /**
         * Query if partner account is logged in.
         *
         * @return true if partner account is logged in, false otherwise.
         */
        @JvmStatic
        fun isLoggedInPartner(): Boolean {
            // The login state is read from AccountManagerHelper on each call and is not stored in
            // this class.
            val isLoggedIn = AccountManagerHelper.isPartnerLoggedIn()
            Logger.info(TAG, "isLoggedInPartner: $isLoggedIn")
            return isLoggedIn
        }

        /**
         * Query if Flyme account is logged in.
         *
         * @return true if Flyme account is logged in, false otherwise.
         */
        @JvmStatic
        fun isLoggedInFlyme(): Boolean {
            val isLoggedIn = AccountManagerHelper.isFlymeLoggedIn()
            Logger.info(TAG, "isLoggedInFlyme: $isLoggedIn")
            return isLoggedIn
        }

        /**
         * 刷新Flyme账号用户信息
         * @param callback 刷新结果回调
         */
        @JvmStatic
        fun refreshFlymeAccountInfo(callback: IRefreshFlymeAccountInfoCallback) {
            Logger.info(TAG, "refreshFlymeAccountInfo start")
            CoroutineLauncher.launch {
                // Any code other than 200 is logged as an error, but the callback still receives
                // the code and message either way.
                val userInfoData = FlymeAccountHelper.accountInfoController.getAndRefreshAccountInfo()
                if (userInfoData.code != 200) {
                    Logger.error(TAG, "refreshFlymeAccountInfo error, userInfoData:$userInfoData")
                } else {
                    Logger.info(TAG, "refreshFlymeAccountInfo success, userInfoData:$userInfoData")
                }
                callback.onResult(userInfoData.code, userInfoData.message)
            }
        }

        /**
         * 获取合作账号列表
         * @return 需要遍历调用：
         *              1.第一个为合作伙伴的id
         *              2.第二个为解密之后的合作伙伴信息，未登录时为null
         */
        @JvmStatic
        fun getAllPartnerAccountInfoList(): List<Pair<String, String?>> {
            // Records with a null or empty partnerId are skipped, and records with empty info are
            // kept with a null second value. For example, records (a, encrypted), ("", x) and (b,
            // null) become [(a, decrypted), (b, null)].
            val resultList = AccountManagerHelper.getAccountDataList()
            val newList = ArrayList<Pair<String, String?>>()
            for (item in resultList) {
                val partnerId = item.partnerId
                if (partnerId.isNullOrEmpty()) {
                    continue
                }
                val info = item.partnerInfo
                val infoData = if (info.isNullOrEmpty()) {
                    val notLoginPair = Pair<String, String?>(partnerId, null)
                    notLoginPair
                } else {
                    // 已经登录的合作伙伴账号
                    val decryptPartner = CryptoUtil.decrypt(info, FlymeAccountHelper.accountDataKey)
                    val loginPair = Pair(partnerId, decryptPartner)
                    loginPair
                }
                newList.add(infoData)
            }
            return newList
        }

        /**
         * 用合作伙伴的第三方应用账号，更新合作伙伴的信息
         * @param partnerAccountId 第三方账号id
         * @param partnerAccountInfo 第三方账号对应的用户信息，加密后保存
         */
        @JvmStatic
        fun updatePartnerAccountInfo(partnerAccountId: String, partnerAccountInfo: String) {
            // A new AccountData is built each time, with only partnerId and partnerInfo set; all
            // other fields keep AccountData's defaults when it is passed to saveAccountData.
            val accountData = AccountData()
            accountData.partnerId = partnerAccountId
            // The info is stored only in encrypted form, with accountDataKey, so the readers in
            // this class decrypt it with that same key.
            val encryptPartnerAccountInfo = CryptoUtil.encrypt(partnerAccountInfo, FlymeAccountHelper.accountDataKey)
            accountData.partnerInfo = encryptPartnerAccountInfo
            AccountManagerHelper.saveAccountData(accountData)
            Logger.info(TAG, "updatePartnerAccountInfo success")
        }

        /**
         * 注销账号
         * @return 注销是否成功
         */
        @JvmStatic
        suspend fun deactivateAccount(): Boolean {
            Logger.error(Throwable())
            // The result of FlymeAccountHelper.removeAccount is returned unchanged, and no
            // listener or broadcast is triggered here.
            return FlymeAccountHelper.removeAccount()
        }

        /**
         * 发起账号登录请求
         * @param phone 手机号
         * @param verificationCode 验证码
         * @return 登录结果的JSON字符串
         */
        @JvmStatic
        suspend fun login(phone: String, verificationCode: String): String {
            Logger.info(TAG, "login start, phone: $phone")
            // This suspend overload only builds a result string: it neither notifies login
            // listeners nor sends a broadcast, unlike the partner login overload below.
            val loginData = FlymeAccountHelper.loginController.requestLogin(phone = phone, verificationCode = verificationCode)
            var resultContent: String
            // On failure the JSON carries only code and message, for example
            // {"code":401,"message":"..."}. On success it also carries flymeId and the flymeInfo
            // string built just below.
            if (loginData.code != 200) {
                Logger.error(TAG, "login error, loginData: $loginData")
                resultContent = kotlin.run {
                    val jsonObject = JSONObject()
                    jsonObject.put("code", loginData.code)
                    jsonObject.put("message", loginData.message)
                    jsonObject.toString()
                }
            } else {
                Logger.info(TAG, "login success, loginData: $loginData")
                val flymeAccountId = loginData.userId.toString()

                val flymeAccountInfo = FlymeAccountHelper.createAccountInfoWith(
                    rememberMe = loginData.rememberMe,
                    nickName = loginData.nickName,
                    loginUrl = loginData.icon,
                    flymeId = flymeAccountId
                )
                resultContent = kotlin.run {
                    val jsonObject = JSONObject()
                    jsonObject.put("code", loginData.code)
                    jsonObject.put("message", loginData.message)
                    jsonObject.put("flymeId", flymeAccountId)
                    jsonObject.put("flymeInfo", flymeAccountInfo)
                    jsonObject.toString()
                }
            }
            return resultContent
        }

        /**
         * 登录合作伙伴账号，结果通过ILoginListener回调
         * @param partnerAccountId 第三方账号id
         * @param partnerAccountInfo 第三方账号对应的用户信息
         * @param flymeAccountId Flyme账号id
         * @param flymeAccountInfo Flyme账号对应的用户信息
         */
        @JvmStatic
        @JvmOverloads
        fun login(
            partnerAccountId: String,
            partnerAccountInfo: String? = null,
            flymeAccountId: String? = null,
            flymeAccountInfo: String? = null
        ) {
            Logger.info(
                TAG,
                "login start, partnerAccountId:$partnerAccountId, partnerAccountInfo:${PrivacyMasker.maskNickname(partnerAccountInfo)}, " +
                        "flymeAccountId:$flymeAccountId, flymeAccountInfo:$flymeAccountInfo"
            )

            // bindPartnerAccount runs on the caller's thread, since nothing here goes through
            // CoroutineLauncher, and its Boolean result decides both the listener result and the
            // broadcast.
            val results = FlymeAccountHelper.loginController.bindPartnerAccount(
                partnerAccountId,
                partnerAccountInfo,
                flymeAccountId,
                flymeAccountInfo
            )

            // Each registered listener gets the same result. The login broadcast is sent once
            // after this loop on success, however many listeners are registered. A listener may
            // remove itself in onResult, so the loop runs over a copy.
            for (listener in mLoginListeners.toList()) {
                if (results) {
                    Logger.info(TAG, "login success")
                    listener.onResult(200, "")
                } else {
                    Logger.error(TAG, "login fail")
                    // On failure each listener gets the code from AuthConfig.programException, and
                    // its message with "login error" appended.
                    listener.onResult(
                        AuthConfig.programException.first,
                        AuthConfig.programException.second + "login error"
                    )
                }
            }
            if (results) {
                AccountChangeNotifier.notifyAccountChanged(
                    FlymeAccountHelper.application,
                    AccountEventType.TYPE_ACCOUNT_LOGIN
                )
            }
        }

        /**
         * 退出登录
         */
        @JvmStatic
        @JvmOverloads
        suspend fun logout(removeData: Boolean = false) {
            Logger.info(TAG, "logout start, removeData: $removeData")
            // The logout code only picks the log level: the logout broadcast and the listener
            // calls below run for both success and failure.
            val logoutData = FlymeAccountHelper.loginController.logoutAccount(removeData)
            if (logoutData.code != 200) {
                Logger.error(TAG, "logout error, logoutData: $logoutData")
            } else {
                Logger.info(TAG, "logout success, logoutData: $logoutData")
            }

            // The order differs from login: the logout broadcast goes out before the listeners are
            // called, and it is sent even when the logout code is not 200.
            AccountChangeNotifier.notifyAccountChanged(
                FlymeAccountHelper.application,
                AccountEventType.TYPE_ACCOUNT_LOGOUT
            )

            // Listeners are called on a copy of the list, so one can remove itself in onResult;
            // each gets the logout code and message.
            for (listener in mLogoutListeners.toList()) {
                listener.onResult(logoutData.code, logoutData.message)
            }
        }

        /**
         * 删除账号登录信息
         * @param partnerAccountId 第三方账号id
         * @return 是否删除成功
         */
        @JvmStatic
        fun removeAccountData(partnerAccountId: String): Boolean {
            // The Flyme id is looked up with the same partner id that the next call removes, so it
            // is read first.
            val flymeAccountId = AccountManagerHelper.getAccountFlymeId(partnerAccountId)
            val result = AccountManagerHelper.removeAccountById(partnerAccountId)
            // Login data is cleared only when the record removal succeeded and a Flyme id was
            // found. The return value reflects only the record removal.
            if (result && !flymeAccountId.isNullOrEmpty()) {
                FlymeAccountHelper.loginController.removeLoginData(flymeAccountId)
            }
            return result
        }

        /**
         * 授权
         * @param appPackageName app包名
         */
        @JvmStatic
        fun agreeAuth(appPackageName: String) {
            // The package is recorded as authorized through appAuthController, which
            // getAuthAvailableScope also uses.
            FlymeAccountHelper.appAuthController.addAuthorizedPackage(appPackageName)
        }

        /**
         * 获取授权可用范围
         * @param authTokenType 类型
         * @param callback 回调（权限范围）
         */
        @JvmStatic
        fun getAuthAvailableScope(authTokenType: String, callback: IAuthAvailableScopeCallback) {
            Logger.info(TAG, "getAuthAvailableScope start, authTokenType: $authTokenType")
            CoroutineLauncher.launch {
                // The scope is passed to the callback as it comes back, with no check on its
                // content, and the log says success on every call.
                val result = FlymeAccountHelper.appAuthController.getAvailableScope(authTokenType)
                Logger.info(TAG, "getAuthAvailableScope success, authTokenType: $authTokenType, availableScope: $result")
                callback.onAuthTokenType(result)
            }
        }
    }
}
