/*
 * Downloads an image through IconBridge and, when isIconSave is set, stores the bitmap in
 * IconCache under saveFileName.
 */
package com.alnovia.auto.account.core.remote

import com.alnovia.auto.account.core.bridge.IconBridge
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.image.IconCache
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.response.DownloadImageData

object DownloadImageController {
    private const val TAG = "DownloadImageController"
    private const val SUCCESS_CODE = 200

    fun downloadImage(isIconSave: Boolean, imageAddress: String, saveFileName: String) : DownloadImageData {
        val downloadImageData = IconBridge.loadIcon(imageAddress)
        // The bitmap is saved only for a 200 response with a non-null bitmap. The download result
        // is returned in every case, so callers can use the bitmap even when it is not saved.
        if (downloadImageData.code == SUCCESS_CODE && downloadImageData.bitmap != null) {
            var message = "downloadImage success"
            if (isIconSave) {
                message += ", save icon"
                IconCache.save(FlymeAccountHelper.application, saveFileName, downloadImageData.bitmap!!)
            } else {
                message += ", no save"
            }
            Logger.i(TAG, message)
        } else {
            Logger.e(TAG, "downloadImage fail, downloadImageData: $downloadImageData")
        }

        return downloadImageData
    }
}
