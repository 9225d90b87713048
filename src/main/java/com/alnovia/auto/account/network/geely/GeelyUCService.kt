/*
 * A Retrofit interface for the user-center endpoints. It extends GeelyAuthService, so one
 * generated proxy also serves the two auth-center calls. Most POSTs take a RequestBody built by
 * the caller. The NeedSign and Authorizing markers tag some endpoints, and the QR-code login,
 * confirm, userinfo, status, refresh and sync calls carry neither. All functions suspend, and each
 * result is wrapped in Response.
 */
package com.alnovia.auto.account.network.geely

import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.bean.geely.bean.resp.GeelyDLAllSettingInfo
import com.alnovia.auto.account.network.constants.Authorizing
import com.alnovia.auto.account.network.constants.NeedSign
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeResp
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCQrcodeState
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelyURInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserBasicInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserID
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserInfo
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserPhone
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GeelyUCService : GeelyAuthService {

    /**
     * 创建登录二维码
     */
    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/qrcode")
    suspend fun getLoginQrcode(@Body data: RequestBody): Response<GeelyUCQrcodeResp>

    /**
     * confirmLoginQrcode returns GeelyUserBasicInfo, the same type that getUserInfo returns, so
     * both can feed the same handling code.
     */
    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/confirm")
    suspend fun confirmLoginQrcode(@Body data: RequestBody): Response<GeelyUserBasicInfo>

    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/userinfo")
    suspend fun getLoginUserInfo(@Body data: RequestBody): Response<GeelyUserInfo>

    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/qrcode/status")
    suspend fun getLoginQrcodeState(@Body data: RequestBody): Response<GeelyUCQrcodeState>

    /**
     * getUserPhone, operateThirdAccount and authUserScope are the only endpoints marked both
     * Authorizing and NeedSign; the other NeedSign calls are not marked Authorizing.
     */
    @Authorizing
    @NeedSign
    @GET("/geely/znzc/oneos/gc/ihu/v1/user/phone")
    suspend fun getUserPhone(): Response<GeelyUserPhone>

    @NeedSign
    @GET("/geely/znzc/oneos/uc/ihu/v1/user/info")
    suspend fun getUserInfo(): Response<GeelyUserBasicInfo>

    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/refresh")
    suspend fun refreshUserToken(@Body data: RequestBody): Response<GeelyUCRefreshToken>

    @POST("/geely/znzc/oneos/uc/ihu/v1/user/login/sync")
    suspend fun sync(@Body data: RequestBody): Response<Any>


    @NeedSign
    @POST("/geely/znzc/oneos/uc/ihu/v1/user/settings/upload")
    suspend fun uploadSettingsData(@Body data: RequestBody): Response<GeelyURInfo>

    /**
     * This GET has no body, so the content type is set through an explicit header argument. The
     * model value goes into the query string, so model = "X" is requested as ?model=X.
     */
    @NeedSign
    @GET("/geely/znzc/oneos/uc/ihu/v1/user/settings/download")
    suspend fun loadSettingsData(
        @Header("Content-Type") contentType: String,
        @Query("model") model: String,
    ): Response<GeelyDLAllSettingInfo>

    @NeedSign
    @POST("/geely/znzc/oneos/uc/ihu/v1/user/logout")
    suspend fun logout(@Body data: RequestBody): Response<Any>

    @Authorizing
    @NeedSign
    @POST("/geely/znzc/oneos/common/ihu/v1/third/account")
    suspend fun operateThirdAccount(@Body data: RequestBody): Response<Any>

    /**
     * exchangeUserId is marked NeedSign only, and it posts a body that yields a GeelyUserID.
     */
    @NeedSign
    @POST("/geely/znzc/oneos/uc/common/v1/account/userId")
    suspend fun exchangeUserId(@Body data: RequestBody): Response<GeelyUserID>

    @Authorizing
    @NeedSign
    @POST("/geely/znzc/oneos/uc/ihu/v1/user/scope/confirm")
    suspend fun authUserScope(@Body data: RequestBody): Response<Any>

}
