package com.alnovia.auto.account.core.crypto

import java.security.MessageDigest

object MD5Encoder {
    /**
     * The 16-character form of the MD5 digest: the middle 16 of its 32 lowercase hex digits.
     */
    fun MD5Encode16(s: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }.substring(8, 24)
    }
}
