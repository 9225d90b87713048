/*
 * Encodes text with zxing's Encoder, then scales the module grid to the requested size by
 * nearest-neighbour sampling. The result has no quiet zone. When the size is not a multiple of the
 * grid, modules come out unequal by a pixel.
 */
package com.alnovia.auto.account.zxing

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/**
 * QR code writer that stretches the modules over the whole width and height, leaving no quiet zone.
 */
class NoPaddingQrCodeWriter : Writer {

    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix {
        return encode(contents, format, width, height, null)
    }

    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(format == BarcodeFormat.QR_CODE) { "Can only encode QR_CODE, but got $format" }
        require(width > 0 && height > 0) { "Requested dimensions are too small: ${width}x$height" }
        // The error-correction hint may be the enum itself or its name as a string. An unknown
        // name makes valueOf throw IllegalArgumentException, and with no hint the level is L.
        val level = hints?.get(EncodeHintType.ERROR_CORRECTION)
            ?.let { it as? ErrorCorrectionLevel ?: ErrorCorrectionLevel.valueOf(it.toString()) }
            ?: ErrorCorrectionLevel.L
        val matrix = Encoder.encode(contents, level, hints).matrix
        val output = BitMatrix(width, height)
        for (y in 0 until height) {
            // Integer division maps each output pixel to a module. For a 21-module code at 100 px,
            // row = y * 21 / 100, so y = 0..4 map to module 0 and y = 5 maps to module 1.
            val row = y * matrix.height / height
            for (x in 0 until width) {
                if (matrix.get(x * matrix.width / width, row).toInt() == 1) {
                    output.set(x, y)
                }
            }
        }
        return output
    }
}
