/*
 * Lays out an image and a text as two children of a shaped linear layout, ordered and spaced by
 * mc_imageGravity and mc_imageSpacing, and styles the text from attributes at construction.
 * updateImage picks the displayed image from three drawables according to the enabled and selected
 * state. drawableStateChanged, setEnabled, setSelected and setImage all lead to it. setEnabled and
 * setSelected also push the state to both children so their own state colors follow. The text
 * setter and construction both end in updateTextVisibility, which hides an empty text only when
 * mc_textHideWhenEmpty is set.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.mc.fastkit.R
import com.mc.fastkit.view.text.StateTextDelegate

/**
 * A shaped label made of an image and a text, laid out in a line. mc_imageGravity puts the image
 * before the text (0 start, 1 top) or after it (2 end, 3 bottom); mc_imageSpacing is the gap
 * between them. Text colors follow the state like [com.mc.fastkit.view.text.IStateText], and
 * mc_imageState / mc_imageDisable switch the image with the selected and enabled state.
 */
open class ShapedLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapedLinearLayout(context, attrs, defStyleAttr) {

    /*图片*/
    val imageView: ImageView = AppCompatImageView(context)

    /*文本*/
    val textView: TextView = AppCompatTextView(context)

    /**
     * Shown in the normal state. When selected, imageState is shown instead, and when disabled,
     * imageDisable; each falls back to this one when null.
     */
    private var image: Drawable? = null
    private var imageState: Drawable? = null
    private var imageDisable: Drawable? = null
    /**
     * When true, a null or empty text makes textView GONE.
     */
    private var textHideWhenEmpty: Boolean = false

    /*文本内容*/
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            // Visibility is rechecked on every set. Writing textView.text directly skips this
            // check.
            updateTextVisibility()
        }

    init {
        // Centers both children within the layout.
        gravity = Gravity.CENTER
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedLabelView, defStyleAttr, 0)
        val imageGravity = ta.getInt(R.styleable.ShapedLabelView_mc_imageGravity, 0)
        // Gravity 1 (top) and 3 (bottom) stack the children vertically. 0, 2 and any other value
        // place them side by side.
        orientation = if (imageGravity == 1 || imageGravity == 3) VERTICAL else HORIZONTAL
        val spacing = ta.getDimensionPixelSize(R.styleable.ShapedLabelView_mc_imageSpacing, 0)

        image = ta.getDrawable(R.styleable.ShapedLabelView_mc_image)
        imageState = ta.getDrawable(R.styleable.ShapedLabelView_mc_imageState)
        imageDisable = ta.getDrawable(R.styleable.ShapedLabelView_mc_imageDisable)
        // Width and height fall back to WRAP_CONTENT when their attributes are absent.
        val imageParams = LayoutParams(
            ta.getDimensionPixelSize(R.styleable.ShapedLabelView_mc_imageWidth, LayoutParams.WRAP_CONTENT),
            ta.getDimensionPixelSize(R.styleable.ShapedLabelView_mc_imageHeight, LayoutParams.WRAP_CONTENT)
        )
        if (ta.hasValue(R.styleable.ShapedLabelView_mc_scaleType)) {
            // The attribute value is used as an index into the ScaleType entries. It is clamped,
            // so an out-of-range value picks the first or last entry instead of throwing.
            imageView.scaleType = ImageView.ScaleType.entries[
                ta.getInt(R.styleable.ShapedLabelView_mc_scaleType, 0).coerceIn(0, ImageView.ScaleType.entries.size - 1)
            ]
        }
        imageView.setImageDrawable(image)
        // Shows only the normal image here. The state-based choice happens in updateImage once
        // state changes reach drawableStateChanged.
        imageView.visibility = if (image == null) GONE else VISIBLE

        textView.text = ta.getText(R.styleable.ShapedLabelView_mc_text)
        ta.getColorStateList(R.styleable.ShapedLabelView_mc_textColor)?.let { textView.setTextColor(it) }
        if (ta.hasValue(R.styleable.ShapedLabelView_mc_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.ShapedLabelView_mc_textSize, 0f))
        }
        // A missing or zero font resource keeps the text view's current typeface. mc_textStyle is
        // applied either way, NORMAL when absent.
        val fontRes = ta.getResourceId(R.styleable.ShapedLabelView_mc_font, 0)
        val font = if (fontRes != 0) ResourcesCompat.getFont(context, fontRes) else null
        textView.setTypeface(font ?: textView.typeface, ta.getInt(R.styleable.ShapedLabelView_mc_textStyle, Typeface.NORMAL))
        if (ta.hasValue(R.styleable.ShapedLabelView_mc_maxLines)) {
            textView.maxLines = ta.getInt(R.styleable.ShapedLabelView_mc_maxLines, Int.MAX_VALUE)
        }
        // 0 or any unlisted value leaves the text view's ellipsize unchanged.
        when (ta.getInt(R.styleable.ShapedLabelView_mc_ellipsize, 0)) {
            1 -> textView.ellipsize = TextUtils.TruncateAt.START
            2 -> textView.ellipsize = TextUtils.TruncateAt.MIDDLE
            3 -> textView.ellipsize = TextUtils.TruncateAt.END
            4 -> textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        textView.gravity = ta.getInt(R.styleable.ShapedLabelView_mc_textGravity, Gravity.CENTER)
        // Without font padding, the gap between text and image comes from mc_imageSpacing alone.
        textView.includeFontPadding = false
        textHideWhenEmpty = ta.getBoolean(R.styleable.ShapedLabelView_mc_textHideWhenEmpty, false)
        ta.recycle()

        // The text color follows the same state as the background.
        StateTextDelegate(context, attrs).setStateTextTarget(textView).setStateTextStateType(stateType)

        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Top and start place the image before the text. End, bottom and other values place it
        // after.
        val imageFirst = imageGravity == 0 || imageGravity == 1
        // The margin goes on the side facing the text, and only when an image came from the
        // attributes. For example, gravity 2 with 8 px spacing puts 8 px at the image's start,
        // after the text.
        if (image != null) {
            when (imageGravity) {
                0 -> imageParams.marginEnd = spacing
                1 -> imageParams.bottomMargin = spacing
                2 -> imageParams.marginStart = spacing
                else -> imageParams.topMargin = spacing
            }
        }
        if (imageFirst) {
            addView(imageView, imageParams)
            addView(textView, textParams)
        } else {
            addView(textView, textParams)
            addView(imageView, imageParams)
        }
        // Runs after textHideWhenEmpty is read, so an empty mc_text is hidden from the start.
        updateTextVisibility()
    }

    /**
     * Sets the image shown in the normal state
     */
    fun setImage(drawable: Drawable?) {
        // Only stored here; updateImage decides what is shown, so a disabled or selected view
        // keeps showing its state image.
        image = drawable
        updateImage()
    }

    /**
     * Sets the image resource shown in the normal state, 0 removes it
     */
    fun setImageResource(res: Int) {
        // Loads with the context theme so theme attributes inside the drawable resolve.
        setImage(if (res == 0) null else ResourcesCompat.getDrawable(resources, res, context.theme))
    }

    /**
     * Fires on each drawable state change, including enabled and selected, so the image tracks the
     * current state.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateImage()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children follow, so their own state colors update too.
        imageView.isEnabled = enabled
        textView.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Mirrors setEnabled for selection, so child state colors follow the selected state.
        imageView.isSelected = selected
        textView.isSelected = selected
    }

    private fun updateImage() {
        // Called from the parent constructor through drawableStateChanged, before the fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (imageView == null) return
        // Disabled wins over selected. A view that is both disabled and selected, with both
        // drawables set, shows imageDisable. A null drawable falls through to the next case.
        val drawable = when {
            !isEnabled && imageDisable != null -> imageDisable
            isSelected && imageState != null -> imageState
            else -> image
        }
        imageView.setImageDrawable(drawable)
        // A null choice hides the image view, which also drops it and its margin from the layout.
        imageView.visibility = if (drawable == null) GONE else VISIBLE
    }

    private fun updateTextVisibility() {
        // Compares the text view's current text, so it also covers text set before
        // textHideWhenEmpty changed.
        textView.visibility = if (textHideWhenEmpty && textView.text.isNullOrEmpty()) GONE else VISIBLE
    }
}
