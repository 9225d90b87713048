/*
 * Immutable description of an HTTP request, created through Request.Builder. The builder starts
 * from the url with defaults: GET, both timeouts 0, caches on, no output and a text response. Each
 * setter returns the builder so calls can chain, and build copies the builder's current values
 * into a new Request.
 */
package com.alnovia.auto.common.network

/**
 * What networkingRequest sends: the url, the connection settings, headers and body, and how the
 * answer is read (responseType 1: text body, 2: Bitmap of bitmapWidth x bitmapHeight).
 */
class Request private constructor(builder: Builder) {
    val url: String = builder.url
    val requestMethod: String = builder.requestMethod
    val connectTimeout: Int = builder.connectTimeout
    val readTimeout: Int = builder.readTimeout
    /**
     * These fields and doInput have no builder setter, so every Request carries these fixed
     * values.
     */
    val chunkedStreamingMode: Int = 0
    val fixedLengthStreamingMode: Int = 0
    val useCaches: Boolean = builder.useCaches
    val doInput: Boolean = true
    val doOutput: Boolean = builder.doOutput
    /**
     * The map and the body array are the builder's own objects, not copies, so changing them after
     * build also changes this Request.
     */
    val requestProperties: HashMap<String, String>? = builder.requestProperties
    val parameter: ByteArray? = builder.parameter
    val responseType: Int = builder.responseType
    val bitmapWidth: Int = builder.bitmapWidth
    val bitmapHeight: Int = builder.bitmapHeight

    class Builder(internal val url: String) {
        internal var requestMethod = "GET"
        internal var connectTimeout = 0
        internal var readTimeout = 0
        internal var useCaches = true
        internal var doOutput = false
        internal var requestProperties: HashMap<String, String>? = null
        internal var parameter: ByteArray? = null
        internal var responseType = 1
        internal var bitmapWidth = 0
        internal var bitmapHeight = 0

        fun setRequestMethod(method: String) = apply { requestMethod = method }
        fun setConnectTimeout(timeout: Int) = apply { connectTimeout = timeout }
        fun setReadTimeout(timeout: Int) = apply { readTimeout = timeout }
        fun setUseCaches(use: Boolean) = apply { useCaches = use }
        fun setDoOutput(output: Boolean) = apply { doOutput = output }
        fun setRequestProperties(properties: HashMap<String, String>?) = apply { requestProperties = properties }
        /**
         * Storing a body does not change doOutput or the method; set those separately.
         */
        fun setParameter(body: ByteArray) = apply { parameter = body }
        fun setResponseType(type: Int) = apply { responseType = type }
        fun setBitmapWidth(width: Int) = apply { bitmapWidth = width }
        fun setBitmapHeight(height: Int) = apply { bitmapHeight = height }
        fun build() = Request(this)
    }
}
