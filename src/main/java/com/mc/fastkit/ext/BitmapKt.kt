/*
 * Converts between a Bitmap and encoded bytes. compress writes the chosen format into an in-memory
 * stream, and decoding returns what BitmapFactory gives for the whole array.
 */
package com.mc.fastkit.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Bitmap 转字节流 */
fun Bitmap.toByteArray(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): ByteArray {
    // quality is ignored by lossless formats such as PNG.
    val stream = ByteArrayOutputStream()
    compress(format, quality, stream)
    return stream.toByteArray()
}

/** 字节流转 Bitmap, 无法解码(或只解码尺寸)时返回 null */
fun ByteArray.toBitmap(options: BitmapFactory.Options? = null): Bitmap? =
    BitmapFactory.decodeByteArray(this, 0, size, options)
