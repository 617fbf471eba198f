/*
 * Draws the image inside a clip, then draws the rings on top. The inset for the clip, and each
 * ring's centre line, come from the two stroke widths, so the rings sit outside the image and do
 * not overlap it. The same radius rule, a circle or cornerSize, shapes the image and both rings.
 * bindUserInfo and setSexStyle change only the outer ring colour and redraw.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.UserInfo
import kotlin.math.min

/**
 * User avatar: the image is clipped to a circle (`mc_isRounded`, default true) or to a rounded
 * rectangle of `mc_cornerSize`, with an optional inner ring (`mc_strokeWidth`/`mc_strokeColor`)
 * and an outer ring (`mc_strokeWidth_outer`/`mc_strokeColor_outer`) drawn around it.
 * [bindUserInfo] loads a user's avatar and colours the outer ring by the user's sex.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These defaults apply only when the layout leaves the attribute unset; the styled attributes
     * overwrite them in init.
     */
    private var isRounded = true
    private var cornerSize = 0f
    private var strokeWidth = 0f
    private var strokeColor = Color.WHITE
    private var outerStrokeWidth = 0f
    private var outerStrokeColor = Color.TRANSPARENT

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clipPath = Path()
    private val rect = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarView)
        isRounded = ta.getBoolean(R.styleable.AvatarView_mc_isRounded, true)
        cornerSize = ta.getDimension(R.styleable.AvatarView_mc_cornerSize, 0f)
        strokeWidth = ta.getDimension(R.styleable.AvatarView_mc_strokeWidth, 0f)
        strokeColor = ta.getColor(R.styleable.AvatarView_mc_strokeColor, strokeColor)
        outerStrokeWidth = ta.getDimension(R.styleable.AvatarView_mc_strokeWidth_outer, 0f)
        outerStrokeColor = ta.getColor(R.styleable.AvatarView_mc_strokeColor_outer, outerStrokeColor)
        ta.recycle()
    }

    /**
     * Loads [user]'s avatar and sets the outer ring to the female colour for sex 2, the male
     * colour otherwise. The ring only shows when an outer stroke width is set.
     */
    fun bindUserInfo(user: UserInfo?) {
        // A null user leaves the current image and ring colour as they are.
        user ?: return
        outerStrokeColor = ContextCompat.getColor(
            context,
            if (user.sex == 2) R.color.colorFemale else R.color.colorMale
        )
        // Loads the avatar into this view through ImageRequest's ImageView load extension.
        with(ImageRequest) { load(user.avatar) }
        invalidate()
    }

    /** Sets the outer ring to the female colour for [sex] 2, the male colour otherwise. */
    fun setSexStyle(sex: Int) {
        outerStrokeColor = ContextCompat.getColor(context, if (sex == 2) R.color.colorFemale else R.color.colorMale)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a 100 px view with outer 4 and inner 2 gives an image rect from 6 to 94.
        // When rounded, that is a radius of 44.
        val inset = outerStrokeWidth + strokeWidth
        rect.set(inset, inset, width - inset, height - inset)
        val radius = if (isRounded) min(rect.width(), rect.height()) / 2f else cornerSize
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The clip is saved and restored around the image, so the rings drawn next are not
        // clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)

        if (strokeWidth > 0f) {
            // Strokes are centred on their path, so with outer 4 and inner 2 this ring sits at
            // inset 5 and covers 4 to 6, reaching the image edge at 6.
            drawRing(canvas, outerStrokeWidth + strokeWidth / 2f, strokeWidth, strokeColor)
        }
        if (outerStrokeWidth > 0f) {
            // At inset 2 with width 4 this ring covers 0 to 4, the band outside the inner ring.
            drawRing(canvas, outerStrokeWidth / 2f, outerStrokeWidth, outerStrokeColor)
        }
    }

    private fun drawRing(canvas: Canvas, inset: Float, width: Float, color: Int) {
        strokePaint.strokeWidth = width
        strokePaint.color = color
        // rect is reused here; onDraw has finished with the image rect by this point, so
        // overwriting it is harmless.
        rect.set(inset, inset, this.width - inset, height - inset)
        val radius = if (isRounded) min(rect.width(), rect.height()) / 2f else cornerSize
        canvas.drawRoundRect(rect, radius, radius, strokePaint)
    }
}
