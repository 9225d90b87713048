package com.alnovia.auto.account.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Sizes user icons: small enough to hand to the user service, sharp enough for the status bar.
 */
object BitmapHelper {
    private const val ICON_TARGET_SIZE = 200

    fun compressBitmap(bitmap: Bitmap): Bitmap =
        com.alnovia.auto.common.bitmap.compressBitmap(bitmap, ICON_TARGET_SIZE)

    fun resizeImage(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    fun drawableToBitmap(width: Int, height: Int, drawable: Drawable?): Bitmap? {
        drawable ?: return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
