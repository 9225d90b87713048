/*
 * Builds one OkHttpClient, shared by all BaseNetwork instances, with 10-second timeouts and a
 * 10-second ping interval. It applies the SSL settings from NetworkManager when present, and runs
 * the header, request and response interceptors before a logger.
 */
@file:JvmName("BaseNetworkKt")

package com.alnovia.auto.account.network.base

import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.interceptor.CommonHeadersInterceptor
import com.alnovia.auto.account.network.interceptor.CommonRequestInterceptor
import com.alnovia.auto.account.network.interceptor.CommonResponseInterceptor
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.jallaza.commonlib.util.GLog
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit

private const val RETRY_COUNT = 2
private const val TAG = "AutoAccount-Network-Base"

/**
 * Built once on first access, so sslConfig and the environment are read only at that time. Later
 * changes to them do not affect this client.
 */
val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder().run {
        connectTimeout(10, TimeUnit.SECONDS)    // 连接超时
        readTimeout(10, TimeUnit.SECONDS)       // 读超时
        writeTimeout(10, TimeUnit.SECONDS)      // 写超时
        callTimeout(10, TimeUnit.SECONDS)
        pingInterval(10, TimeUnit.SECONDS)
        // NO_PROXY makes every connection go direct, ignoring any system proxy setting.
        proxy(Proxy.NO_PROXY)
        retryOnConnectionFailure(true)

        NetworkManager.sslConfig?.run {
            GLog.i(TAG, "OkHttpClient build apply ssl")
            sslSocketFactory(sslSocketFactory, x509TrustManager)
        } ?: GLog.e(TAG, "OkHttpClient build without ssl")

        addInterceptor(CommonHeadersInterceptor())
        addInterceptor(CommonRequestInterceptor())
        addInterceptor(CommonResponseInterceptor())
        addInterceptor(
            HttpLoggingInterceptor { msg -> GLog.d(TAG, msg) }.apply {
                // Full bodies are logged only outside production.
                level = if (GeelyEnvHelper.isGeelyProd()) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
            }
        )

        build()
    }
}
