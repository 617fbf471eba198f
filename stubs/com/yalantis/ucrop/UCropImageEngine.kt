// Stand-in for uCrop's (PictureSelector fork) com.yalantis.ucrop.UCropImageEngine, which is not served here: only the members this app calls.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** Image loading supplied by the app to the crop screen. */
interface UCropImageEngine {
    /** Loads [url] into [imageView] (thumbnails). */
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    /** Decodes [url] to a bitmap no larger than [maxWidth] x [maxHeight] and hands it to [call]. */
    fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>)

    /** Receives an asynchronous result, null on failure. */
    fun interface OnCallbackListener<T> {
        /** Called with the result. */
        fun onCall(data: T?)
    }
}
