package com.solnevik.tomo.ext

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat

/** Sets all four margins (px) of a view whose parent keeps margins. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/** In a ConstraintLayout: puts the view's top right below the view [anchorId]. */
fun View.layoutBelow(anchorId: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.topToTop = ConstraintLayout.LayoutParams.UNSET
    params.topToBottom = anchorId
    layoutParams = params
}

/** In a ConstraintLayout: the view's vertical bias (0 top, 1 bottom). */
fun View.setLayoutBias(bias: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.verticalBias = bias.toFloat()
    layoutParams = params
}

/** In a ConstraintLayout: lines the view's start up with the start of the view [anchorId]. */
fun View.constrainStartTo(anchorId: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.startToEnd = ConstraintLayout.LayoutParams.UNSET
    params.startToStart = anchorId
    layoutParams = params
}

/** In a ConstraintLayout: lines the view's end up with the end of the view [anchorId]. */
fun View.constrainEndTo(anchorId: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.endToStart = ConstraintLayout.LayoutParams.UNSET
    params.endToEnd = anchorId
    layoutParams = params
}

/** The Parcelable extra [key] of type [cls], on every API level. */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, cls: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, cls)
