// Stand-in for uCrop's com.yalantis.ucrop.view.GestureCropImageView, which is not served here: only the members this app calls.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView

/** Shows the image being cropped; the crop area is the largest centred rect of [targetAspectRatio]. */
open class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    /** Width / height of the crop area; [SOURCE_IMAGE_ASPECT_RATIO] follows the image. */
    var targetAspectRatio: Float = SOURCE_IMAGE_ASPECT_RATIO
        private set

    /** Largest zoom relative to the fitted scale. */
    var maxScaleMultiplier: Float = 10f

    init {
        // uCrop lays the image out with a matrix it sets itself; this stub lets the platform fit
        // and centre it instead.
        scaleType = ScaleType.FIT_CENTER
    }

    /** Sets the crop area's width / height; 0 uses the image's own ratio. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        invalidate()
    }

    /** Re-fits the image around the crop bounds (the image is always fitted here). */
    fun setImageToWrapCropBounds() {
        // This only redraws, whereas uCrop's version moves and scales the image until it covers
        // the crop bounds.
        invalidate()
    }

    /** The shown bitmap, or null. */
    val currentBitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    /** The crop rect in bitmap pixels for a [width] x [height] image. */
    fun cropRect(width: Int, height: Int): Rect {
        val ratio = if (targetAspectRatio > 0f) targetAspectRatio else width.toFloat() / height.coerceAtLeast(1)
        var w = width
        var h = (w / ratio).toInt()
        if (h > height) {
            h = height
            w = (h * ratio).toInt()
        }
        val left = (width - w) / 2
        val top = (height - h) / 2
        return Rect(left, top, left + w.coerceAtLeast(1), top + h.coerceAtLeast(1))
    }

    companion object {
        /** Ratio value meaning "same as the source image". */
        const val SOURCE_IMAGE_ASPECT_RATIO = 0f
    }
}
