/*
 * Builds the policy server's Retrofit service lazily from baseUrl and keeps it until init chooses
 * an address again.
 */
package com.alnovia.auto.sdk.policy.network

import android.content.Context
import android.provider.Settings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 协议服务端的 Retrofit 客户端。地址默认为 [DEFAULT_BASE_URL]，全局设置 [SERVER_URL_SETTING] 可改为其他地址。
 */
object ApiClient {
    const val DEFAULT_BASE_URL = "http://192.168.137.1:8080/"
    const val SERVER_URL_SETTING = "com.alnovia.auto.sdk.policy.SERVER_URL"

    var baseUrl: String = DEFAULT_BASE_URL
        private set
    private var service: PolicyApiService? = null

    fun init(context: Context) {
        // The global setting wins and a missing setting falls back to the default. A trailing
        // slash is added because Retrofit rejects a base URL whose path does not end in '/', so a
        // value ending in /api becomes .../api/.
        val url = Settings.Global.getString(context.contentResolver, SERVER_URL_SETTING) ?: DEFAULT_BASE_URL
        baseUrl = if (url.endsWith("/")) url else "$url/"
        // Dropping the cached service forces apiService to rebuild against the new baseUrl on its
        // next access.
        service = null
    }

    val apiService: PolicyApiService
        get() = service ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PolicyApiService::class.java)
            .also { service = it }
}
