/*
 * Adds a fixed set of JSON, vehicle and client headers to each request passing through this OkHttp
 * interceptor. It reads the vehicle VIN, brand and model from NetworkManager.config on every call,
 * falling back to defaults when they are missing. It then applies the caller's extra headers last,
 * so they replace any default that has the same name.
 */
package com.alnovia.auto.account.network.interceptor

import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.network.NetworkManager
import com.jallaza.commonlib.util.GLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * - [x-znzc-date]当前的时间戳(毫秒)
 *
 */
class CommonHeadersInterceptor(private val additionalHeaders: Map<String, String?> = emptyMap()) :
    Interceptor {

    private val vinCode: String?
        get() {
            val vin = NetworkManager.config?.vin
            // OkHttp rejects header values with non-ASCII characters, so those characters are
            // stripped here. A null config or VIN yields null, and the header is then sent empty.
            val vinReplaceNonASCII = vin?.replace("[^\\x00-\\x7F]".toRegex(), "")
            DebugLogHelper.logDebug("return vinReplaceNonASCII: ", vinReplaceNonASCII, TAG)
            return vinReplaceNonASCII
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentTimeMillis = System.currentTimeMillis()
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header("Accept", "application/json")
        requestBuilder.header("Content-Type", "application/json; charset=utf-8")

        // 车辆VIN
        requestBuilder.header("vin-code", vinCode ?: "")
        // 车辆品牌，默认GEELYGALAXY
        val vehicleType = NetworkManager.config?.brand ?: "GEELYGALAXY"
        requestBuilder.header("vehicle-type", vehicleType)
        // 车辆型号，默认DHU674G
        val modelCode = NetworkManager.config?.model ?: "DHU674G"
        requestBuilder.header("model-code", modelCode)
        // 请求软件类型
        requestBuilder.header("app-type", "uc")
        // 客户端ID，指定为 ihu
        requestBuilder.header("client-id", "ihu")
        // 当前的时间戳(毫秒)
        requestBuilder.header("x-znzc-date", "$currentTimeMillis")
        // header() replaces rather than appends. If one extra entry is rejected, the loop stops
        // there, the entries already set stay, and the request still proceeds.
        try {
            for (headerEntry in additionalHeaders) {
                requestBuilder.header(headerEntry.key, headerEntry.value ?: "")
            }
        } catch (e: Exception) {
            GLog.e(TAG, e.message.toString())
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "AutoAccount-Network-headers-interceptor"
    }
}
