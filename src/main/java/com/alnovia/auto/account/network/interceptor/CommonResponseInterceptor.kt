/*
 * Logs how long each request took, measured from before proceed until proceed returns, without
 * changing the request or the response.
 */
package com.alnovia.auto.account.network.interceptor

import com.jallaza.commonlib.util.GLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

private const val TAG = "AutoAccount-Network-RespInterceptor"

class CommonResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val originalRequest = chain.request()
        // Reading the response body happens later, so it is not included in the timing.
        val response = chain.proceed(originalRequest)
        var requestTime = System.currentTimeMillis() - startTime
        GLog.i(TAG, "requestTime=${requestTime}ms, url=${originalRequest.url}")
        return response
    }
}
