/*
 * Turns a string into Base64 text with no line breaks by running XTEA over its padded UTF-8 bytes.
 * encrypt first builds four 32-bit key words and pads the plaintext. It then enciphers each 8-byte
 * block in place, apart from the blocks around it, and finally encodes the whole buffer.
 */
package com.meizu.flyme.flog.logger

import android.util.Base64

/**
 * 日志编码：XTEA（32轮，64位分组）加密后 Base64。
 * key 取 UTF-8 字节的前 16 字节（不足补 0）；明文按 PKCS#5 方式补齐到 8 字节整数倍。
 */
internal object XTea {
    private const val DELTA = -0x61c88647 // 0x9E3779B9
    private const val ROUNDS = 32

    fun encrypt(data: String, key: String): String {
        val k = IntArray(4)
        key.toByteArray(Charsets.UTF_8).copyOf(16).let { bytes ->
            for (i in 0 until 4) k[i] = readInt(bytes, i * 4)
        }
        val plain = data.toByteArray(Charsets.UTF_8)
        // pad always lies between 1 and 8 and is never 0. A 5-byte message gets 3 bytes of value
        // 3, making 8 bytes. A 16-byte message gets a full block of eight 8s, making 24 bytes.
        val pad = 8 - plain.size % 8
        val buf = plain.copyOf(plain.size + pad)
        for (i in plain.size until buf.size) buf[i] = pad.toByte()
        for (offset in buf.indices step 8) {
            var v0 = readInt(buf, offset)
            var v1 = readInt(buf, offset + 4)
            var sum = 0
            repeat(ROUNDS) {
                // Each loop pass does two half-rounds, one on v0 and one on v1. The first picks a
                // key word with the low 2 bits of sum, and the second picks one with bits 11 and
                // 12 of the updated sum.
                v0 += (((v1 shl 4) xor (v1 ushr 5)) + v1) xor (sum + k[sum and 3])
                sum += DELTA
                v1 += (((v0 shl 4) xor (v0 ushr 5)) + v0) xor (sum + k[(sum ushr 11) and 3])
            }
            writeInt(buf, offset, v0)
            writeInt(buf, offset + 4, v1)
        }
        return Base64.encodeToString(buf, Base64.NO_WRAP)
    }

    /**
     * The byte order is big-endian: the byte at i becomes the top 8 bits, and masking each byte
     * with 0xFF stops a negative byte from sign-extending.
     */
    private fun readInt(b: ByteArray, i: Int): Int =
        ((b[i].toInt() and 0xFF) shl 24) or ((b[i + 1].toInt() and 0xFF) shl 16) or
            ((b[i + 2].toInt() and 0xFF) shl 8) or (b[i + 3].toInt() and 0xFF)

    private fun writeInt(b: ByteArray, i: Int, v: Int) {
        b[i] = (v ushr 24).toByte()
        b[i + 1] = (v ushr 16).toByte()
        b[i + 2] = (v ushr 8).toByte()
        b[i + 3] = v.toByte()
    }
}
