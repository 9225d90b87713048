/*
 * Retrofit declarations for two auth-center endpoints: a GET that returns a GeelyAccessToken, and
 * a POST that sends a caller-built RequestBody and returns a GeelySessionToken, both wrapped in
 * Response.
 */
package com.alnovia.auto.account.network.geely

import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.geely.bean.resp.GeelyAccessToken
import com.alnovia.auto.account.network.geely.bean.resp.GeelySessionToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GeelyAuthService {
    @GET("/geely/znzc/gtsp/authcenter/api_component_token")
    suspend fun requestAccessToken(): Response<GeelyAccessToken>

    @POST("/geely/znzc/gtsp/authcenter/api_query_auth")
    suspend fun requestSessionToken(@Body data: RequestBody): Response<GeelySessionToken>
}
