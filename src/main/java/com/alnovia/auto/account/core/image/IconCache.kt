/*
 * Reads, writes and deletes one icon file per name. A missing or undecodable file reads as null,
 * and a failed write is logged instead of thrown.
 */
package com.alnovia.auto.account.core.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alnovia.auto.account.core.log.Logger
import java.io.File

/**
 * Account icons kept as PNG files named after the image in the app's files folder "icons".
 */
object IconCache {
    private const val TAG = "IconCache"

    private fun file(app: Application, name: String) = File(File(app.filesDir, "icons"), "$name.png")

    fun getBitmap(app: Application, name: String): Bitmap? =
        file(app, name).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun save(app: Application, name: String, bitmap: Bitmap) {
        val file = file(app, name)
        // Creates the icons folder on first save, so the stream can be opened.
        file.parentFile?.mkdirs()
        try {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            Logger.e(TAG, "save error, ${e.message}")
        }
    }

    fun deleteImage(app: Application, name: String) {
        // The result of delete is ignored, so a missing file is a silent no-op.
        file(app, name).delete()
    }
}
