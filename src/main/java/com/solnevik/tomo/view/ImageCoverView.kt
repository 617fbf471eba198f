/*
 * Cover view that shows one image for a furniture item: a given Bitmap first, otherwise imageUrl
 * loaded through ImageRequest, otherwise nothing on a transparent background. tiling selects
 * MATRIX instead of FIT_XY scaling. updateTransform mirrors the image at a 90 degree rotation, and
 * onDestroy drops the image and the view reference.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.model.Furniture

class ImageCoverView(
    private val imageUrl: Any? = null,
    private val bitmap: Bitmap? = null,
    private val tiling: Boolean = false // 控制是否平铺
) : BaseCoverView() {
    private var imageView: ImageView? = null

    override fun onCreateView(context: Context): View {
        val imageView = ImageView(context)
        this.imageView = imageView

        // 根据是否平铺设置不同的缩放模式
        if (tiling) {
            // 使用Matrix模式进行平铺
            imageView.scaleType = ImageView.ScaleType.MATRIX
        } else {
            // 填充模式
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }

        when {
            // The bitmap wins when both bitmap and imageUrl are supplied.
            bitmap != null -> {
                imageView.setImageBitmap(bitmap)
            }

            imageUrl != null -> {
                with(ImageRequest) { imageView.load(imageUrl) }
            }

            else -> {
                imageView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        return imageView
    }

    override fun onBind(furniture: Furniture) {
        furniture.coverImage
    }

    override fun updateTransform(rotation: Float, opacity: Float, scale: Float) {
        super.updateTransform(rotation, opacity, scale)
        imageView?.apply {
            // Only exactly 90f flips the view around its Y axis; every other angle, such as 180f
            // or 270f, resets the flip.
            if (rotation == 90f) {
                this.rotationY = 180f
            } else {
                this.rotationY = 0f
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the image first releases the bitmap from the view before the reference is
        // dropped.
        imageView?.setImageBitmap(null)
        imageView = null
    }
}
