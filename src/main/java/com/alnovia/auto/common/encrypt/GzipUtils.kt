/*
 * Gzip-compresses and decompresses whole byte arrays in memory. Both functions catch exceptions,
 * log the message through LogUtils and return null.
 */
package com.alnovia.auto.common.encrypt

import com.alnovia.auto.common.log.LogUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

private const val TAG = "GzipUtils"

@Throws(IOException::class)
fun compress(input: ByteArray): ByteArray? {
    val out = ByteArrayOutputStream()
    return try {
        val gzip = GZIPOutputStream(out)
        gzip.write(input)
        // Closing finishes the deflate stream and writes the gzip trailer, so it must come before
        // toByteArray or the output would be truncated.
        gzip.close()
        out.toByteArray()
    } catch (e: Exception) {
        LogUtils.e(TAG, "compress error, ${e.message}")
        null
    } finally {
        out.close()
    }
}

@Throws(IOException::class)
fun uncompress(input: ByteArray): ByteArray? {
    val out = ByteArrayOutputStream()
    return try {
        val `in` = ByteArrayInputStream(input)
        val ungzip = GZIPInputStream(`in`)
        val buffer = ByteArray(256)
        var n: Int
        ungzip.use {
            // read returns -1 at end of stream, and each pass copies only the n bytes just read,
            // at most 256.
            while (ungzip.read(buffer).also { n = it } >= 0) {
                out.write(buffer, 0, n)
            }
        }
        `in`.close()
        out.toByteArray()
    } catch (e: Exception) {
        LogUtils.e(TAG, "uncompress error, ${e.message}")
        null
    } finally {
        out.close()
    }
}
