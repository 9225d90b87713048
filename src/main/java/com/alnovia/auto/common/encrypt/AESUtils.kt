/*
 * Provides AES encryption and decryption for strings and byte arrays, plus a separate AES-GCM
 * encryptor for raw bytes. The string overloads turn text and key into UTF-8 bytes and call the
 * byte-array overloads. They then return the result as Base64 or as ISO-8859-1 text. Decryption
 * needs the same key, transformation and isBase64Encoder value that were used to encrypt. The
 * byte-level functions catch cipher failures, print the stack trace and return null, and the
 * string overloads pass that null on.
 */
package com.alnovia.auto.common.encrypt

import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

const val ALGORITHM_AES = "AES"
const val AES_ECB_ALGORITHM = "AES/ECB/PKCS5Padding"
const val AES_CBC_ALGORITHM = "AES/CBC/PKCS5Padding"
const val AES_GCM_ALGORITHM = "AES/GCM/NoPadding"

const val CHAR_ENCODING_UTF_8 = "UTF-8"
/**
 * This is the GCM authentication tag length, so gcmEncrypt output is 16 bytes longer than its
 * input.
 */
const val TAG_BIT_LENGTH = 128 // bits

/**
 * AES加密
 * @param data: String 待加密数据
 * @param key: String 密钥
 * @param algorithm: String 加密算法 AES
 * @param transformation： 加解密映射，默认AES/CBC/PKCS5Padding
 * @param isBase64Encoder : 是否需要加密数据转Base64
 */
fun encrypt(
    data: String,
    key: String,
    algorithm: String = ALGORITHM_AES,
    transformation: String = AES_CBC_ALGORITHM,
    isBase64Encoder: Boolean = true
): String? {
    val byteData = data.toByteArray(Charset.forName(CHAR_ENCODING_UTF_8))
    // The key's UTF-8 bytes are used directly as the AES key, so it must encode to 16, 24 or 32
    // bytes. For example, a 16-character ASCII key gives AES-128, while any other length makes
    // cipher.init throw and the call return null.
    val byteKey = key.toByteArray(Charset.forName(CHAR_ENCODING_UTF_8))
    val byteEncryptData = encrypt(byteData, byteKey, algorithm, transformation)?:return null
    // ISO-8859-1 maps every byte 0–255 to one char, so raw ciphertext survives being held in a
    // String. Decrypt with isBase64Encoder false reverses it with the same charset.
    return if (isBase64Encoder) {
        String(Base64.getEncoder().encode(byteEncryptData))
    } else {
        String(byteEncryptData, Charsets.ISO_8859_1)
    }
}

/**
 * AES加密
 * @param byteData: 待加密数据
 * @param byteKey: 密钥
 * @param algorithm: 加密算法 AES
 * @param transformation: 加解密映射，默认AES/CBC/PKCS5Padding
 */
fun encrypt(
    byteData: ByteArray,
    byteKey: ByteArray,
    algorithm: String = ALGORITHM_AES,
    transformation: String = AES_CBC_ALGORITHM
): ByteArray? {
    // Stays null when any step below throws.
    var byteEncrypt: ByteArray? = null
    try {
        // 构造密钥
        val sks = SecretKeySpec(
            byteKey,
            algorithm
        )
        // 将密钥重新转换成密钥
        val secretKeySpec = SecretKeySpec(sks.encoded, algorithm)
        // 创建加密器
        val cipher = Cipher.getInstance(transformation)
        // The check matches a substring, so any transformation naming CBC is initialized with an
        // IV, and all others, such as the ECB constant, without one.
        if (transformation.contains("CBC")) {
            val zeroIv = IvParameterSpec(byteKey)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, zeroIv)
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        }
        // 加密
        byteEncrypt = cipher.doFinal(byteData)
    } catch (e: Exception) {
        // The failure is only printed, and the caller sees null.
        e.printStackTrace()
    }
    return byteEncrypt
}

/**
 * 解密
 * @param data: String 待解密数据
 * @param key: String 密钥
 * @param algorithm: String 加密算法 AES
 * @param transformation： 加解密映射，默认AES/CBC/PKCS5Padding
 * @param isBase64Encoder : 待解密数据是否需要先做Base64解码
 */
fun decrypt(
    data: String,
    key: String,
    algorithm: String = ALGORITHM_AES,
    transformation: String = AES_CBC_ALGORITHM,
    isBase64Encoder: Boolean = true
): String? {
    // Base64 text is ASCII, so its UTF-8 bytes are exactly the Base64 characters that the byte
    // overload decodes. The other branch restores the raw bytes written by the non-Base64 encrypt
    // path.
    val byteData = if (isBase64Encoder) {
        data.toByteArray(Charset.forName(CHAR_ENCODING_UTF_8))
    } else {
        data.toByteArray(Charsets.ISO_8859_1)
    }
    val byteKey = key.toByteArray(Charset.forName(CHAR_ENCODING_UTF_8))
    val byteDecryptData = decrypt(byteData, byteKey, algorithm, transformation, isBase64Encoder)?:return null
    // Kotlin's String(ByteArray) decodes UTF-8, which matches how encrypt encoded the plaintext.
    return String(byteDecryptData)
}

/**
 * 解密
 * @param byteData: ByteArray 待解密数据
 * @param byteKey: ByteArray 密钥
 * @param algorithm: String 加密算法 AES
 * @param transformation： String 加解密映射，默认AES/CBC/PKCS5Padding
 * @param isBase64Encoder: Boolean 待解密数据是否需要先做Base64解码
 */
fun decrypt(
    byteData: ByteArray,
    byteKey: ByteArray,
    algorithm: String = ALGORITHM_AES,
    transformation: String = AES_CBC_ALGORITHM,
    isBase64Encoder: Boolean = true
): ByteArray? {
    var byteDecrypt: ByteArray? = null
    try {
        // 构造密钥
        val sks = SecretKeySpec(
            byteKey,
            algorithm
        )
        // 将密钥重新转换成密钥
        val secretKeySpec = SecretKeySpec(sks.encoded, algorithm)
        // 创建解密器
        val cipher = Cipher.getInstance(transformation)
        if (transformation.contains("CBC")) {
            val zeroIv = IvParameterSpec(byteKey)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, zeroIv)
        } else {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        }
        // 解密
        byteDecrypt = if (isBase64Encoder) {
            // Base64 decoding runs inside the try, so malformed Base64 input also ends in null
            // rather than an exception.
            cipher.doFinal(Base64.getDecoder().decode(byteData))
        } else {
            cipher.doFinal(byteData)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byteDecrypt
}

/**
 * The returned array is ciphertext followed by the 128-bit tag. The IV is not included, so the
 * caller must keep it for decryption. The key must be 16, 24 or 32 bytes, and any failure returns
 * null.
 */
fun gcmEncrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
    try {
        val cipher = Cipher.getInstance(AES_GCM_ALGORITHM)
        val spec = GCMParameterSpec(TAG_BIT_LENGTH, iv)
        val aesKey = SecretKeySpec(key, ALGORITHM_AES)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, spec)
        return cipher.doFinal(data)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
