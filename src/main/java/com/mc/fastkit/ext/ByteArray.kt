package com.mc.fastkit.ext

import android.util.Base64
import com.mc.fastkit.utils.DecodeUtils
import com.mc.fastkit.utils.EncodeUtils

/**
 * 编码 xx -> ByteArray（a -> B）
 *
 * @param flags 编码标志位
 *  [Base64.DEFAULT]: 默认方式--带换行
 *  [Base64.NO_PADDING]: 没有用"="填充-隐藏零位。
 *  [Base64.NO_WRAP]: 编码后的内容没有换行，即内容成一行。
 *  [Base64.CRLF]: 只有当"NO_WRAP"设置时才有效，结果行以PEM风格的CRLF("\r\n")结尾，而不是单个"\n"。
 *  [Base64.URL_SAFE]: Url和文件名安全的编码取代了标准的Base64“+”和“/”用“-”和“_”分别导致输出是安全的Url和文件名。
 *  [Base64.NO_CLOSE]: 不关闭底层的InputStream/OutputStream
 */
fun ByteArray.encode2Base64(flags: Int = Base64.NO_WRAP): ByteArray {
    return EncodeUtils.encode2Base64(this, flags)
}

/**
 * 编码 xx -> 字符串（a -> String）
 *
 * @param flags 编码标志位
 * [Base64.NO_PADDING]:没有用"="填充-隐藏零位。
 * [Base64.NO_WRAP]:编码后的内容没有换行
 * [Base64.CRLF]: 只有当NO_WRAP设置时，才设置为PEM样式的CRLF("\r\n")。
 * [Base64.URL_SAFE]:Url和文件名安全编码，NO_PADDING的内容为“-”和“\n”而不是“+”和“\n”。NO_WRAP。
 * [Base64.NO_CLOSE]:不关闭底层的InputStream/OutputStream，在编码后可重用缓冲区。
 */
fun ByteArray.encode2Base64String(flags: Int = Base64.NO_WRAP): String {
    return EncodeUtils.encode2Base64String(this, flags)
}

/**
 * 把给定的字节数组做base64解码
 */
fun ByteArray.decodeBase64(): ByteArray {
    return DecodeUtils.decodeBase64(this)
}

/**
 * 字节数组转16进制字符串
 */
fun ByteArray.toHexString(): String {
    // Each byte becomes two hex digits, so an empty array gives an empty string.
    val chars = CharArray(this.size shl 1) //0 <<1 = 0   !!!
    val hexArray = charArrayOf(
        '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F'
    )
    var i = 0
    var j = 0
    while (i < this.size) {
        // toInt sign-extends negative bytes, but both masks keep only the low eight bits, so -1
        // gives "FF", not a longer string.
        val v = this[i].toInt()
        // High nibble first, in uppercase: 0x3C gives '3' then 'C'.
        chars[j++] = hexArray[(0xF0 and v) ushr 4]
        chars[j++] = hexArray[0x0F and v]
        i++
    }
    return String(chars)
}
