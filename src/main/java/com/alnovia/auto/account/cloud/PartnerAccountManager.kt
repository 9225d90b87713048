/*
 * A singleton facade for the partner account. Most of its methods hand off to PartnerAccountBridge
 * or one of its controllers, log the outcome, and reduce server replies to a code and message or a
 * simple value. Account details travel as an opaque accountInfo string, which is fetched fresh
 * through getAccountInfo() whenever a default argument is used. QR login works in steps:
 * getQRCodeShow supplies the qrSign, startDetectionQRCodeState polls with it, getLoginAccountInfo
 * turns a finished state into account info, and stopDetectionQRCodeState ends the polling. The
 * Flyme bind counter is kept in a SharedPreferences file named for each account.
 */
package com.alnovia.auto.account.cloud

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.cloud.server.data.QRCodeShowData
import com.alnovia.auto.account.cloud.server.data.QRCodeStateData
import com.alnovia.auto.account.cloud.server.data.RefreshTokenData
import com.alnovia.auto.account.cloud.utils.ImageCacheManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.account.manager.FlymeUsageStatsManager
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.string.desensitization
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * Being an object, it holds no state of its own, so every call reads the current account through
 * the bridge.
 */
object PartnerAccountManager {
    private const val TAG = "PartnerAccountManager"

    /**
     * 获取合作商 AccessToken
     *
     * [accountInfo] 账户信息，默认为当前账号信息
     */
    fun getAccountAccessToken(accountInfo: String = getAccountInfo()): String {
        val accessToken = PartnerAccountBridge.getAccountAccessToken(accountInfo)
        // The token is passed through desensitization before it is logged, so the raw value never
        // reaches the debug log.
        DebugLogHelper.logDebug("getAccountAccessToken success, accountAccessToken: ", desensitization(accessToken), TAG)
        return accessToken
    }

    /**
     * 刷新 accessToken
     * 注意：该接口只会刷新 accessToken，不刷新账号信息
     */
    suspend fun refreshAccessToken(): Pair<Int, String?> {
        GLog.d(TAG, "refreshAccessToken start")
        val result = PartnerAccountBridge.authTokenController.refreshAccessToken()
        if (result.code == 200) {
            GLog.d(TAG, "refreshAccessToken success, refreshTokenData: $result")
        } else {
            GLog.e(TAG, "refreshAccessToken fail, refreshTokenData: $result")
        }

        // Callers receive only the code and message; refreshAccessTokenDirectly is the way to get
        // the full RefreshTokenData.
        return result.run { code to message }
    }

    /**
     * 刷新 accessToken，返回原始的 RefreshTokenData
     */
    suspend fun refreshAccessTokenDirectly(): RefreshTokenData =
        PartnerAccountBridge.authTokenController.refreshAccessToken()

    /**
     * 获取合作商 RefreshToken
     */
    fun getRefreshToken(): String {
        return PartnerAccountBridge.getAccountRefreshToken()
    }

    /**
     * 初始化
     */
    fun init(application: Application, dependent: IPartnerDependent) {
        GLog.d(TAG, "init start")
        // The bridge is set up with the application and dependent first, and only then registered
        // as the NetworkManager token refresher.
        PartnerAccountBridge.init(application, dependent)
        // From here on, NetworkManager can turn to PartnerAccountBridge when it needs a token
        // refreshed.
        NetworkManager.registerTokenRefresher(PartnerAccountBridge)
        GLog.d(TAG, "init success")
    }

    /**
     * 获取账户信息展示文本
     */
    fun getAccountInfoShowText(accountInfo: String?): String? {
        return PartnerAccountBridge.getAccountInfoShowText(accountInfo)
    }

    /**
     * 判断账户类型是否为临时账户
     *
     * [accountType] 账户类型 -> [getAccountType]
     */
    fun isEphemeralAccount(accountType: Int = getAccountType()): Boolean =
        accountType == 3

    /**
     * 判断账户类型是否为家庭成员账户
     *
     * [accountType] 账户类型 -> [getAccountType]
     */
    fun isFamilyAccount(accountType: Int = getAccountType()): Boolean =
        accountType == 2

    /**
     * 判断账户类型是否为标准账户
     *
     * [accountType] 账户类型 -> [getAccountType]
     */
    fun isAdminAccount(accountType: Int = getAccountType()): Boolean =
        accountType == 1

    /**
     * 判断账户类型是否为访客账户
     *
     * [accountType] 账户类型 -> [getAccountType]
     */
    fun isGuestAccount(accountType: Int = getAccountType()): Boolean =
        accountType == 0

    /**
     * 根据响应码和信息判断是否需要登录
     */
    fun isNeedLogin(code: Int, message: String) = PartnerAccountBridge.accountInfoController.isNeedLogin(code, message)

    /**
     * 解绑第三方账号
     *
     * [flymeId] FlymeId
     * [flymeInfo] Flyme 账号信息
     *
     * return [Pair<Boolean, Pair<Int, String?>>]
     * first: 是否解绑成功
     * second: 第一项包含响应码、第二项包含错误信息
     */
    suspend fun unbindFlyme(flymeId: String?, flymeInfo: String?): Pair<Boolean, Pair<Int, String?>> {
        return PartnerAccountBridge.thirdAccountController.unbindFlyme(flymeId, flymeInfo)
    }

    /**
     * 绑定第三方账号
     *
     * [flymeId] FlymeId
     * [flymeInfo] Flyme 账号信息
     *
     * return [Pair<Boolean, String?>]
     * first: 是否绑定成功
     */
    suspend fun bindFlyme(flymeId: String?, flymeInfo: String?): Pair<Boolean, String?> {
        return PartnerAccountBridge.thirdAccountController.bindFlyme(flymeId, flymeInfo)
    }

    /**
     * 获取合作商 Dependent
     */
    fun getPartnerDependent(): IPartnerDependent = PartnerAccountBridge.dependent

    /**
     * 刷新登录信息
     */
    suspend fun refreshAccountInfo(context: Context): Pair<Int, String?> {
        GLog.d(TAG, "refreshAccountInfo start")
        // Unlike refreshAccessToken, this fetches the account info again as well, and it needs a
        // Context to do so.
        val accountInfoData = PartnerAccountBridge.accountInfoController.getAndRefreshAccountInfo(context)
        if (accountInfoData.code == 200) {
            GLog.d(TAG, "refreshAccountInfo success, accountInfoData: $accountInfoData")
        } else {
            GLog.e(TAG, "refreshAccountInfo fail, accountInfoData: $accountInfoData")
        }

        return accountInfoData.run { code to message }
    }

    /**
     * 请求手机号授权
     */
    suspend fun requestMobileNumberAuthorization(isAllow: Boolean): Boolean {
        GLog.d(TAG, "requestMobileNumberAuthorization start")
        val result = PartnerAccountBridge.mobileController.requestMobileNumberAuthorization(isAllow)
        // Both conditions must hold: a 200 reply whose result flag is false still counts as a
        // failure and yields false.
        return if (result.code == 200 && result.result) {
            GLog.d(TAG, "requestMobileNumberAuthorization success, result: $result")
            true
        } else {
            GLog.e(TAG, "requestMobileNumberAuthorization fail, result: $result")
            false
        }
    }

    /**
     * 获取脱敏的用户手机号
     */
    suspend fun requestMobileNumber(): String {
        GLog.d(TAG, "requestMobileNumber start")
        val result = PartnerAccountBridge.mobileController.requestMobileNumber()
        // On any code other than 200 an empty string is returned, so callers cannot tell a failure
        // apart from a missing number.
        return if (result.code == 200) {
            GLog.d(TAG, "requestMobileNumber success, result: $result")
            result.mobile
        } else {
            GLog.e(TAG, "requestMobileNumber fail, result: $result")
            ""
        }
    }

    /**
     * 开启检测扫码登录状态
     */
    fun startDetectionQRCodeState(qrSign: String, callback: (QRCodeStateData) -> Unit) {
        GLog.d(TAG, "startDetectionQRCodeState start")
        // The callback receives each QRCodeStateData. Pass the state to getLoginAccountInfo once
        // it arrives, and call stopDetectionQRCodeState to end detection.
        PartnerAccountBridge.qrCodeLoginController.startDetectionQRCodeState(qrSign, callback)
    }

    /**
     * 停止检测扫码登录状态
     */
    fun stopDetectionQRCodeState() {
        GLog.d(TAG, "stopDetectionQRCodeState start")
        PartnerAccountBridge.qrCodeLoginController.stopDetectionQRCodeState()
    }

    /**
     * 获取图标链接
     *
     * [accountInfo] 账户信息
     */
    fun getAccountIconUrl(accountInfo: String = getAccountInfo()): String? {
        // apply logs the URL and still returns it unchanged, which may be null.
        return PartnerAccountBridge.getAccountIconUrl(accountInfo).apply {
            DebugLogHelper.logDebug("getAccountIconUrl success: ", this, TAG)
        }
    }

    /**
     * 获取账户类型
     *
     * [accountInfo] 账户信息
     */
    fun getAccountType(accountInfo: String = getAccountInfo()): Int {
        // The codes mean 0 guest, 1 admin/standard, 2 family and 3 ephemeral, as the is*Account
        // checks use them. Any other value makes all four checks false.
        return PartnerAccountBridge.getAccountType(accountInfo).apply {
            GLog.d(TAG, "getAccountType success, accountType: $this")
        }
    }

    /**
     * 获取账户信息
     */
    fun getAccountInfo(accountId: String? = null): String = PartnerAccountBridge.getAccountInfo(accountId).apply {
        // The tokens and nickname are masked in the log.
        GLog.d(TAG, "getAccountInfo success, accountInfo: ${getAccountInfoShowText(this)}")
    }

    /**
     * 获取二维码显示数据
     * [appVersion] 应用版本
     */
    suspend fun getQRCodeShow(appVersion: String): QRCodeShowData {
        GLog.d(TAG, "getQRCodeShow start")
        // The reply stays on the calling coroutine, because no dispatcher switch is made here.
        val response = GeelyUCApi.getLoginQrcode(appVersion)
        // The default covers failure: it carries only code and message, with a null message turned
        // into an empty string.
        var qrCodeShowData = QRCodeShowData(
            code = response.code,
            message = response.message ?: ""
        )
        if (response.isSuccess) {
            // On success the data is rebuilt with qrSign taken from qrUuid, the URL, and expireAt
            // turned into a string.
            qrCodeShowData = QRCodeShowData(
                code = response.code,
                message = response.message ?: "",
                qrSign = response.get().qrUuid,
                qrCodeExpireTime = response.get().expireAt.toString(),
                qrUrl = response.get().qrCodeUrl
            )
            GLog.i(TAG, "getQRCodeShow success, qrCodeShowData: $qrCodeShowData")
        } else {
            GLog.e(TAG, "getQRCodeShow fail, qrCodeShowData: $qrCodeShowData")
        }
        return qrCodeShowData
    }

    /**
     * 获取登录后的数据
     */
    fun getLoginAccountInfo(qrCodeStateData: QRCodeStateData): String? {
        // A non-200 state yields its message; an id of -1 or an empty refresh token yields an
        // error description with the token masked.
        return if (qrCodeStateData.code != 200) {
            qrCodeStateData.message
        } else if (qrCodeStateData.id == -1L || qrCodeStateData.refreshToken.isEmpty()) {
            "qrCodeStateData info error, id:${qrCodeStateData.id}, refreshToken: ${desensitization(qrCodeStateData.refreshToken)}"
        } else {
            // This branch carries its own return, so the created account info leaves the function
            // at once and skips the apply/let chain below.
            return PartnerAccountBridge.createAccountInfo(
                refreshToken = qrCodeStateData.refreshToken,
                accessToken = qrCodeStateData.token,
                phoneText = qrCodeStateData.mobileText,
                nickname = qrCodeStateData.displayName,
                iconUrl = qrCodeStateData.avatarUrl,
                type = qrCodeStateData.autoAccountType.toString(),
                openId = qrCodeStateData.openId,
                userId = qrCodeStateData.userId
            )
        }.apply {
            // The text from the other branches is logged at error level.
            GLog.e(TAG, this)
        }.let {
            // Whatever the chain received, it ends in null, so that is what the non-success
            // branches return.
            null
        }
    }

    /**
     * 获取头像
     */
    fun getAccountIcon(accountInfo: String = getAccountInfo()): Bitmap? {
        val iconUrl = PartnerAccountBridge.getAccountIconUrl(accountInfo)
        // Only the cache is read here, with no network load; a miss returns null.
        return ImageCacheManager.getCacheBitmap(iconUrl).apply {
            GLog.d(TAG, "getAccountIcon, cache: $this")
        }
    }


    /**
     * 异步获取头像
     */

    suspend fun getAccountIconAsync(accountInfo: String = getAccountInfo()): Bitmap? {
        val iconUrl = PartnerAccountBridge.getAccountIconUrl(accountInfo)
        val cache = ImageCacheManager.getCacheBitmap(iconUrl).apply {
            GLog.d(TAG, "getAccountIconAsync, cache: $this")
        }
        // A cached bitmap is returned at once; otherwise loadBitmap fetches it using the same URL.
        if (cache != null) return cache
        return ImageCacheManager.loadBitmap(iconUrl)
    }

    /**
     * 无缓存时将头像 url 添加到缓存
     */
    suspend fun updateAccountIcon(accountInfo: String = getAccountInfo()) {
        val iconUrl = PartnerAccountBridge.getAccountIconUrl(accountInfo)
        val cache = ImageCacheManager.getCacheBitmap(iconUrl).apply {
            GLog.d(TAG, "updateAccountIcon, cache: $this")
        }
        // Nothing happens when the bitmap is already cached or the URL is null or empty.
        if (cache == null) {
            if (!iconUrl.isNullOrEmpty()) {
                // addCacheUrl runs on the IO dispatcher, and the suspend call waits until it
                // finishes.
                withContext(Dispatchers.IO) {
                    ImageCacheManager.addCacheUrl(iconUrl)
                }
            }
        }
    }

    /**
     * 更新账户所有信息
     *
     * [accountId] 账号id
     * [accountInfo] 账号信息
     */
    fun updateAccountAllInfo(accountId: String, accountInfo: String) {
        // The update goes through FlymeAccountManager rather than the bridge.
        FlymeAccountManager.updatePartnerAccountInfo(accountId, accountInfo)
        GLog.i(TAG, "updateAccountAllInfo success")
    }

    /**
     * 获取账户id
     */
    fun getAccountId() = PartnerAccountBridge.getAccountId().apply {
        DebugLogHelper.logDebug("getAccountId success, accountId: ", this, TAG)
    }

    /**
     * 获取账户用户id
     */
    @Throws(JSONException::class)
    fun getAccountUserId(): String = PartnerAccountBridge.getAccountUserId()

    /** The signed-in account's access token and user id; null when nobody is signed in. */
    fun getAccountTokenInfo(): AccountTokenInfo? =
        getAccountAccessToken().takeIf { it.isNotEmpty() }?.let { AccountTokenInfo(it, getAccountUserId()) }

    /**
     * A plain holder with no equals or copy, filled in by getAccountTokenInfo.
     */
    class AccountTokenInfo(val accessToken: String, val userId: String)

    /** Records a user event of the account with its attributes in the usage statistics. */
    fun flymeUserLog(context: Context, event: String, attrs: Map<String, Any?>) {
        GLog.i(TAG, "flymeUserLog: $event")
        /**
         * Null-valued attributes are dropped before the map is passed on, which makes the !! safe.
         * For example {"a" to 1, "b" to null} becomes {"a" to 1}.
         */
        FlymeUsageStatsManager.onBaseEvent(event, map = attrs.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * 获取昵称
     */
    fun getAccountNickname(accountInfo: String = getAccountInfo()) =
        PartnerAccountBridge.getAccountNickname(accountInfo).apply {
            // The nickname is masked before it is logged.
            GLog.d(TAG, "getAccountNickname success, nickname: ${desensitization(this)}")
        }

    /**
     * 获取手机号码
     */
    fun getAccountPhoneText(accountInfo: String = getAccountInfo()) =
        PartnerAccountBridge.getAccountPhoneText(accountInfo).apply {
            // The phone text is masked before it is logged.
            GLog.d(TAG, "getAccountNickname success, phoneText: ${desensitization(this)}")
        }


    /**
     * 获取当前账号保存的 SharedPreferences 文件名
     */
    fun getAccountSharedPreferencesFileName(accountId: String = getAccountId()) = accountId.takeIf {
        // An empty id becomes null, and the function then returns null instead of a file name.
        accountId.isNotEmpty()
    }.apply {
        if (this == null) {
            // The warning is logged and null passes through unchanged, because apply returns its
            // receiver.
            GLog.w(TAG, "getAccountSharedPreferencesFileName fail, flymeId is null")
        }
    }?.let {
        ("_galaxy_account_" + accountId).apply {
            // For example, accountId "123" gives "_galaxy_account_123".
            DebugLogHelper.logDebug("getAccountSharedPreferencesFileName: ", this, TAG)
        }
    }


    /**
     * 绑定flyme次数+1（总共最多只能绑定2次）
     */
    fun changeBindFlymeCount(context: Context,accountId: String){
        // The count defaults to 0 when the key is not stored. Both the read and the write use the
        // file name of the given accountId.
        val bindFlymeCount: Int = getConfig(
            context,
            "key_bind_flyme_count",
            0,
            getAccountSharedPreferencesFileName(accountId)
        )
        // The count grows by one on every call, with no limit checked here; isCanBindFlyme is what
        // enforces the limit.
        applyConfig(
            context,
            "key_bind_flyme_count",
            bindFlymeCount + 1,
            getAccountSharedPreferencesFileName(accountId)
        )
    }



    /**
     * Reads the same per-account key that changeBindFlymeCount increments.
     */
    fun isCanBindFlyme(context: Context,accountId: String):Boolean{
        val bindFlymeCount: Int = getConfig(
            context,
            "key_bind_flyme_count",
            0,
            getAccountSharedPreferencesFileName(accountId)
        )
        GLog.e(TAG,"isCanBindFlymeCount:"+bindFlymeCount)
        // Counts 0 and 1 allow binding; once the count reaches 2, false is returned.
        return bindFlymeCount<2
    }
}
