/*
 * Wraps the Geely user-center HTTP service in suspend functions, mostly building a JSON body with
 * fastjson and passing the service call to the inherited getResponse, whose Response result each
 * function returns. State lives in three places: NetworkManager.accessToken (also persisted to
 * shared preferences), the cached sessionToken, and qrcodeSessionRequestId. The session-token
 * request sends NetworkManager.accessToken, so ensureAccessToken should succeed before
 * ensureSessionToken. QR login runs as getLoginQrcode first, then repeated getLoginQrcodeState
 * calls with the returned uuid, which also confirm the scan and fetch user info as the state
 * advances.
 */
package com.alnovia.auto.account.network.geely

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.base.BaseNetwork
import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.bean.geely.bean.resp.GeelyDLAllSettingInfo
import com.alnovia.auto.account.network.geely.bean.req.GeelyUCQrcodeReq
import com.alnovia.auto.account.network.geely.bean.resp.GeelyAccessToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelySessionToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeResp
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeState
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelyURInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserBasicInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserID
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserPhone
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.DeprecationLevel

/**
 * Singleton client; the base class is built once with the host from GeelyEnvHelper when the object
 * is first used.
 */
object GeelyNetworkApi : BaseNetwork<GeelyUCService>(
  GeelyEnvHelper.getGeelyHost()
) {
  private const val TAG = "AutoAccount-Network-GeelyApi"

  /**
   * Readable anywhere but written only by getLoginQrcode, which replaces it on every call with a
   * fresh millisecond-timestamp id.
   */
  var qrcodeSessionRequestId: String? = null
    private set

  /**
   * Once set by ensureSessionToken it is never cleared here, so every later call skips the network
   * request.
   */
  private var sessionToken: String? = null

  private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

  /**
   * Prefers the argument and falls back to the provider's stored refresh token; if both are null
   * the request is still sent with a null token.
   */
  override suspend fun refreshUCToken(refreshToken: String?): Response<GeelyUCRefreshToken> {
    val token: String? =
      refreshToken ?: NetworkManager.userInfoProvider?.refreshToken
    GLog.i(TAG, "refreshUCToken, current token present: ${token != null}")
    val jsonObject = JSONObject()
    jsonObject["refreshToken"] = token
    jsonObject["refreshTokenFlag"] = 0
    val json = jsonObject.toJSONString()
    val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
    // The body is built outside the block, so the same RequestBody instance is handed to every
    // attempt getResponse makes with retryCount = 1.
    return getResponse(retryCount = 1) {
      service.refreshUserToken(requestBody)
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Device auth is useless since Auto 2.0")
  override suspend fun refreshAuthToken(): Boolean {
    val response = getResponse{
      service.requestAccessToken()
    }
    val success = response.isSuccess
    if (success) {
      // The token is kept in memory for ensureAccessToken's cache check and also written to
      // preferences under a fixed key.
      NetworkManager.accessToken = response.get().accessToken
      applyConfig(
        NetworkManager.app, "com.alnovia.auto.account.geely.access_token",
        response.get().accessToken
      )
      GLog.i(TAG, "refresh accessToken succeed: $response")
    } else {
      LogHelper.logError(
        "refresh accessToken failed: ",
        response.respMessage,
        TAG
      )
    }
    return success
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Device auth is useless since Auto 2.0")
  suspend fun ensureAccessToken(): Pair<Boolean, Response<GeelyAccessToken>?> {
    // A cached token short-circuits with a null response, so callers must read (true, null) as
    // "already available", not as a failed fetch.
    if (NetworkManager.accessToken != null) {
      return Pair(true, null)
    }

    val response = getResponse{
      service.requestAccessToken()
    }
    return if (response.isSuccess) {
      NetworkManager.accessToken = response.get().accessToken
      applyConfig(
        NetworkManager.app, "com.alnovia.auto.account.geely.access_token",
        response.get().accessToken
      )
      GLog.i(TAG, "fetch accessToken succeed: $response")
      Pair(true, response)
    } else {
      GLog.e(TAG, "fetch accessToken failed: ${response.respMessage}")
      Pair(false, response)
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Device auth is useless since Auto 2.0")
  suspend fun ensureSessionToken(): Pair<Boolean, Response<GeelySessionToken>?> {
    if (sessionToken == null) {
      val response = getResponse{
        val jsonObject = JSONObject()
        // Sends whatever NetworkManager.accessToken holds, which is null if no access token has
        // been fetched yet.
        jsonObject["accessToken"] = NetworkManager.accessToken
        val json = jsonObject.toJSONString()
        val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
        service.requestSessionToken(requestBody)
      }
      return if (response.isSuccess) {
        sessionToken = response.get().sessionToken
        GLog.i(TAG, "fetch sessionToken: $response")
        Pair(true, response)
      } else {
        GLog.e(TAG, "fetch sessionToken failed: ${response.respMessage}")
        Pair(false, response)
      }
    }
    // Reached only when a session token was already cached; like ensureAccessToken, success comes
    // with a null response.
    return Pair(true, null)
  }

  suspend fun exchangeUserId(userId: String): Response<GeelyUserID> {
    return getResponse {
      val jsonObject = JSONObject()
      jsonObject["userId"] = userId
      // Brand comes from NetworkManager.config and is null when no config is set.
      jsonObject["brandCode"] = NetworkManager.config?.brand
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.exchangeUserId(requestBody)
    }
  }

  suspend fun getLoginQrcode(appVersion: String): Response<GeelyUCQrcodeResp> {
    return getResponse {
      // Missing config fields are sent as empty strings rather than nulls.
      val body = GeelyUCQrcodeReq(
        NetworkManager.config?.ihuId ?: "",
        NetworkManager.config?.systemVersion ?: "",
        appVersion,
        NetworkManager.config?.model ?: "",
        NetworkManager.config?.brand ?: ""
      )
      // Set inside the block before the request is sent, so the id changes even if the request
      // then fails.
      GeelyNetworkApi.qrcodeSessionRequestId = "com.alnovia.auto.account.LOGIN.${System.currentTimeMillis()}"
      val json = JSON.toJSONString(body)
      service.getLoginQrcode(json.toRequestBody(MEDIA_TYPE_JSON))
    }
  }

  suspend fun getLoginQrcodeState(qrcodeUuid: String): Response<GeelyUCQrcodeState> {
    return getResponse {
      val jsonObject = JSONObject();
      jsonObject["qrCodeUuid"] = qrcodeUuid;
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      // A var because the SCANNED_UNSYN branch may replace it with an enriched copy of the state.
      var response = service.getLoginQrcodeState(requestBody)
      if (!response.isSuccess) {
        return@getResponse response
      }
      // Only SCANNED_UNSYN and CONFIRMED trigger extra calls; any other state, or a failed state
      // request above, is returned unchanged.
      when(response.get().qrCodeState) {
        "SCANNED_UNSYN" -> {
          // confirm login
          val res = service.confirmLoginQrcode("{}".toRequestBody(MEDIA_TYPE_JSON))
          GLog.i(TAG, "confirm result: $res")
          // If confirmation fails, the original SCANNED_UNSYN state is returned without
          // userBasicInfo, so the next poll can try confirming again.
          if (res.isSuccess) {
            val newState = response.get().copy(userBasicInfo = res.get())
            GLog.i(TAG, "newState: $newState")
            response = Response.success(newState)
          }
        }
        "CONFIRMED" -> {
          // get user info, up to three attempts; waits before retrying while the token is not ready
          var userInfoRes: Response<GeelyUserInfo>? = null
          // Only a token-not-ready reply waits one second; any other failure moves straight to the
          // next attempt. Example: not-ready on attempts 0 and 1, success on attempt 2, returns
          // after about two seconds.
          repeat(3) { i ->
            userInfoRes = service.getLoginUserInfo("{}".toRequestBody(MEDIA_TYPE_JSON))
            if (userInfoRes?.isTokenNotReady == true) {
              GLog.e(TAG, "retry get login userinfo: $i")
              delay(1000)
            } else {
              GLog.i(TAG, "get login userinfo result: ${userInfoRes?.data}")
              if (userInfoRes?.isSuccess == true) {
                val newState = response.get().copy(userInfo = userInfoRes!!.get())
                // The provider is told about the login before the merged state is returned, only
                // on success.
                NetworkManager.userInfoProvider?.notifyConfirmLogin(userInfoRes!!.get())
                return@getResponse Response.success(newState)
              }
            }
          }
          // After three attempts without success the CONFIRMED state goes back without userInfo,
          // even if the last reply was a non-token error.
          return@getResponse response
        }
        else -> {
          return@getResponse response
        }
      }
      // Only the SCANNED_UNSYN branch falls through to here; the other branches return from the
      // block directly.
      response
    }
  }

  suspend fun getUserInfo(): Response<GeelyUserBasicInfo> {
    return getResponse {
      service.getUserInfo()
    }
  }

  suspend fun getUserPhone(): Response<GeelyUserPhone> {
    return getResponse {
      service.getUserPhone()
    }
  }

  /**
   * The caller's authorize value is sent under the JSON key "result", not "authorize".
   */
  suspend fun authUserScope(
    scope: String,
    appName: String,
    authorize: String
  ): Response<Any> {
    return getResponse {
      val jsonObject = JSONObject()
      jsonObject["scope"] = scope
      jsonObject["appName"] = appName
      jsonObject["result"] = authorize
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.authUserScope(requestBody)
    }
  }

  suspend fun sync(refreshToken: String): Response<Any> {
    // sync, operateThirdAccount and logout are the only calls here whose reply may carry no data.
    return getResponse(allowDataNull = true) {
      val jsonObject = JSONObject()
      jsonObject["refreshToken"] = refreshToken
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.sync(requestBody)
    }
  }

  suspend fun uploadSettingsData(
    profile: String,
    profileId: String,
    profileName: String,
    model: String
  ): Response<GeelyURInfo> {
    return getResponse{
      val jsonObject = JSONObject()
      jsonObject["profile"] = profile
      jsonObject["profileId"] = profileId
      jsonObject["profileName"] = profileName
      jsonObject["model"] = model
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.uploadSettingsData(requestBody)
    }
  }

  suspend fun loadSettingsData(model: String): Response<GeelyDLAllSettingInfo> {
    return getResponse{
      // The content type is passed to the service as a plain argument next to the model, with no
      // request body.
      service.loadSettingsData("application/json", model)
    }
  }

  /**
   * Null thirdUid or thirdInfo are put into the JSON object as nulls; thirdType defaults to "FA20"
   * when not given.
   */
  suspend fun operateThirdAccount(action: String,
                                  thirdUid: String?,
                                  thirdInfo: String? = null,
                                  thirdType: String = "FA20"): Response<Any> {
    return getResponse(allowDataNull = true) {
      val jsonObject = JSONObject()
      jsonObject["action"] = action
      jsonObject["thirdType"] = thirdType
      jsonObject["thirdOpenId"] = thirdUid
      jsonObject["thirdInfo"] = thirdInfo
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.operateThirdAccount(requestBody)
    }
  }

  suspend fun logout(refreshToken: String, logoutCode: String): Response<Any> {
    // Like sync, accepts a reply with no data, so success carries no payload to read.
    return getResponse(allowDataNull = true) {
      val jsonObject = JSONObject()
      jsonObject["refreshToken"] = refreshToken
      jsonObject["logoutCode"] = logoutCode
      val json = jsonObject.toJSONString()
      val requestBody = json.toRequestBody(MEDIA_TYPE_JSON)
      service.logout(requestBody)
    }
  }
}
