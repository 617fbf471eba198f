package com.solnevik.tomo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mc.fastkit.ext.setPaddingBottom
import com.solnevik.tomo.R
import com.mc.fastkit.ext.color as resColor
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 带下划线的文字控件
 *
 * 功能特点：
 * - 继承自 AppCompatTextView，支持所有文字相关属性
 * - 在每行文字下方绘制一条横线
 * - 支持在代码中设置线条颜色
 *
 * 代码使用示例：
 * ```kotlin
 * val textView = UnderlineTextView(context)
 * textView.text = "这是一段文字"
 * textView.setLineColor(Color.RED)
 * ```
 */
class UnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * 下划线画笔
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resColor(R.color.color_FFE7CC)
        style = Paint.Style.FILL
    }

    // 下划线宽度
    private val lineWidth: Int = dp2pxi(1)

    // 下划线距基线的偏移量
    private val lineOffset: Int = dp2pxi(4)

    init {
        // lineOffset is passed here as well as used in onDraw, so changing it affects both this
        // padding and the underline position.
        setPaddingBottom(lineOffset)
    }

    /**
     * 绘制下划线
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 如果 layout 尚未创建，则不绘制下划线
        val textLayout = layout ?: return

        // 下划线长度：布局宽度减去左右内边距
        val textWidth = (textLayout.width - paddingLeft - paddingRight).toFloat()

        // 遍历每一行文字，在每行下方绘制下划线
        val lineCount = textLayout.lineCount
        // Every line gets an underline of the same length, whether or not its text fills the
        // width.
        for (i in 0 until lineCount) {
            // 获取第 i 行文字的基线位置（baseline）
            // 基线是文字书写时的参考线，下划线应该在基线下方
            val lineBaseline = textLayout.getLineBaseline(i).toFloat()

            // 计算下划线的 Y 坐标（在基线下方 lineOffset 的位置）
            val lineY = lineBaseline + lineOffset

            // 绘制矩形下划线
            canvas.drawRect(
                paddingLeft.toFloat(),              // 左边界：使用文字的左边距
                lineY,                      // 上边界
                paddingLeft + textWidth,  // 右边界
                lineY + lineWidth,          // 下边界（上边界 + 线宽）
                linePaint                   // 使用指定的画笔样式
            )
        }
    }

    /**
     * 设置下划线颜色
     * @param color 颜色值，例如 Color.RED
     */
    fun setLineColor(color: Int) {
        linePaint.color = color
        // The paint is reused on every draw, so the new color takes effect at the next redraw.
        invalidate() // 刷新显示
    }
}
