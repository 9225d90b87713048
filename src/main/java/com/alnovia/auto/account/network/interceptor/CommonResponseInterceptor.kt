package com.alnovia.auto.account.network.interceptor

import com.jallaza.commonlib.util.GLog
import h5.h0_2
import h5.x
import java.io.IOException

private const val TAG = "AutoAccount-Network-RespInterceptor"

class CommonResponseInterceptor : x {

    /**
     * The measured time covers everything after this interceptor in the chain, including the
     * network call. The response is returned unchanged.
     */
    @Throws(IOException::class)
    override fun intercept(chain: x.a_2): h0_2 {
        val startTime = System.currentTimeMillis()
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        var requestTime = System.currentTimeMillis() - startTime
        GLog.i(TAG, "requestTime=${requestTime}ms, url=${originalRequest.a}")
        return response
    }
}
