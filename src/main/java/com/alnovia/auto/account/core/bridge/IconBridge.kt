/*
 * Downloads an image from the given address and wraps it in DownloadImageData, turning a missing
 * bitmap into a responseBodyError result.
 */
package com.alnovia.auto.account.core.bridge

import com.alnovia.auto.account.core.error.AuthConfig
import com.alnovia.auto.account.core.network.HttpClient
import com.alnovia.auto.account.core.response.DownloadImageData

internal object IconBridge {
    fun loadIcon(imageAddress: String): DownloadImageData {
        val response = HttpClient.downloadBitmap(imageAddress)
        val bitmap = response.bitmap
        // A null bitmap is the only failure checked. Otherwise the code and message are passed on,
        // and message must be non-null there.
        return if (bitmap == null) {
            DownloadImageData(
                AuthConfig.responseBodyError.first,
                AuthConfig.responseBodyError.second + "icon bitmap is null"
            )
        } else {
            DownloadImageData.DownloadImageDataFactory.create(
                response.code,
                response.message!!,
                bitmap
            )
        }
    }
}
