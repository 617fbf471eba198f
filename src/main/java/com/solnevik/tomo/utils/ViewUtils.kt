/*
 * Renders a view into a new bitmap. view2Bitmap always re-measures the view at its unconstrained
 * wrap size and lays it out at (0, 0) before calling androidx drawToBitmap. view2Bitmap2 keeps an
 * existing measurement and only measures and lays out a view that is still sized zero.
 */
package com.solnevik.tomo.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.drawToBitmap

object ViewUtils {

    fun view2Bitmap(view: View): Bitmap {
        // UNSPECIFIED lets the view take its own wrap size, as in view2Bitmap2.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // drawToBitmap requires the view to be laid out, and the layout call above ensures that.
        return view.drawToBitmap()
    }



    /**
     * 把View转成bitmap （实时渲染）
     */
    fun view2Bitmap2(v: View): Bitmap {
        var measuredWidth = v.measuredWidth
        var measuredHeight = v.measuredHeight
        if (measuredWidth == 0 || measuredHeight == 0) {
            v.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            measuredWidth = v.measuredWidth
            measuredHeight = v.measuredHeight
            v.layout(0, 0, measuredWidth, measuredHeight);
        }

        // Bitmap.createBitmap rejects a zero width or height, so an empty view still yields a 1x1
        // bitmap here instead of an exception.
        val bitmap =
            Bitmap.createBitmap(
                if (measuredWidth <= 0) 1 else measuredWidth,
                if (measuredHeight <= 0) 1 else measuredHeight, Bitmap.Config.ARGB_8888
            )
        v.draw(Canvas(bitmap))
        return bitmap
    }
}
