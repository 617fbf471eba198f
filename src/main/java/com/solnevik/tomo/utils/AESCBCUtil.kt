/*
 * Encrypts a string with AES in CBC mode and returns the result as Base64, building a new Cipher
 * for every call from the constant key and IV. Only encryption is exposed; cipher takes the mode,
 * so the same setup could serve either direction.
 */
package com.solnevik.tomo.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with a fixed 16-byte key and IV, used for the request Signature header.
 * The key and IV are placeholders; the real ones are not part of the source.
 */
object AESCBCUtil {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /** 16 bytes (AES-128). */
    private const val KEY = "YOUR_AES_KEY_16B"

    /** 16 bytes, the CBC initialisation vector. */
    private const val IV = "YOUR_AES_IV_16B_"

    /**
     * Encrypts the UTF-8 bytes of [text]; returns them as Base64 without line breaks (a header
     * value).
     */
    fun encrypt(text: String): String {
        // Cipher.getInstance returns a new object each time, so concurrent callers never share
        // cipher state.
        val bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8))
        // The basic java.util.Base64 encoder never inserts line breaks; on Android it needs API
        // level 26.
        return Base64.getEncoder().encodeToString(bytes)
    }

    private fun cipher(mode: Int): Cipher = Cipher.getInstance(TRANSFORMATION).apply {
        // The key must encode to 16, 24 or 32 UTF-8 bytes and the IV to 16, or init throws.
        init(
            mode,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8)),
        )
    }
}
