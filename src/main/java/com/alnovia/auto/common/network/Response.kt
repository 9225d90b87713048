/*
 * Immutable result of a request, filled in through Response.Builder and fixed by build. Every
 * field starts empty (null, or 0 for code), so readers must check exception, body and bitmap for
 * null rather than assume they were set.
 */
package com.alnovia.auto.common.network

import android.graphics.Bitmap

/**
 * What networkingRequest answers: the status, the body or Bitmap, the headers, or the exception
 * that stopped the request.
 */
class Response private constructor(builder: Builder) {
    val request: Request? = builder.request
    /**
     * A code of 0 means setCode was never called on the builder.
     */
    val code: Int = builder.code
    val message: String? = builder.message
    val body: String? = builder.body
    val bitmap: Bitmap? = builder.bitmap
    val headerFields: Map<String?, List<String>>? = builder.headerFields
    val exception: Throwable? = builder.exception

    class Builder {
        internal var request: Request? = null
        internal var code = 0
        internal var message: String? = null
        internal var body: String? = null
        internal var bitmap: Bitmap? = null
        internal var headerFields: Map<String?, List<String>>? = null
        internal var exception: Throwable? = null

        fun setRequest(request: Request) = apply { this.request = request }
        fun setCode(code: Int) = apply { this.code = code }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setBody(body: String?) = apply { this.body = body }
        fun setBitmap(bitmap: Bitmap?) = apply { this.bitmap = bitmap }
        fun setHeaderFields(headerFields: Map<String?, List<String>>?) = apply { this.headerFields = headerFields }
        /**
         * This setter does not accept null, so exception stays null only when it is never called.
         */
        fun setException(exception: Throwable) = apply { this.exception = exception }
        fun build() = Response(this)
    }
}
