/*
 * Wraps the platform's Base64 codec and the Java crypto APIs in stateless helpers for encoding,
 * message digests, AES or DES encryption, and RSA key handling and encryption. String overloads
 * turn text into bytes with toByteArray() and forward to the byte-array overloads. Every digest
 * path ends in digestEncryption, every symmetric path ends in one of the two encodeCipher
 * overloads, and RSA encryption goes through rsa. No state is shared, because each call gets its
 * own MessageDigest, Cipher or KeyFactory. Cipher failures are caught and returned as an empty
 * array, while digest and key-parsing failures reach the caller as exceptions.
 */
package com.mc.fastkit.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 加密工具类
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
object EncodeUtils {

    /**
     * 将字符串转换成 Base64 字节
     *
     * @param input 数据
     * @param flags Base64 标志
     *
     * @return Base64 字节
     */
    fun encode2Base64(input: String, flags: Int = Base64.NO_WRAP): ByteArray =
        encode2Base64(input.toByteArray(), flags)

    /**
     * 将字节数组转换成 Base64 字节
     *
     * @param input 数据
     * @param flags Base64 标志
     *
     * @return Base64 字节
     */
    fun encode2Base64(input: ByteArray, flags: Int = Base64.NO_WRAP): ByteArray =
        Base64.encode(input, flags)

    /**
     * 将 String 转换成 Base64 字符串
     *
     * @param input 数据
     * @param flags Base64 标志
     *
     * @return Base64 字符串
     */
    fun encode2Base64String(input: String, flags: Int = Base64.NO_WRAP): String =
        encode2Base64String(input.toByteArray(), flags)

    /**
     * 将字节数组转换成 Base64 字符串
     *
     * @param data  数据
     * @param flags Base64 标志
     *
     * @return Base64 字符串
     */
    fun encode2Base64String(data: ByteArray, flags: Int = Base64.NO_WRAP): String =
        Base64.encodeToString(data, flags)

    /**
     * 将字符串进行 MD5 加密
     *
     * @param data 要被加密的数据
     *
     * @return MD5 加密后字节数据
     */
    fun encode2Md5(data: String): ByteArray =
        encode2Md5(data.toByteArray())

    /**
     * 将字节数组进行 MD5 加密
     *
     * @param data 要被加密的数据
     *
     * @return MD5 加密后字节数据
     */
    fun encode2Md5(data: ByteArray): ByteArray =
        digestEncryption(data, "MD5")

    /**
     * 将字符串进行 SHA-1 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-1 加密后字节数据
     */
    fun encode2Sha1(data: String): ByteArray =
        encode2Sha1(data.toByteArray())

    /**
     * 将字节数组进行 SHA-1 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-1 加密后字节数据
     */
    fun encode2Sha1(data: ByteArray): ByteArray =
        digestEncryption(data, "SHA-1")

    /**
     * 将字符串进行 SHA-224 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-224 加密后字节数据
     */
    fun encode2Sha224(data: String): ByteArray =
        encode2Sha224(data.toByteArray())

    /**
     * 将字节数组进行 SHA-224 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-224 加密后字节数据
     */
    fun encode2Sha224(data: ByteArray): ByteArray =
        digestEncryption(data, "SHA-224")

    /**
     * 将字符串进行 SHA-256 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-256 加密后字节数据
     */
    fun encode2Sha256(data: String): ByteArray =
        encode2Sha256(data.toByteArray())

    /**
     * 将字节数组进行 SHA-256 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-256 加密后字节数据
     */
    fun encode2Sha256(data: ByteArray): ByteArray =
        digestEncryption(data, "SHA-256")

    /**
     * 将字符串进行 SHA-512 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-512 加密后字节数据
     */
    fun encode2Sha512(data: String): ByteArray =
        encode2Sha512(data.toByteArray())

    /**
     * 将字节数组进行 SHA-512 加密
     *
     * @param data 要被加密的数据
     *
     * @return SHA-512 加密后字节数据
     */
    fun encode2Sha512(data: ByteArray): ByteArray =
        digestEncryption(data, "SHA-512")

    /**
     * 摘要加密
     *
     * @param data      要被加密的数据
     * @param algorithm 算法
     *
     * @return 加密后的字节数据
     */
    fun digestEncryption(data: ByteArray, algorithm: String): ByteArray {
        // getInstance throws NoSuchAlgorithmException for a name no provider offers, and it is not
        // caught here. A new instance on each call keeps concurrent callers from sharing digest
        // state.
        val digest = MessageDigest.getInstance(algorithm)
        digest.update(data)

        // digest() finishes the hash and returns a fixed length whatever the input size: 16 bytes
        // for MD5, 20 for SHA-1, 28 for SHA-224, 32 for SHA-256 and 64 for SHA-512. Empty input
        // still yields a full-length digest.
        return digest.digest()
    }

    /**
     * 将字符串进行 AES 加密
     *
     * @param data           要被加密的数据
     * @param key            秘钥，长度必须为：128、192、256，即：16字节、24字节、32字节之一，否则会出现异常
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     *
     * @return 加密数据
     */
    fun encode2Aes(
        data: String,
        key: String,
        transformation: String = "AES/ECB/NoPadding"
    ): ByteArray = encode2Aes(data.toByteArray(), key.toByteArray(), transformation)

    /**
     * 将字节数组进行 AES 加密
     *
     * @param data           要被加密的数据
     * @param key            秘钥，长度必须为：128、192、256，即：16字节、24字节、32字节之一，否则会出现异常
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     *
     * @return 加密数据
     */
    fun encode2Aes(data: ByteArray, key: ByteArray, transformation: String = "AES/ECB/NoPadding"): ByteArray {
        // The String overload passes the key as its UTF-8 bytes, so 16 ASCII characters make a
        // 128-bit key, while non-ASCII characters take several bytes each. With the default
        // NoPadding the data length must be a multiple of 16, so 20 bytes of data fail and come
        // back as an empty array.
        return encodeCipher(data, key, "AES", transformation)
    }

    /**
     * 将字符串进行 DES 加密
     *
     * @param data           要被加密的数据
     * @param key            秘钥，长度为 56bit，即：8字节
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     *
     * @return 加密数据
     */
    fun encode2Des(
        data: String,
        key: String,
        transformation: String = "DES/ECB/NoPadding"
    ): ByteArray = encode2Des(data.toByteArray(), key.toByteArray(), transformation)

    /**
     * 将字节数组进行 DES 加密
     *
     * @param data           要被加密的数据
     * @param key            秘钥，长度为 56bit，即：8字节
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     *
     * @return 加密数据
     */
    fun encode2Des(data: ByteArray, key: ByteArray, transformation: String = "DES/ECB/NoPadding"): ByteArray {
        // Same flow as AES but with an 8-byte key. Under the default NoPadding the data length
        // must be a multiple of 8 bytes.
        return encodeCipher(data, key, "DES", transformation)
    }

    /**
     * 加密
     *
     * @param data           待加密的数据
     * @param secretKey      秘钥
     * @param algorithm      算法
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     * @param random         随机数
     *
     * @return 加密数据
     */
    fun encodeCipher(
        data: ByteArray,
        secretKey: ByteArray,
        algorithm: String,
        transformation: String,
        random: SecureRandom = SecureRandom()
    ): ByteArray {
        try {
            // SecretKeySpec keeps the bytes as given and rejects an empty key with
            // IllegalArgumentException. A wrong key length for the algorithm only surfaces at
            // init.
            val key = SecretKeySpec(secretKey, algorithm)
            val cipher = Cipher.getInstance(transformation)

            // The random source goes to the provider for any randomness the transformation needs.
            // By default a new SecureRandom is created for each call.
            cipher.init(Cipher.ENCRYPT_MODE, key, random)

            // doFinal encrypts all of data in one step, and under NoPadding the output is the same
            // length as the input.
            return cipher.doFinal(data)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // Reached only after an exception, such as an unknown transformation, a bad key length or
        // unaligned data. Callers detect failure by a zero-length result.
        return ByteArray(0)
    }

    /**
     * 加密
     *
     * @param data           待加密的数据
     * @param secretKey      秘钥
     * @param algorithm      算法
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     * @param params         算法参数
     *
     * @return 加密数据
     */
    fun encodeCipher(
        data: ByteArray,
        secretKey: ByteArray,
        algorithm: String,
        transformation: String,
        params: AlgorithmParameterSpec
    ): ByteArray {
        try {
            val key = SecretKeySpec(secretKey, algorithm)
            val cipher = Cipher.getInstance(transformation)

            // The caller supplies parameters such as an IV and must keep them for decryption.
            // Otherwise this overload follows the same steps as the one above.
            cipher.init(Cipher.ENCRYPT_MODE, key, params)

            return cipher.doFinal(data)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // As above, any failure yields an empty array instead of an exception.
        return ByteArray(0)
    }

    /**
     * 使用 RSA 算法生成公钥和私钥对
     *
     * @param keySize 密钥长度，默认 1024
     *
     * @return 密钥对
     */
    @Throws(NoSuchAlgorithmException::class)
    fun generateKeyPair(keySize: Int = 1024): KeyPair {
        val keyPairGen = KeyPairGenerator.getInstance("RSA")
        // keySize sets the modulus length in bits. With the default 1024 the modulus is 128 bytes,
        // which rsa then uses as its per-block output size.
        keyPairGen.initialize(keySize)
        return keyPairGen.generateKeyPair()
    }

    /**
     * 获取 RSA 私钥
     *
     * @param key 私钥数据
     *
     * @return 密钥对象
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getRsaPrivateKey(key: String): PrivateKey = getRsaPrivateKey(key.toByteArray())

    /**
     * 获取 RSA 私钥
     *
     * @param key 私钥数据
     *
     * @return 密钥对象
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getRsaPrivateKey(key: ByteArray): PrivateKey {
        val keyFactory = KeyFactory.getInstance("RSA")
        // Expects the DER bytes of a PKCS#8 key. The String overload passes the string's UTF-8
        // bytes without any Base64 decoding, so encoded text must be decoded first or this throws
        // InvalidKeySpecException.
        return keyFactory.generatePrivate(PKCS8EncodedKeySpec(key))
    }

    /**
     * 获取 RSA 公钥
     *
     * @param key 公钥数据
     *
     * @return 公钥
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getRsaPublicKey(key: String): PublicKey = getRsaPublicKey(key.toByteArray())

    /**
     * 获取 RSA 公钥
     *
     * @param key 公钥数据
     *
     * @return 公钥
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getRsaPublicKey(key: ByteArray): PublicKey {
        val keyFactory = KeyFactory.getInstance("RSA")
        // Expects the DER bytes of an X.509 SubjectPublicKeyInfo, under the same String-overload
        // rule as the private-key parser.
        return keyFactory.generatePublic(X509EncodedKeySpec(key))
    }

    /**
     * RSA 加密
     *
     * @param data          要加密的数据
     * @param publicKey     公钥
     * @param transformation 加密的转换，默认算法/工作模式/填充模式
     *
     * @return 加密后数据
     */
    fun rsa(data: ByteArray, publicKey: PublicKey, transformation: String = "RSA"): ByteArray {
        try {
            // The default transformation "RSA" leaves mode and padding to the provider.
            val cipher = Cipher.getInstance(transformation)
            // One initialised cipher serves every block below, because each doFinal resets it to
            // this initialised state.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // RSA ciphers tell no block size (0): a PKCS#1 block holds the key's size less 11 bytes
            val maxBlockSize = cipher.blockSize.takeIf { it > 0 } ?: (cipher.getOutputSize(0) - 11)
            // For RSA the output size is the modulus length whatever the input, so a 1024-bit key
            // gives 128 bytes for every encrypted block.
            val outputSize = cipher.getOutputSize(data.size)
            // Ceiling division: with a 1024-bit key the blocks are 117 bytes, and 300 bytes of
            // data give 300/117 = 2 remainder 66, hence 3 blocks.
            val blockCount = if (data.size % maxBlockSize == 0) {
                data.size / maxBlockSize
            } else {
                data.size / maxBlockSize + 1
            }
            // Holds blockCount fixed-size slots, here 3 × 128 = 384 bytes. Empty data gives 0
            // blocks, so the loop never runs and an empty array is returned.
            val rsaBytes = ByteArray(blockCount * outputSize)

            // i counts blocks: input block i starts at i × maxBlockSize and its output at i ×
            // outputSize.
            var i = 0

            // 按块分段加密
            while (data.size - i * maxBlockSize > 0) {
                // Trace for 300 bytes. At i=0, 300 bytes remain, more than 117, so a full block is
                // written at output 0. At i=1, 183 remain, giving a full block from input 117 to
                // output 128. At i=2, 66 remain, so the final short block goes from input 234 to
                // output 256. At i=3 the remaining count is negative and the loop stops.
                if (data.size - i * maxBlockSize > maxBlockSize) {
                    cipher.doFinal(data, i * maxBlockSize, maxBlockSize, rsaBytes, i * outputSize)
                } else {
                    // The last block takes only the remaining bytes, never more than maxBlockSize.
                    cipher.doFinal(
                        data,
                        i * maxBlockSize,
                        data.size - i * maxBlockSize,
                        rsaBytes,
                        i * outputSize
                    )
                }

                i++
            }

            // The encrypted blocks sit in input order, each exactly outputSize bytes long.
            return rsaBytes
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }

        // Any exception, such as a block too large for the provider's padding, ends here with an
        // empty array.
        return ByteArray(0)
    }

}
