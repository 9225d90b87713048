/*
 * Exchanges an account user ID for a partner-cloud ID over the shared CloudAPI session.
 * exchangeGid builds a JSON body and session headers, posts them through CloudAPI, then suspends
 * until the callback parses the reply into FASCloudResponse. It resumes with the response body on
 * success, or with null when parsing fails or the reply does not report success.
 */
package com.alnovia.auto.account.network.proxy

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserID
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.jallaza.commonlib.util.GLog
import com.jallaza.sdk.cloud.CloudAPI
import com.jallaza.sdk.cloud.IApiRequestCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FASProxyRequestImpl : IFASProxyRequest {

    /**
     * Resolved on first use, so FASCloud.cloudAPI must be ready before the first exchangeGid call.
     */
    private val cloudApi: CloudAPI by lazy { FASCloud.cloudAPI }

    override suspend fun exchangeGid(userId: String): Response<GeelyUserID>? {
        // Bridges the callback API to a suspend function; the coroutine resumes from inside
        // onApiRequestResponse.
        return suspendCoroutine { continuation ->
            val json = JSONObject()
            json.put("userId", userId)
            json.put("brandCode", "GEELYGALAXY")
            val body = json.toJSONString()

            // One timestamp feeds both request-id and x-znzc-date, so the two headers always carry
            // the same millisecond value.
            val reqTimeMs = System.currentTimeMillis()
            val headers = mutableMapOf(
                "Content-Type" to "application/json",
                "request-id" to "com.alnovia.auto.account.$reqTimeMs",
                "vin-code" to FASCloud.vinCode,
                "scope" to cloudApi.sessionScope,
                "session-token" to cloudApi.sessionToken,
                "x-znzc-date" to "$reqTimeMs",
            )
            cloudApi.postApiRequest("com.alnovia.auto.account.network",
                GeelyEnvHelper.getGeelyHost(),
                "geely/znzc/oneos/uc/common/v1/account/userId",
                body,
                headers,
                object : IApiRequestCallback {
                    override fun onApiRequestResponse(result: String?) {
                        GLog.i("AutoAccount-Network", "exchangeGid, result: $result")
                        // Parse errors are logged and yield null, which then takes the failure
                        // branch below rather than escaping the callback.
                        val resp = try {
                            JSON.parseObject(result, object :
                                TypeReference<FASCloudResponse<GeelyUserID>>(GeelyUserID::class.java) {
                            })
                        } catch (e: Exception) {
                            GLog.e("AutoAccount-Network", "exchangeGid, parse error: ${e.message}")
                            null
                        }
                        GLog.i("AutoAccount-Network", "exchangeGid, resp: $resp")

                        // Null is the only failure value returned; the code and msg of a rejected
                        // reply reach only the log.
                        if (resp?.isSuccess == true) {
                            continuation.resume(resp.body)
                        } else {
                            GLog.e("AutoAccount-Network", "code: ${resp?.code}, msg: ${resp?.msg}")
                            continuation.resume(null)
                        }
                    }
                })
        }
    }

}
