/*
 * Declares the policy server's HTTP endpoints for Retrofit: three GET calls that fetch one policy
 * version, a policy's version history or the current version info, and two POST calls that upload
 * permission and policy operation records as JSON bodies through the Gson converter set up in
 * ApiClient. Every call is a suspend function and every reply is wrapped in PolicyResponse, whose
 * code, msg and data the caller must inspect. All other parameters go into the query string
 * exactly as the caller passes them.
 */
package com.alnovia.auto.sdk.policy.network

import com.alnovia.auto.sdk.policy.bean.PermissionRecordRequest
import com.alnovia.auto.sdk.policy.bean.PolicyInfo
import com.alnovia.auto.sdk.policy.bean.PolicyRecordRequest
import com.alnovia.auto.sdk.policy.bean.PolicyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 协议服务端接口
 */
interface PolicyApiService {
    @GET("policy/detail")
    suspend fun getPolicyUsingGET(
        @Query("key") key: String,
        @Query("sign") sign: String,
        @Query("name") name: String,
        @Query("ts") ts: Long,
        @Query("id") id: String,
        @Query("mask") mask: Long,
        @Query("brand") brand: String,
        @Query("model") model: String,
        @Query("osVersion") osVersion: String,
        @Query("envTag") envTag: String,
        @Query("carId") carId: String
    ): PolicyResponse<PolicyInfo>

    /**
     * Takes the same query parameters as policy/detail minus carId, and its data is a list of
     * PolicyInfo rather than one.
     */
    @GET("policy/history")
    suspend fun policyHistoryListUsingGET(
        @Query("key") key: String,
        @Query("sign") sign: String,
        @Query("name") name: String,
        @Query("ts") ts: Long,
        @Query("id") id: String,
        @Query("mask") mask: Long,
        @Query("brand") brand: String,
        @Query("model") model: String,
        @Query("osVersion") osVersion: String,
        @Query("envTag") envTag: String
    ): PolicyResponse<List<PolicyInfo>>

    /**
     * Differs from policy/detail by leaving out id and carId.
     */
    @GET("policy/version")
    suspend fun policyVersionInfoUsingGET(
        @Query("key") key: String,
        @Query("sign") sign: String,
        @Query("ts") ts: Long,
        @Query("name") name: String,
        @Query("mask") mask: Long,
        @Query("brand") brand: String,
        @Query("model") model: String,
        @Query("osVersion") osVersion: String,
        @Query("envTag") envTag: String
    ): PolicyResponse<PolicyInfo>

    /**
     * Unlike the other calls it sends no sign parameter; permName travels in the query while the
     * records travel in the JSON body.
     */
    @POST("policy/permission")
    suspend fun savePermissionRecord(
        @Query("key") key: String,
        @Query("permName") permName: String,
        @Query("ts") ts: Long,
        @Query("brand") brand: String,
        @Query("model") model: String,
        @Query("osVersion") osVersion: String,
        @Body req: PermissionRecordRequest
    ): PolicyResponse<Any>

    @POST("policy/record")
    suspend fun savePolicyRecord(
        @Query("key") key: String,
        @Query("sign") sign: String,
        @Query("ts") ts: Long,
        @Body req: PolicyRecordRequest
    ): PolicyResponse<Any>
}
