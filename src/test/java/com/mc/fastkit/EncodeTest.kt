/*
 * Checks the fastkit encoders against fixed byte arrays, fixed digest values and round trips under
 * Robolectric. The cipher test puts BouncyCastle first in the provider list for one block only and
 * removes it in finally, so the other tests keep the default providers.
 */
package com.mc.fastkit

import android.util.Base64
import com.mc.fastkit.ext.decodeBase64
import com.mc.fastkit.ext.encode2Base64String
import com.mc.fastkit.ext.hexString2Bytes
import com.mc.fastkit.ext.isEmail
import com.mc.fastkit.ext.isIdCardNum
import com.mc.fastkit.ext.isMobileNum
import com.mc.fastkit.ext.toBase64String
import com.mc.fastkit.ext.toHexByteArray
import com.mc.fastkit.ext.toHexString
import com.mc.fastkit.utils.DecodeUtils
import com.mc.fastkit.utils.EncodeUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

/** The encoders: Base64 and hex round trips, digests, AES/DES/RSA round trips, their failures. */
@RunWith(RobolectricTestRunner::class)
class EncodeTest {

    /**
     * The transformation passed explicitly in the BouncyCastle round trip.
     */
    private val PKCS1 = "RSA/ECB/PKCS1Padding"

    @Test
    fun base64AndHexRoundTrip() {
        val bytes = byteArrayOf(0, -1, 0x3C, 127, -128)
        // Each byte is written as two upper-case hex digits of its unsigned value, so -1 is FF and
        // -128 is 80.
        assertEquals("00FF3C7F80", bytes.toHexString())
        assertEquals("", ByteArray(0).toHexString())
        // Parsing accepts either letter case.
        assertArrayEquals(bytes, "00ff3C7f80".toHexByteArray())
        // hexString2Bytes pads an odd-length string with a leading 0, so "abc" reads as 0A BC;
        // toHexByteArray instead rejects odd lengths and non-hex characters.
        assertArrayEquals(byteArrayOf(0x0A, 0xBC.toByte()), "abc".hexString2Bytes())
        assertThrows(IllegalArgumentException::class.java) { "ABC".toHexByteArray() }
        assertThrows(IllegalArgumentException::class.java) { "0G".toHexByteArray() }

        assertEquals("aGk/Pz8=", "hi???".toBase64String())
        // The URL-safe alphabet writes '_' where the standard one writes '/', and NO_PADDING drops
        // the '='.
        assertEquals("aGk_Pz8", EncodeUtils.encode2Base64String("hi???", Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        // Encoding then decoding returns all five bytes, including 0, -1 and -128.
        assertArrayEquals(bytes, bytes.encode2Base64String().toByteArray().decodeBase64())
        assertArrayEquals("hi???".toByteArray(), DecodeUtils.decodeBase64(EncodeUtils.encode2Base64("hi???")))
    }

    @Test
    fun digestsMatchKnownVectors() {
        // Digests come back as raw bytes and are compared as upper-case hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncodeUtils.encode2Md5("abc").toHexString())
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", EncodeUtils.encode2Sha1("abc").toHexString())
        assertEquals("23097D223405D8228642A477BDA255B32AADBCE4BDA0B3F7E36C9DA7", EncodeUtils.encode2Sha224("abc").toHexString())
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", EncodeUtils.encode2Sha256("abc").toHexString())
        // Only the first 16 of the 128 hex digits of the SHA-512 value are compared.
        assertTrue(EncodeUtils.encode2Sha512("abc").toHexString().startsWith("DDAF35A193617ABA"))
    }

    @Test
    fun ciphersRoundTripAndFailEmpty() {
        // FIPS-197 AES-128 vector, ECB without padding.
        val key = "000102030405060708090A0B0C0D0E0F".toHexByteArray()
        val plain = "00112233445566778899AABBCCDDEEFF".toHexByteArray()
        val aes = EncodeUtils.encode2Aes(plain, key)
        assertEquals("69C4E0D86A7B0430D8CDB78070B4C55A", aes.toHexString())
        assertArrayEquals(plain, DecodeUtils.decodeAes(aes, key))
        val des = EncodeUtils.encode2Des("12345678abcdefgh", "8bytekey")
        // 16 plaintext bytes give exactly two 8-byte DES blocks, so no padding block is added.
        assertEquals(16, des.size)
        assertEquals("12345678abcdefgh", String(DecodeUtils.decodeDes(des, "8bytekey".toByteArray())))
        // A wrong key size or an unpadded partial block gives an empty result, not an exception.
        assertEquals(0, EncodeUtils.encode2Aes("0123456789abcdef", "short").size)
        assertEquals(0, EncodeUtils.encode2Aes("12345", "0123456789abcdef").size)

        // RSA works block by block, so data longer than one block comes back whole, with the
        // default transformation (whose cipher tells no block size) as with BouncyCastle's.
        val pair = EncodeUtils.generateKeyPair()
        val data = ByteArray(300) { it.toByte() }
        val rsa = EncodeUtils.rsa(data, EncodeUtils.getRsaPublicKey(pair.public.encoded))
        // The 300 bytes are split into chunks that each encrypt to one 128-byte block, and three
        // such blocks come back.
        assertEquals(3 * 128, rsa.size)
        assertArrayEquals(data, DecodeUtils.decodeRsa(rsa, EncodeUtils.getRsaPrivateKey(pair.private.encoded)))
        // Inserted at position 1 so it is chosen before the built-in providers for the PKCS1
        // transformation.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
        try {
            val bc = EncodeUtils.rsa(data, EncodeUtils.getRsaPublicKey(pair.public.encoded), PKCS1)
            assertArrayEquals(data, DecodeUtils.decodeRsa(bc, EncodeUtils.getRsaPrivateKey(pair.private.encoded), PKCS1))
        } finally {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME)
        }
    }

    @Test
    fun stringChecks() {
        assertTrue("13812345678".isMobileNum())
        // A second digit of 2 is rejected, and ten digits are too few.
        assertFalse("12812345678".isMobileNum())
        assertFalse("1381234567".isMobileNum())
        assertTrue("a.b@example.com".isEmail())
        assertFalse("a.b@".isEmail())
        assertTrue("110105491231002".isIdCardNum())
        // The two numbers differ only in 12 becoming 13, which the check rejects.
        assertFalse("110105491331002".isIdCardNum())
    }
}
