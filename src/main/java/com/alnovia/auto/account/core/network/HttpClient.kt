/*
 * Provides a form POST and a bitmap download over HttpURLConnection. Each opened connection gets
 * the connect and read timeouts configured for the partner. Every exception is caught and logged,
 * then turned into a result with code -1, a null body or bitmap, and the exception's message.
 */
package com.alnovia.auto.account.core.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account server's transport. Requests are form posts: the params are already percent-encoded
 * (BridgeHelper), so they are joined as k=v&... as they are. Failures come back in the result, never
 * thrown.
 */
object HttpClient {
    private const val TAG = "HttpClient"

    data class Response(val code: Int, val body: String?, val message: String?)

    data class BitmapResponse(val code: Int, val bitmap: Bitmap?, val message: String?)

    /**
     * Every request goes out as a POST.
     */
    fun request(url: String, params: HashMap<String, Any>, headers: HashMap<String, String>? = null): Response =
        postHttp(url, params, headers)

    fun postHttp(url: String, params: HashMap<String, Any>, headers: HashMap<String, String>? = null): Response {
        return try {
            val connection = open(url)
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Headers are applied after Content-Type, so a caller's header of the same name
            // replaces it.
            headers?.forEach { connection.setRequestProperty(it.key, it.value) }
            // Values are written with toString and no encoding. Kotlin's toByteArray uses UTF-8 by
            // default.
            connection.outputStream.use { out ->
                out.write(params.entries.joinToString("&") { "${it.key}=${it.value}" }.toByteArray())
            }
            val code = connection.responseCode
            // From code 400 upward the body is read from the error stream, which can be null; in
            // that case the body is null.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            Response(code, stream?.use { it.readBytes().toString(Charsets.UTF_8) }, connection.responseMessage)
        } catch (e: Exception) {
            Logger.e(TAG, "postHttp error, url: $url, ${e.message}")
            Response(-1, null, e.message ?: e.toString())
        }
    }

    fun downloadBitmap(url: String): BitmapResponse {
        return try {
            val connection = open(url)
            val code = connection.responseCode
            // Only a 200 response is decoded, and any other code leaves the bitmap null. The
            // message falls back to an empty string when the server sends none.
            val bitmap = if (code == 200) connection.inputStream.use { BitmapFactory.decodeStream(it) } else null
            BitmapResponse(code, bitmap, connection.responseMessage ?: "")
        } catch (e: Exception) {
            Logger.e(TAG, "downloadBitmap error, url: $url, ${e.message}")
            BitmapResponse(-1, null, e.message ?: e.toString())
        }
    }

    /**
     * Only configures the connection. The request is actually made when the response code is first
     * read.
     */
    private fun open(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = FlymeAccountHelper.partnerDependent.networkRequestConnectTimeout
            readTimeout = FlymeAccountHelper.partnerDependent.networkRequestReadTimeout
        }
}
