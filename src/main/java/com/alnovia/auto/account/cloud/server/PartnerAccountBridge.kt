/*
 * Keeps one partner account's login data as a single JSON string stored through
 * FlymeAccountManager, and reads it back one field at a time. init must run before anything else,
 * because the application, dependent and controller properties are lateinit and throw
 * UninitializedPropertyAccessException if read earlier. Writes go from updateAccountInfo to
 * createAccountInfo, which merges the given fields into the stored JSON, and then to
 * updateAccountAllInfo, which saves the result. The getters parse the stored string each time and
 * return "" (or -1 for type) when nothing is stored.
 */
package com.alnovia.auto.account.cloud.server

import android.app.Application
import com.alnovia.auto.account.cloud.server.controller.AccountInfoController
import com.alnovia.auto.account.cloud.server.controller.AuthTokenController
import com.alnovia.auto.account.cloud.server.controller.MobileController
import com.alnovia.auto.account.cloud.server.controller.QRCodeLoginController
import com.alnovia.auto.account.cloud.server.controller.ThirdAccountController
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.account.network.bridge.IUserTokenRefresher
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken
import com.alnovia.auto.common.string.desensitization
import com.jallaza.commonlib.util.GLog
import org.json.JSONObject

/**
 * As an IUserTokenRefresher it receives refreshed tokens through onTokenUpdated and writes them
 * into the stored account info.
 */
object PartnerAccountBridge : IUserTokenRefresher {

    private const val TAG = "PartnerAccountBridge"

    /**
     * Set only by init, so reading these fields before init throws.
     */
    lateinit var application: Application
    lateinit var dependent: IPartnerDependent

    /**
     * Each init call builds new controller instances and replaces the previous ones.
     */
    lateinit var qrCodeLoginController: QRCodeLoginController
    lateinit var authTokenController: AuthTokenController
    lateinit var mobileController: MobileController
    lateinit var accountInfoController: AccountInfoController
    lateinit var thirdAccountController: ThirdAccountController

    /**
     * Call this once at startup before using any other member. Calling it again replaces the
     * application, the dependent and all five controllers.
     */
    fun init(application: Application, dependent: IPartnerDependent) {
        initData(application, dependent)
        initController()
    }

    private fun initController(){
        qrCodeLoginController = QRCodeLoginController()
        authTokenController = AuthTokenController()
        mobileController = MobileController()
        accountInfoController = AccountInfoController()
        thirdAccountController = ThirdAccountController()
    }

    private fun initData(application: Application, dependent: IPartnerDependent){
        this.application = application
        this.dependent = dependent
    }

    /**
     * 获取用户登录后返回的信息, json格式字符串
     * refresh_token: String
     * access_token: String
     * phone_text: String
     * type: Int
     */
    fun getAccountInfo(accountId: String? = null): String{
        // A null result from the manager becomes "", so callers check isEmpty() rather than null.
        return FlymeAccountManager.getPartnerAccountInfo(accountId) ?: ""
    }

    /**
     * Builds a copy meant for logs, with nickname, phone_text, refresh_token and access_token passed
     * through desensitization. Other keys are left as they are. Null input returns null.
     */
    fun getAccountInfoShowText(accountInfo: String?): String?{
        if(accountInfo == null){
            return null
        }
        try {
            val json = JSONObject(accountInfo)
            if(json.has("nickname")){
                json.put("nickname", (desensitization(json.getString("nickname"))))
            }
            if(json.has("phone_text")){
                json.put("phone_text", desensitization(json.getString("phone_text")))
            }
            // Tokens must not appear in log output
            if(json.has("refresh_token")){
                json.put("refresh_token", desensitization(json.getString("refresh_token")))
            }
            if(json.has("access_token")){
                json.put("access_token", desensitization(json.getString("access_token")))
            }
            return json.toString()
        }catch (e:Exception){
            GLog.e(TAG, "getAccountInfoShowText error, ${e.message}")
        }
        // Reached only when parsing or masking threw, and then the input is returned unchanged.
        return accountInfo
    }

    /**
     * 更新Token、手机号、昵称、头像信息
     * @param accountId 账户id
     * @param refreshToken 刷新令牌
     * @param accessToken 访问令牌
     * @param phoneText 用户手机号
     * @param nickname 用户昵称
     * @param iconUrl 用户头像
     */
    fun updateAccountInfo(accountId: String, refreshToken: String? = null, accessToken: String? = null,
                          phoneText: String? = null, nickname: String? = null, iconUrl : String? = null){

        GLog.d(TAG, "updateAccountInfo start, accountId: $accountId" +
                ", refreshToken: ${desensitization(refreshToken)}" +
                ", accessToken: ${desensitization(accessToken)}" +
                ", phoneText: $phoneText" +
                ", nickname: ${desensitization(nickname)}" +
                ", iconUrl: $iconUrl")
        // The merge base is the info read by getAccountInfo() with no accountId, and the merged
        // result is saved under the given accountId.
        updateAccountAllInfo(accountId, createAccountInfo(refreshToken, accessToken, phoneText, nickname, iconUrl))
    }

    /**
     * Saves the full JSON string as given, replacing what was stored. Callers pass an
     * already-merged string so that other fields are kept.
     */
    private fun updateAccountAllInfo(accountId: String, accountInfo: String){
        FlymeAccountManager.updatePartnerAccountInfo(accountId, accountInfo)
        GLog.i(TAG, "updateAccountAllInfo success")
    }

    /**
     * A null id from the manager becomes "".
     */
    fun getAccountId(): String{
        val accountId = FlymeAccountManager.getPartnerAccountId()
        GLog.d(TAG, "getAccountId success, accountId: $accountId")
        return accountId ?: ""
    }

    /**
     * Overlays only the non-null arguments onto the stored JSON. For example, stored
     * {"refresh_token":"a","phone_text":"1"} with accessToken="b" gives
     * {"refresh_token":"a","phone_text":"1","access_token":"b"}. Passing null keeps the old value,
     * so this method cannot remove a key, while an empty string does overwrite. Nothing is saved
     * here; the caller saves the returned string.
     */
    fun createAccountInfo(refreshToken: String? = null, accessToken: String? = null,
                          phoneText: String? = null, nickname: String? = null, iconUrl : String? = null,
                          type: String? = null, openId: String? = null, userId: String? = null): String{

        GLog.d(TAG, "createAccountInfo start" +
                ", refreshToken: ${desensitization(refreshToken)}" +
                ", accessToken: ${desensitization(accessToken)}" +
                ", phoneText: $phoneText" +
                ", nickname: ${desensitization(nickname)}" +
                ", iconUrl: $iconUrl" +
                ", openId: $openId" +
                ", userId: $userId")

        val accountInfo = getAccountInfo()

        val json : JSONObject
        if(accountInfo.isEmpty()){
            json = JSONObject()
        }else{
            // Stored text that is not valid JSON makes this throw JSONException, which is not
            // caught here and reaches the caller.
            json = JSONObject(accountInfo)
        }
        refreshToken?.let { json.put("refresh_token", it) }
        accessToken?.let { json.put("access_token", it) }
        phoneText?.let { json.put("phone_text", it) }
        nickname?.let { json.put("nickname", it) }
        iconUrl?.let { json.put("icon_url", it) }
        // type is stored as a string. getAccountType reads it with optInt, which turns a numeric
        // string such as "2" into 2.
        type?.let { json.put("type", it) }
        openId?.let { json.put("openid", it) }
        userId?.let { json.put("userid", it) }

        val jsonString = json.toString()
        // Logged through getAccountInfoShowText so that the tokens and nickname appear masked.
        GLog.i(TAG, "createAccountInfo success, ${getAccountInfoShowText(jsonString)}")
        return jsonString

    }

    /**
     * Stores the refreshed refresh token and access token under the current account id. Phone,
     * nickname and the other fields are kept because createAccountInfo merges into the stored
     * JSON.
     */
    override fun onTokenUpdated(data: GeelyUCRefreshToken) {
        val accountId = getAccountId()
        GLog.i(TAG, "onTokenUpdated, accountId: $accountId, data: $data")
        updateAccountInfo(accountId, data.refreshToken, data.token)
    }

    /**
     * The default argument reads the stored info again on every call. Passing a string already
     * fetched lets several getters parse one snapshot. A missing key gives "" through optString,
     * and invalid JSON throws JSONException.
     */
    fun getAccountRefreshToken(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountRefreshToken fail: accountInfo is null")
            return ""
        }
        val token = JSONObject(accountInfo).optString("refresh_token")
        GLog.d(TAG, "getAccountRefreshToken success: ${desensitization(token)}")
        return token
    }

    fun getAccountAccessToken(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountAccessToken fail: accountInfo is null")
            return ""
        }
        val accessToken = JSONObject(accountInfo).optString("access_token")
        GLog.d(TAG, "getAccountAccessToken success: ${desensitization(accessToken)}")
        return accessToken
    }

    fun getAccountPhoneText(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountPhoneText fail: accountInfo is null")
            return ""
        }
        val phoneText = JSONObject(accountInfo).optString("phone_text")
        GLog.d(TAG, "getAccountPhoneText success: $phoneText")
        return phoneText
    }

    fun getAccountNickname(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountNickName fail: accountInfo is null")
            return ""
        }
        val nickname = JSONObject(accountInfo).optString("nickname")
        GLog.d(TAG, "getAccountNickName success: ${desensitization(nickname)}")
        return nickname
    }

    fun getAccountIconUrl(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountPhoneText fail: accountInfo is null")
            return ""
        }
        val iconUrl = JSONObject(accountInfo).optString("icon_url")
        GLog.d(TAG, "getAccountIconUrl success: $iconUrl")
        return iconUrl
    }

    /**
     * Returns -1 only when no info is stored. A missing or non-numeric type gives 0, the optInt
     * default, so -1 and 0 mean different things.
     */
    fun getAccountType(accountInfo: String = getAccountInfo()): Int{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountType fail: accountInfo is null")
            return -1
        }

        val type = JSONObject(accountInfo).optInt("type")
        GLog.d(TAG, "getAccountType success: $type")
        return type
    }

    /**
     * Reads the "userid" key, which createAccountInfo writes from its userId argument.
     */
    fun getAccountUserId(accountInfo: String = getAccountInfo()): String{
        if(accountInfo.isEmpty()){
            GLog.e(TAG, "getAccountUserId fail: accountInfo is null")
            return ""
        }
        val userId = JSONObject(accountInfo).optString("userid")
        GLog.d(TAG, "getAccountUserId success: $userId")
        return userId
    }


}
