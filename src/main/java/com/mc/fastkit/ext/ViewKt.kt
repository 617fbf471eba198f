/*
 * Kotlin extension helpers for Android views: typed layout-params access, debounced click
 * handling, visibility switching, sizing, padding and margin edits, geometry queries, animation,
 * inflation and bitmap capture. Each helper acts on its receiver alone, with no state shared
 * between them. Most follow a read-modify-write pattern: they read the view's current values,
 * change one, and write the whole set back. The margin setters require the existing layoutParams
 * to already be a MarginLayoutParams. The click helpers hand timing to OnSingleClickListener, with
 * a default delay of 500.
 */
package com.mc.fastkit.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.AnimRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.drawToBitmap

import com.mc.fastkit.callback.OnSingleClickListener
import com.mc.fastkit.utils.KeyboardUtils

/**
 * Resolves through the context's activity extension, so it is null whenever that lookup finds no
 * activity.
 */
val View.activity: Activity?
    get() = context.activity

// ==== 类型快捷转换 ====
val View.linearLayoutParams: LinearLayout.LayoutParams
    get() = layoutParams.cast()

/**
 * These typed accessors pass layoutParams to cast(), so the requested type only fits when the
 * parent is that kind of layout.
 */
val View.frameLayoutParams: FrameLayout.LayoutParams
    get() = layoutParams.cast()

val View.relativeLayoutParams: RelativeLayout.LayoutParams
    get() = layoutParams.cast()

val View.constraintLayoutParams: ConstraintLayout.LayoutParams
    get() = layoutParams.cast()

/**
 * The !! makes this throw NullPointerException on a view whose context resolves to no activity.
 */
fun View.runOnUiThread(runnable: () -> Unit) = context.activity!!.runOnUiThread { runnable() }

/**
 * The overloads without a delay pass 500 as the window. The 2 variants also report fast clicks
 * instead of dropping them.
 */
fun View.singleClick(listener: ((View) -> Unit)?): Unit =
        setOnSingleClickListener(500, listener)

fun View.singleClick2(listener: ((View, Boolean) -> Unit)?): Unit =
        setOnSingleClickListener2(500, listener)

fun View.singleClick(delay: Long, listener: ((View) -> Unit)?): Unit =
        setOnSingleClickListener(delay, listener)

fun View.singleClick2(delay: Long, listener: ((View, Boolean) -> Unit)?): Unit =
        setOnSingleClickListener2(delay, listener)

/**
 * A null listener removes any click listener rather than installing an empty one. Clicks that
 * OnSingleClickListener flags as fast are dropped, so the listener sees only non-fast clicks.
 */
fun View.setOnSingleClickListener(delay: Long = 500, listener: ((View) -> Unit)?) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(object : OnSingleClickListener(delay) {
            override fun onSingleClick(view: View, isFast: Boolean) {
                if (!isFast) listener.invoke(view)
            }
        })
    }
}

/**
 * Every click reaches the listener, and isFast tells the caller whether it fell inside the delay
 * window.
 */
fun View.setOnSingleClickListener2(delay: Long = 500, listener: ((View, Boolean) -> Unit)?) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(object : OnSingleClickListener(delay) {
            override fun onSingleClick(view: View, isFast: Boolean) {
                listener.invoke(view, isFast)
            }
        })
    }
}

/**
 * This can only make a view visible. An already visible view returns without evaluating predicate,
 * and a false predicate leaves GONE or INVISIBLE unchanged.
 */
inline fun View.visibleIf(predicate: () -> Boolean): View {
    if (visibility == View.VISIBLE) return this
    // Update visibility only if it's not currently visible.
    if (predicate()) visible()
    return this
}

/**
 * Always sets one of two states, and false removes the view from layout.
 */
inline fun View.visibleOrGone(predicate: () -> Boolean): View =
    apply { if (predicate()) visible() else gone() }

/**
 * False hides the view but keeps its space in layout.
 */
inline fun View.visibleOrInvisible(predicate: () -> Boolean): View {
    if (predicate()) visible() else invisible()
    return this
}

fun View.showKeyboard(flags: Int = 0) {
    KeyboardUtils.showKeyboard(this, flags)
}

fun View.hideKeyboard() {
    KeyboardUtils.hideKeyboard(this)
}

/**
 * Calls [predicate] once, as soon as the view has been measured with a non-zero size.
 * The layout listener removes itself before calling [predicate].
 * Example:
 *    view.afterMeasured {
 *              // interact with your View
 *    }
 */
inline fun <T : View> T.afterMeasured(crossinline predicate: () -> Unit) {
    // Global layout fires on every layout pass. The listener stays registered through passes where
    // either dimension is zero, so a view that never gets a size keeps it indefinitely.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removing the listener before running predicate means layout passes triggered
                // later cannot invoke predicate a second time.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                predicate()
            }
        }
    })
}

fun View.setWidth(width: Int) {
    // With no params yet, the other dimension defaults to WRAP_CONTENT; for example, setWidth(200)
    // gives 200 by WRAP_CONTENT. Existing params are changed in place and reassigned so the view
    // requests a new layout.
    val layoutParams = if (layoutParams == null)
        ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    else
        layoutParams.also {
            it.width = width
        }
    this.layoutParams = layoutParams
}

fun View.setHeight(height: Int) {
    val layoutParams = if (layoutParams == null)
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
    else
        layoutParams.also {
            it.height = height
        }
    this.layoutParams = layoutParams
}

fun View.setSize(width: Int, height: Int) {
    val layoutParams = if (layoutParams == null)
        ViewGroup.LayoutParams(width, height)
    else
        layoutParams.also {
            it.width = width
            it.height = height
        }
    this.layoutParams = layoutParams
}

/**
 * The boolean from getLocalVisibleRect is discarded, so a fully clipped view still yields a Rect.
 */
val View.localVisibleRect: Rect
    get() = Rect().let {
        getLocalVisibleRect(it)
        it
    }

val View.globalVisibleRect: Rect
    get() = Rect().let {
        getGlobalVisibleRect(it)
        it
    }

/**
 * getLocationOnScreen writes x into index 0 and y into index 1, which become the Point's
 * coordinates.
 */
val View.locationOnScreen: Point
    get() = IntArray(2).let {
        getLocationOnScreen(it)
        Point(it[0], it[1])
    }

val View.locationInWindow: Point
    get() = IntArray(2).let {
        getLocationInWindow(it)
        Point(it[0], it[1])
    }


/**
 * Start and end follow layout direction, so under RTL start is the right edge. Each setter
 * re-reads the other three current paddings.
 */
fun View.setPaddingStart(paddingStart: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingTop(paddingTop: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingEnd(paddingEnd: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingBottom(paddingBottom: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Start and end get the same value; top and bottom are kept.
 */
fun View.setPaddingHorizontal(padding: Int) {
    setPaddingRelative(padding, paddingTop, padding, paddingBottom)
}

fun View.setPaddingVertical(padding: Int) {
    setPaddingRelative(paddingStart, padding, paddingEnd, padding)
}

/**
 * The hard cast throws when layoutParams is null or not a MarginLayoutParams. Reassigning the
 * params triggers a new layout.
 */
fun View.setMargins(margins: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        it.setMargins(margins, margins, margins, margins)
        layoutParams = it
    }
}

fun View.setStartMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        // The other three margins are read from the same params object before setMargins
        // overwrites them. The 0 fallbacks are never reached because the hard cast above already
        // succeeded.
        it.setMargins(margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        layoutParams = it
    }
}

fun View.setTopMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        // Same read-then-write pattern: only the top value is replaced and the rest are carried
        // over.
        it.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginStart) ?: 0, margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        layoutParams = it
    }
}

fun View.setEndMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        it.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginStart) ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        layoutParams = it
    }
}

fun View.setBottomMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        it.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginStart) ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0, margin)
        layoutParams = it
    }
}

fun View.setMarginHorizontal(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        // The first and third arguments get margin, while top and bottom keep their current
        // values.
        it.setMargins(margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        layoutParams = it
    }
}

fun View.setMarginVertical(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let {
        // The second and fourth arguments get margin, while the current start and end values are
        // carried over.
        it.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginStart) ?: 0, margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0, margin)
        layoutParams = it
    }
}

/**
 * Loads the animation resource fresh on each call, then starts it through
 * View.startAnimation(Animation).
 */
fun View.startAnimation(@AnimRes animRes: Int) = startAnimation(AnimationUtils.loadAnimation(context, animRes))


/**
 * 将布局资源生成view
 */
fun ViewGroup.inflater(layoutId: Int, root: ViewGroup = this, attachToRoot: Boolean = false): View = LayoutInflater.from(this.context).inflate(layoutId, root, attachToRoot)

fun View.toBitmap(
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap {
    // A view that was never laid out has zero size. Measuring it UNSPECIFIED lets it take its
    // natural content size, and laying it out at the origin gives drawToBitmap real dimensions.
    // For example, a TextView built in code and never attached is sized to its text. A laid-out
    // view with either dimension at zero is re-measured the same way.
    if (width == 0 || height == 0) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    return drawToBitmap(config)
}

/**
 * set the view is gone
 */
fun View.gone() {
    // GONE frees the view's space in layout, unlike invisible(), which keeps it.
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}
