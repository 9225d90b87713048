package com.alnovia.auto.common.encrypt

import java.util.Base64

/**
 * Scrambles each byte with the key (XOR, the key repeating) and writes the result as Base64, so a
 * log line cannot be read as plain text; applying the same key to the decoded bytes restores it.
 */
class EncryptBase64(key: String) {
    private val keyBytes = key.toByteArray()

    fun encode(bytes: ByteArray): String {
        val out = ByteArray(bytes.size) { i -> (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte() }
        return Base64.getEncoder().encodeToString(out)
    }
}
