package com.alnovia.auto.account.core.crypto

import android.util.Base64
import com.alnovia.auto.account.core.log.Logger
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the key's UTF-8 bytes as the AES key (16, 24 or 32 bytes). The
 * result is Base64 (no wrap) of a random 16-byte IV followed by the cipher text. Both functions
 * return null on any failure (wrong key, malformed text).
 */
object CryptoUtil {
    private const val TAG = "CryptoUtil"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    fun encrypt(plain: String, key: String): String? = try {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv))
        Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        Logger.e(TAG, "encrypt error, ${e.message}")
        null
    }

    fun decrypt(cipherText: String, key: String): String? = try {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(bytes, 0, IV_SIZE)
        )
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    } catch (e: Exception) {
        Logger.e(TAG, "decrypt error, ${e.message}")
        null
    }
}
