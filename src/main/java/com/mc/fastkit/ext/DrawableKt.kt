/*
 * Extensions that load drawables by resource id from a Context, Fragment or View and convert
 * between Drawable and byte arrays through a Bitmap. Each getDrawableStrict variant returns
 * whatever ContextCompat.getDrawable gives for its context. toByteArray renders to a Bitmap and
 * compresses it, and toDrawable decodes bytes before wrapping them.
 */
package com.mc.fastkit.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

/** 返回一个严格不为空的 Drawable, 如果传入资源id没有对应的资源就会报错 */
fun Context.getDrawableStrict(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** 返回一个严格不为空的 Drawable, 如果传入资源id没有对应的资源就会报错 */
fun Fragment.getDrawableStrict(id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

/** 返回一个严格不为空的 Drawable, 如果传入资源id没有对应的资源就会报错 */
fun View.getDrawableStrict(id: Int): Drawable? = context.getDrawableStrict(id)

/** Drawable 转字节流 */
fun Drawable.toByteArray(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): ByteArray = toBitmap().toByteArray(format, quality)

/** 字节流转 Drawable, 有 Bitmap 的参数都有。 */
fun ByteArray.toDrawable(
    options: BitmapFactory.Options? = null
): Drawable {
    // Decodes through the ByteArray.toBitmap extension, passing the options on unchanged (null by
    // default).
    val bitmap = this.toBitmap(options)
    // Wraps the bitmap with the application's Resources, so the drawable's density comes from the
    // app rather than any caller context.
    return BitmapDrawable(app.resources, bitmap)
}
