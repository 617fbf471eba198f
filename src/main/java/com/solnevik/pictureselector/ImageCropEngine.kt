/*
 * Starts a crop for PictureSelector. It builds a UCrop request from the given options and gives it
 * a Glide-based image engine for thumbnails and bitmaps. It then redirects the intent to
 * CustomUCropActivity with the 1:1 lock on. The fragment receives the result under the caller's
 * requestCode.
 */
package com.solnevik.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.solnevik.pictureselector.utils.ContextUtil

/**
 * 图片裁剪引擎
 */
class ImageCropEngine(private val options: UCrop.Options) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // A null fragment, source or destination ends the call silently, so no crop screen opens
        // and no result arrives.
        if (fragment == null || srcUri == null || destinationUri == null) {
            return
        }
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, requestUrl: String?, imageView: ImageView?) {
                // assertValidRequest runs only with a non-null context, and a failed check skips
                // the load.
                if (context == null || !ContextUtil.assertValidRequest(context)) {
                    return
                }

                // Thumbnails are requested at a fixed 180 by 180 size.
                context?.let {
                    imageView?.let { it1 ->
                        Glide.with(it)
                            .load(requestUrl)
                            .override(180, 180)
                            .into(it1)
                    }
                }
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                // With a null context the callback is never invoked.
                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                // Delivers the bitmap loaded within maxWidth by maxHeight.
                                call.onCall(resource)
                            }

                            // When Glide clears the target the callback gets null, so the listener
                            // must handle a missing bitmap.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.onCall(null)
                            }
                        })
                }
            }

        })
        val activity = fragment.requireActivity()
        val intent = uCrop.getIntent(activity)
        // setClass keeps the extras UCrop put into the intent but opens the subclass instead of
        // UCropActivity.
        intent.setClass(activity, CustomUCropActivity::class.java)
        // Always true, so every crop started here has the ratio lock on.
        intent.putExtra(CustomUCropActivity.FIXED_RATIO_ONE_ONE, true)
        fragment.startActivityForResult(intent, requestCode)
    }
}
