/*
 * Adds an Authorization bearer token and a request-id header to requests aimed at an accepted
 * host, and leaves other requests untouched. Whether a token is needed comes from the Retrofit
 * Invocation tag, which carries the interface method so that its NeedSign and Authorizing
 * annotations can be read.
 */
package com.alnovia.auto.account.network.interceptor

import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.constants.Authorizing
import com.alnovia.auto.account.network.constants.NeedSign
import com.alnovia.auto.account.network.geely.GeelyNetworkApi
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import retrofit2.Invocation

/**
 * 传输前处理
 *
 */
class CommonRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val originalRequest = chain.request()
        // Requests to other hosts skip all header changes. A host is accepted when it occurs as a
        // substring of one of the strings checked in isLegalHost.
        if (!isLegalHost(originalRequest.url.host)) return chain.proceed(originalRequest)
        val originalHttpUrl = originalRequest.url
        val path = originalHttpUrl.toString()
        val requestBuilder = originalRequest.newBuilder()
        val httpUrlBuilder = originalHttpUrl.newBuilder()
        // 若请求接口的API添加了@NeedSign注解，则需要在请求头内添加Authorization
        val method = originalRequest.tag(Invocation::class.java)?.method()
        val needSign = (method?.getAnnotation(NeedSign::class.java) != null)
        // The account/userId path gets a token even without NeedSign. The Authorizing annotation
        // only changes which token getToken returns.
        if (needSign || path.endsWith("account/userId")) {
            val isAuthorizing =
                originalRequest.tag(Invocation::class.java)?.method()
                    ?.getAnnotation(Authorizing::class.java) != null
            // addHeader appends, so a request that already carries Authorization or request-id
            // ends up with two values.
            requestBuilder.addHeader(
                "Authorization",
                "Bearer ${NetworkManager.userInfoProvider?.getToken(isAuthorizing)}",
            )
        }

        // Login paths reuse the QR-code session id so related calls share one id. Otherwise the id
        // is built from the start time, e.g. 12345 gives "com.alnovia.auto.account.12345".
        if (path.contains("login")) {
            val request_id = GeelyNetworkApi.qrcodeSessionRequestId
            requestBuilder.addHeader(
                "request-id",
                request_id ?: "com.alnovia.auto.account.${currentTimeMillis}",
            )
        } else {
            // 一次请求，请求id唯一
            requestBuilder.addHeader(
                "request-id",
                "com.alnovia.auto.account.${currentTimeMillis}",
            )
        }

        requestBuilder.url(httpUrlBuilder.build())

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * Matches by substring, so any host that is part of the configured Geely host string passes,
     * not only an exact match.
     */
    private fun isLegalHost(url: String): Boolean {
        return GeelyEnvHelper.getGeelyHost().contains(url) ||
            "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url) ||
            "http://192.168.137.1:8080/".contains(url)
    }
}
