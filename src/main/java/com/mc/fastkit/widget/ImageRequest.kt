/*
 * Loads images into an ImageView through Glide, either as given, cropped to a circle, or
 * center-cropped with rounded corners, and can also fetch a decoded result from a suspend call.
 * Each view helper builds RequestOptions from the caller's lambda and starts a Glide request bound
 * to the view. The circle and corner variants skip the load when the data is null or the hosting
 * Activity is finishing or destroyed. execute picks Glide's decode type from the reified T and
 * waits for the result on the IO dispatcher.
 */
package com.mc.fastkit.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.mc.fastkit.ext.cast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageRequest {

    /**
     * 和Glide.with().load 调用方式一致
     */
    fun ImageView.load(data: Any?, requestOptions: (RequestOptions) -> Unit = {}) =
        Glide.with(context).load(data).apply(RequestOptions().apply{requestOptions(this)}).into(this).request

    /** [load] in the call form `ImageRequest.load(view, data)`. */
    fun load(view: ImageView, data: Any?) = view.load(data)


    /**
     * 加载圆形图片
     */
    fun ImageView.loadCircle(
        circleUrl: Any?,
        requestOptions: (RequestOptions) -> Unit = {}) {
        // With null data Glide is never called, so the view keeps whatever it already shows.
        if (circleUrl == null) return
        // Returning early here avoids starting a load tied to an Activity that is already going
        // away.
        if(context is Activity) {
            if ((context as Activity).isFinishing) return
            if ((context as Activity).isDestroyed) return
        }
        Glide.with(this).load(circleUrl)
            .apply(RequestOptions().apply(requestOptions))
            .transform(CircleCrop())
            .into(this)
    }

    fun ImageView.loadCorner(
        url: Any?,
        @Px corner: Int,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0) {
        if (url == null) return
        if(context is Activity) {
            if ((context as Activity).isFinishing) return
            if ((context as Activity).isDestroyed) return
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the image after it has
        // been cropped to fill the view.
        Glide.with(this).load(url)
            .placeholder(placeholder)
            .error(error)
            .transform(
                CenterCrop(),
                RoundedCorners(corner))
            .into(this)
    }

    /**
     * 异步请求 异常会抛出,需要自己try..catch
     */
    suspend inline fun <reified T : Any> execute(
        context: Context,
        data: Any?,
        requestOptions: (RequestOptions) -> Unit = {}): T {
        val options = RequestOptions().apply(requestOptions)
        val reqM = Glide.with(context)
        // The match uses exact class equality, so any T other than these three, such as File or a
        // subclass, falls through to asFile, and the final cast must then succeed against File.
        val request = when {
            T::class.java == Bitmap::class.java -> reqM.asBitmap()
            T::class.java == GifDrawable::class.java -> reqM.asGif()
            T::class.java == Drawable::class.java -> reqM.asDrawable()
            else -> reqM.asFile()
        }
        // submit().get() blocks until Glide finishes, so it runs on IO, and a failed load is
        // thrown to the caller.
        return withContext(Dispatchers.IO) {
            request.load(data)
                .apply(options)
                .submit()
                .get()
                .cast()
        }
    }

}
