/*
 * Holds a status code, a message and an optional bitmap; the factory always supplies a non-null
 * bitmap.
 */
package com.alnovia.auto.account.core.response

import android.graphics.Bitmap

data class DownloadImageData(
        var code: Int,
        var message: String,
        var bitmap: Bitmap? = null
) {
    object DownloadImageDataFactory {
        fun create(code: Int, message: String, bitmap: Bitmap): DownloadImageData {
            return DownloadImageData(code, message, bitmap)
        }
    }
}
