/*
 * Decodes Base64 through Android's Base64 and decrypts AES and DES in ECB mode without padding,
 * plus RSA in key-sized chunks. String overloads use the platform default charset's bytes for both
 * data and key. Every cipher path returns an empty array instead of throwing when anything fails.
 */
package com.mc.fastkit.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.PrivateKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DecodeUtils {

fun decodeBase64(data: String, flags: Int = Base64.NO_WRAP): ByteArray =
    decodeBase64(data.toByteArray(), flags)

fun decodeBase64(data: ByteArray, flags: Int = Base64.NO_WRAP): ByteArray =
    Base64.decode(data, flags)

fun decodeAes(data: String, key: String): ByteArray =
    decodeAes(data.toByteArray(), key.toByteArray())

fun decodeAes(data: ByteArray, key: ByteArray): ByteArray =
    decodeCipher(data, key, "AES", "AES/ECB/NoPadding")

fun decodeDes(data: String, key: String): ByteArray =
    decodeDes(data.toByteArray(), key.toByteArray())

fun decodeDes(data: ByteArray, key: ByteArray): ByteArray =
    decodeCipher(data, key, "DES", "DES/ECB/NoPadding")

fun decodeCipher(data: ByteArray, key: ByteArray, algorithm: String, transformation: String): ByteArray {
    return try {
        // The key length must suit the algorithm, such as 16, 24 or 32 bytes for AES and 8 for
        // DES, or init throws and an empty array comes back.
        val skeySpec = SecretKeySpec(key, algorithm)
        val cipher = Cipher.getInstance(transformation)
        val random = SecureRandom()
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, random)
        // With NoPadding, data whose length is not a multiple of the block size makes doFinal
        // throw.
        cipher.doFinal(data)
    } catch (e: Throwable) {
        e.printStackTrace()
        byteArrayOf()
    }
}

fun decodeRsa(data: ByteArray, privateKey: PrivateKey, transformation: String = "RSA"): ByteArray {
    return try {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        // RSA ciphers tell no block size (0): each encrypted block is the key's size
        val blockSize = cipher.blockSize.takeIf { it > 0 } ?: cipher.getOutputSize(0)
        val byteArrayOutputStream = ByteArrayOutputStream(64)

        // 按块大小分段解密
        var index = 0
        // Each pass decrypts one block: with a 256-byte block and 512 bytes of data it runs for
        // index 0 and 1, then 512 - 512 = 0 stops it.
        while (data.size - index * blockSize > 0) {
            val result = cipher.doFinal(data, index * blockSize, blockSize)
            byteArrayOutputStream.write(result)
            index++
        }

        byteArrayOutputStream.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        byteArrayOf()
    }
}

}
