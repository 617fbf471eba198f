package com.solnevik.pictureselector

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.solnevik.pictureselector.utils.ContextUtil

/**
 * 图片加载引擎：the picker's image loading through Glide. Every call is skipped when the
 * context is gone (ContextUtil.assertValidRequest).
 */
class ImageLoadEngine : ImageEngine {

    /** Preview: the full image. */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    /** Preview of a large image, downsampled to at most [maxWidth] x [maxHeight]. */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /** Album folder cover: a small centre-cropped square with rounded corners. */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /** Grid cell: a centre-cropped 200 px thumbnail. */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ContextUtil.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
