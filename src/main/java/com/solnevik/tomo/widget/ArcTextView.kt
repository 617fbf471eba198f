/*
 * Draws a single line of text bent along an upward-bulging quadratic curve, with an optional
 * outline drawn under the fill. Initial values come from the ArcTextView XML attributes, and each
 * setter then updates the backing field and the matching Paint. Setters that can change the text's
 * footprint (text, size, arc height) request a new layout as well as a redraw. onMeasure sizes the
 * view from the text width, the font metrics and the arc height, and onDraw rebuilds the curve on
 * every pass from the current width and height.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.solnevik.tomo.R
import kotlin.jvm.JvmOverloads

class ArcTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }

    /**
     * Used only for the outline pass; its size and typeface are copied again from textPaint at
     * draw time.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
    }
    
    private var text: String = ""

    fun setText(text: String) {
        this.text = text
        invalidate()
        requestLayout()
    }
    
    private var textSize: Float = 48f

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        textPaint.textSize = textSize
        invalidate()
        requestLayout()
    }
    
    private var textColor: Int = Color.WHITE

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textPaint.color = textColor
        // Colour does not change the size, so a redraw is enough and no new layout is requested.
        invalidate()
    }
    
    private var strokeColor: Int = Color.TRANSPARENT

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
        strokePaint.color = strokeColor
        invalidate()
    }
    
    private var strokeWidth: Float = 0f

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        strokePaint.strokeWidth = strokeWidth
        invalidate()
    }
    
    private var arcHeight: Float = 20f

    fun setArcHeight(arcHeight: Float) {
        this.arcHeight = arcHeight
        invalidate()
        requestLayout()
    }
    
    private var fontResource: Int = 0

    /**
     * If the font cannot be loaded, loadFont keeps the previous typeface, and the view still
     * redraws.
     */
    fun setFontResource(fontResource: Int) {
        this.fontResource = fontResource
        loadFont(fontResource)
        invalidate()
    }
    
    init {
        // Attribute defaults match the field initialisers, so a view with no attributes looks the
        // same as one built in code; the array is recycled in finally even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcTextView, 0, 0)
        try {
            text = typedArray.getString(R.styleable.ArcTextView_arcText) ?: ""
            textSize = typedArray.getDimension(R.styleable.ArcTextView_arcTextSize, 48f)
            textColor = typedArray.getColor(R.styleable.ArcTextView_arcTextColor, Color.WHITE)
            strokeColor = typedArray.getColor(R.styleable.ArcTextView_arcStrokeColor, Color.TRANSPARENT)
            strokeWidth = typedArray.getDimension(R.styleable.ArcTextView_arcStrokeWidth, 0f)
            arcHeight = typedArray.getDimension(R.styleable.ArcTextView_arcHeight, 20f)
            fontResource = typedArray.getResourceId(R.styleable.ArcTextView_arcTextFont, 0)
        } finally {
            typedArray.recycle()
        }
        
        textPaint.textSize = textSize
        textPaint.color = textColor
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.textSize = textSize
        
        // 加载属性中指定的字体
        if (fontResource != 0) {
            // A resource id of 0 means no font was given, so the paints keep the default typeface.
            loadFont(fontResource)
        }
    }
    
    private fun loadFont(fontResId: Int) {
        try {
            // getFont throws for an unknown id; the exception is caught and printed, and a null
            // result leaves both paints unchanged.
            val typeface = ResourcesCompat.getFont(context, fontResId)
            if (typeface != null) {
                textPaint.typeface = typeface
                strokePaint.typeface = typeface
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // An empty string skips all drawing, while onMeasure still reserves height for it.
        if (text.isEmpty()) {
            return
        }
        
        val centerX = width / 2f
        // Pushing the baseline down by half the arc height centres the bulge: with height 100 and
        // arcHeight 20, the ends sit at y 60 and the control point at y 40, and a quadratic
        // curve's midpoint is (60 + 2·40 + 60) / 4 = 50, the view's centre.
        val centerY = height / 2f + arcHeight / 2f
        
        // 创建弧形路径
        val path = Path()
        val textWidth = textPaint.measureText(text)
        
        // 使用二次贝塞尔曲线创建弧形
        val controlX = centerX
        val controlY = centerY - arcHeight
        
        // The curve spans the straight-line text width around the centre; the arc is longer than
        // this chord.
        path.moveTo(centerX - textWidth / 2, centerY)
        path.quadTo(controlX, controlY, centerX + textWidth / 2, centerY)
        
        // 绘制描边
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            // Size and typeface are copied from textPaint on each draw because setTextSize updates
            // only textPaint; the stroke is drawn first so the fill covers its inner half.
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            strokePaint.textSize = textPaint.textSize
            strokePaint.typeface = textPaint.typeface
            canvas.drawTextOnPath(text, path, 0f, 0f, strokePaint)
        }
        
        // 绘制文字填充
        canvas.drawTextOnPath(text, path, 0f, 0f, textPaint)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = textPaint.measureText(text)
        val textHeight = textPaint.fontMetrics.let { it.bottom - it.top }
        
        // 计算总高度：文字高度 + 基线以上高度 + 弧形高度
        val totalHeight = (textHeight + (-textPaint.fontMetrics.ascent + arcHeight)).toInt()
        // 两侧各预留弧形、字号与描边所需的空间
        val totalWidth = (textWidth + (arcHeight * 0.5f + textPaint.textSize * 0.2f + strokeWidth).toInt() * 2).toInt()
        
        // Height is the full font extent plus the ascent plus the arc height. Each side gets
        // (arcHeight·0.5 + textSize·0.2 + strokeWidth) truncated: with 20, 48 and 0 this is 19.6,
        // truncated to 19, so 38 is added to the text width.
        val widthSize = paddingLeft + paddingRight + totalWidth
        val heightSize = paddingTop + paddingBottom + totalHeight
        
        // resolveSize uses an EXACTLY spec as given and caps the wanted size at an AT_MOST limit.
        val resolvedWidth = resolveSize(widthSize, widthMeasureSpec)
        val resolvedHeight = resolveSize(heightSize, heightMeasureSpec)
        
        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }
}
