package com.alnovia.auto.account.network.interceptor

import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.constants.Authorizing
import com.alnovia.auto.account.network.constants.NeedSign
import com.alnovia.auto.account.network.geely.GeelyNetworkApi
import h5.c0_2
import h5.h0_2
import h5.x
import java.io.IOException
import retrofit2.Invocation

/**
 * 传输前处理
 *
 */
class CommonRequestInterceptor : x {

    @Throws(IOException::class)
    override fun intercept(chain: x.a_2): h0_2 {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val originalRequest = chain.request()
        if (!isLegalHost(originalRequest.a.d)) return chain.proceed(originalRequest)
        val originalHttpUrl = originalRequest.a
        val path = originalHttpUrl.i
        val requestBuilder = c0_2.a_2(originalRequest)
        val httpUrlBuilder = originalHttpUrl.f()
        val tags = originalRequest.e
        // 若请求接口的API添加了@NeedSign注解，则需要在请求头内添加Authorization
        val method = Invocation::class.java.cast(tags[Invocation::class.java])?.method()
        val needSign = (method?.getAnnotation(NeedSign::class.java) != null)
        if (needSign || path.endsWith("account/userId")) {
            // @Authorizing on the same method is passed to getToken. A missing userInfoProvider
            // produces the literal header "Bearer null".
            val isAuthorizing =
                Invocation::class.java.cast(tags[Invocation::class.java])?.method()
                    ?.getAnnotation(Authorizing::class.java) != null
            requestBuilder.a(
                "Authorization",
                "Bearer ${NetworkManager.userInfoProvider?.getToken(isAuthorizing)}",
            )
        }

        // Login paths reuse the QR-code session id so related calls share one id. Otherwise the id
        // is built from the start time, e.g. 12345 gives "com.alnovia.auto.account.12345".
        if (path.contains("login")) {
            val request_id = GeelyNetworkApi.qrcodeSessionRequestId
            requestBuilder.a(
                "request-id",
                request_id ?: "com.alnovia.auto.account.${currentTimeMillis}",
            )
        } else {
            // 一次请求，请求id唯一
            requestBuilder.a(
                "request-id",
                "com.alnovia.auto.account.${currentTimeMillis}",
            )
        }

        requestBuilder.a = httpUrlBuilder.a()

        val request = requestBuilder.b()
        return chain.proceed(request)
    }

    private fun isLegalHost(url: String): Boolean {
        return "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url)
    }
}
