/*
 * Draws a rotated rubber stamp: a rounded-rectangle outline around centred text, both in
 * stampColor with jittered edges. It then erases speckles from the stamp using a random white-dot
 * noise bitmap. The public properties are read only in onDraw, so changes appear on the next
 * redraw. The view renders in a software layer, and the noise bitmap is created lazily at view
 * size and reused while the width stays the same.
 */
package com.solnevik.tomo.interplayScene.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DiscretePathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class StampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 可配置参数

    var stampText = "已核对"
    var stampColor = Color.parseColor("#E53935")
    var stampTextSize = 40f
    var stampTypeface: Typeface = Typeface.DEFAULT_BOLD
    var borderWidth = 8f
    var borderRadius = 20f
    var stampAngle = -15f // 负值为逆时针旋转
    var horizontalPadding = 40f
    var verticalPadding = 20f

    // 边缘失真参数
    var textDiscrete = Pair(1f, 1f)  // 文字边缘失真
    /**
     * In both pairs, first is the segment length and second is the deviation passed to
     * DiscretePathEffect.
     */
    var borderDiscrete = Pair(2f, 2f)  // 边框边缘失真

    // 内部变量
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stampRect = RectF()
    private val textBounds = Rect()
    private var noiseBitmap: Bitmap? = null
    private var noiseShader: BitmapShader? = null

    init {
        // The separate software layer lets DST_OUT clear only this view's own stamp pixels rather
        // than whatever lies beneath the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // 生成噪点贴图
    private fun createNoiseBitmap(width: Int, height: Int): Bitmap {
        // A new ARGB_8888 bitmap starts fully transparent, so only the drawn dots carry alpha.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            val noisePaint = Paint()
            // Seeded with the current time, so each rebuilt bitmap has a different speckle
            // pattern.
            val random = Random(System.currentTimeMillis())

            // A 200x100 view gets 2000 dots, about one per ten pixels, and positions may repeat.
            val pixelCount = width * height / 10  // 控制噪点密度
            for (i in 0 until pixelCount) {
                val x = random.nextInt(width).toFloat()
                val y = random.nextInt(height).toFloat()
                noisePaint.color = Color.WHITE
                // Alpha runs from 150 to 254, so each dot removes roughly 59 to 100 percent of the
                // stamp pixel under it.
                noisePaint.alpha = random.nextInt(150, 255)
                canvas.drawPoint(x, y, noisePaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Empty text draws nothing and also skips creating the noise bitmap.
        if (stampText.isEmpty()) return

        // 1. 测量文字
        paint.typeface = stampTypeface
        paint.textSize = stampTextSize
        paint.getTextBounds(stampText, 0, stampText.length, textBounds)
        val textWidth = paint.measureText(stampText)
        // Width comes from the advance and height from the tight glyph bounds.
        val textHeight = textBounds.height().toFloat()

        // 计算印章框尺寸
        val stampWidth = textWidth + horizontalPadding * 2
        val stampHeight = textHeight + verticalPadding * 2
        // The frame is centred in the view; a 300 px wide view with a 200 px frame gives startX
        // 50.
        val startX = (width - stampWidth) / 2f
        val startY = (height - stampHeight) / 2f
        stampRect.set(startX, startY, startX + stampWidth, startY + stampHeight)

        // 2. 生成或复用噪点贴图
        if (noiseBitmap == null || noiseBitmap?.width != width) {
            noiseBitmap = createNoiseBitmap(width, height)
            noiseShader = BitmapShader(noiseBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // 3. 绘制印章主体
        canvas.save()
        // Rotates about the view centre; the border, text and noise rectangle are all drawn
        // rotated until restore.
        canvas.rotate(stampAngle, width / 2f, height / 2f)

        // 绘制边框（带边缘失真）
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.color = stampColor
        paint.pathEffect = DiscretePathEffect(borderDiscrete.first, borderDiscrete.second)
        canvas.drawRoundRect(stampRect, borderRadius, borderRadius, paint)

        // 绘制文字（带边缘失真）
        paint.style = Paint.Style.FILL
        paint.pathEffect = DiscretePathEffect(textDiscrete.first, textDiscrete.second)
        val fontMetrics = paint.fontMetrics
        // Centres the glyphs vertically; ascent -37 and descent 9 put the baseline 14 px below the
        // frame centre.
        val baseline = stampRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2
        // Because stampWidth adds the padding on both sides, starting the text one padding in from
        // the left centres it horizontally.
        canvas.drawText(stampText, stampRect.left + horizontalPadding, baseline, paint)

        // 4. 叠加噪点
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) // 用噪点擦除印章的部分像素
        // The shader bitmap matches the view size, so the full-view rect maps the noise one to one
        // before rotation; CLAMP repeats the edge pixels where the rotated rect overhangs the
        // bitmap.
        paint.shader = noiseShader
        paint.pathEffect = null
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // Cleared so that the next onDraw draws the border and text normally; pathEffect is
        // reassigned before each use anyway.
        paint.xfermode = null
        paint.shader = null

        canvas.restore()
    }
}
