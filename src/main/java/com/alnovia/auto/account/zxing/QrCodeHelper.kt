package com.alnovia.auto.account.zxing

import java.util.HashMap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * description 二维码生成辅助类
 */
object QrCodeHelper {

    // 默认Size
    const val AUTO_SIZE = 360

    // 编码方式
    private const val UTF8_CHARACTER_SET = "UTF-8"

    /**
     * QR二维码编码，不保留四边空白
     *
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param content Qr二维码内容
     * @return 二维码数据，编码失败时返回null
     */
    fun encodeNoPadding(width: Int, height: Int, content: String?): IntArray? {
        // Level L keeps the least redundancy, so the most content fits in the grid. Margin 0 lets
        // the code fill the whole width and height.
        val writer = NoPaddingQrCodeWriter()
        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = UTF8_CHARACTER_SET
        hints[EncodeHintType.MARGIN] = 0
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L

        try {
            val result = writer.encode(
                content!!, BarcodeFormat.QR_CODE, width, height, hints
            )

            val pixels = IntArray(width * height)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // 按位读取矩阵中(x, y)处的值
                    val pixelColor = if (result.get(x, y)) {
                        // A set bit becomes opaque black and a clear bit opaque white.
                        0xFF000000.toInt()
                    } else {
                        0xFFFFFFFF.toInt()
                    }
                    // Output is row-major, as Bitmap.createBitmap reads it: x=1, y=2 with width 360
                    // lands at index 721.
                    pixels[y * width + x] = pixelColor
                }
            }

            return pixels
        } catch (e: WriterException) {
            return null
        }
    }

    /**
     * QR二维码编码，不保留四边空白，采用默认尺寸
     *
     * @param content Qr二维码内容
     * @return 二维码数据，编码失败时返回null
     */
    fun encodeNoPadding(content: String?): IntArray? {
        return encodeNoPadding(AUTO_SIZE, AUTO_SIZE, content)
    }
}
