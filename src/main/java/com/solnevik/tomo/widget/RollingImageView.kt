/*
 * Scrolls one bitmap horizontally in an endless loop. Each frame it scales the image to the view
 * height, moves an offset by speed times the elapsed wall-clock time, tiles copies across the
 * width and then requests the next frame. The bitmap is decoded from a drawable resource at
 * construction, recycled on detach and decoded again on attach, and setImage swaps it for another.
 * The rounded clip path is rebuilt when the size or cornerRadius changes.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.solnevik.tomo.R

/**
 * 一个水平循环滚动的图片控件。
 * 你可以设置单张图片，让它在屏幕中不断滚动。
 */
class RollingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    //--------------------------
    // 基本参数
    //--------------------------
    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 单张图片
    private var bitmap: Bitmap

    // 当前图片资源
    @DrawableRes
    private var imageResId = R.drawable.bg_formation_study_roll

    // 偏移量
    private var offset = 0f

    // 滚动速度（像素/秒）
    var speed = 100f

    // 上次刷新时间（毫秒）
    private var lastFrameTime = 0L

    // 圆角半径（像素）
    var cornerRadius: Float = 0f
        set(value) {
            // The path is rebuilt from the current size. Before layout it stays empty until
            // onSizeChanged rebuilds it.
            field = value
            updateClipPath()
            invalidate()
        }

    // 裁剪路径
    private val clipPath = Path()

    // 裁剪矩形（复用，避免重复创建）
    private val rect = RectF()

    //--------------------------
    // 初始化
    //--------------------------
    init {
        // 默认图片
        bitmap = BitmapFactory.decodeResource(resources, imageResId)
    }

    /**
     * 更新裁剪路径
     */
    private fun updateClipPath() {
        // With a zero size the path is left empty, and onDraw clips with it only when cornerRadius
        // is above 0.
        clipPath.reset()
        if (width > 0 && height > 0) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    //--------------------------
    // 销毁时释放Bitmap资源
    //--------------------------
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 重新附加时恢复已回收的Bitmap
        if (bitmap.isRecycled) {
            // Decoded again from imageResId, which setImage keeps current, so the last chosen
            // image comes back.
            bitmap = BitmapFactory.decodeResource(resources, imageResId)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 回收Bitmap，避免内存泄漏
        if (!bitmap.isRecycled) {
            // After this, onDraw returns early until a new bitmap is decoded.
            bitmap.recycle()
        }
    }

    //--------------------------
    // 绘制滚动图片
    //--------------------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // After onDetachedFromWindow recycles the bitmap, nothing is drawn until the view is attached
        // again or setImage supplies a new one.
        if (bitmap.isRecycled) return

        // The bitmap's own size sets the tile scale below.
        val bw = bitmap.width.toFloat()
        val bh = bitmap.height.toFloat()
        // 高度为 0 时缩放后的宽度为 0，下面的循环无法结束
        if (bw <= 0 || bh <= 0 || height <= 0) return

        // This save is paired with the restore after the tiling loop, which removes the rounded
        // clip.
        canvas.save()

        // 应用圆角裁剪
        if (cornerRadius > 0) {
            canvas.clipPath(clipPath)
        }

        // 图片缩放比例
        val scale = height / bh
        // For example, a 400×100 bitmap in a view 200 high gives a scale of 2 and a scaledWidth of
        // 800.
        val scaledWidth = bw * scale

        // 计算时间差
        val now = System.currentTimeMillis()
        // The first frame uses a delta of 0, so the image does not jump.
        if (lastFrameTime == 0L) lastFrameTime = now
        val deltaTime = (now - lastFrameTime) / 1000f // 转秒
        lastFrameTime = now

        // 根据速度更新offset
        offset += speed * deltaTime

        // 循环偏移，确保 offset 始终小于 scaledWidth
        while (offset >= scaledWidth) {
            // The offset wraps by subtraction. For example, 850 becomes 50 when scaledWidth is
            // 800.
            offset -= scaledWidth
        }

        // 从最左边开始绘制，offset 只用于滚动动画
        var x = -scaledWidth + offset
        // Tiles start one scaled width left of the offset so the left edge is always covered. For
        // example, with width 1080, scaledWidth 800 and offset 50, tiles are drawn at -750, 50 and
        // 850.
        while (x < width) {
            // Each tile saves, translates and scales, so the bitmap is drawn at its own
            // coordinates and then restored.
            canvas.save()
            canvas.translate(x, 0f)
            canvas.scale(scale, scale)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            canvas.restore()
            x += scaledWidth
        }

        // After restoring, the next line asks for another frame, so scrolling goes on for as long
        // as frames are drawn.
        canvas.restore()

        // 继续动画
        postInvalidateOnAnimation()
    }

    //--------------------------
    // 尺寸变化时更新裁剪路径
    //--------------------------
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip path depends on width and height, so it is rebuilt whenever they change.
        updateClipPath()
    }

    //--------------------------
    // 公开方法
    //--------------------------

    /**
     * 设置唯一的图片。
     */
    fun setImage(@DrawableRes resId: Int) {
        // The new bitmap is decoded before the old one is recycled, and the old one is recycled
        // only if it differs and is still live.
        val newBitmap = BitmapFactory.decodeResource(resources, resId)
        // 回收旧Bitmap，避免内存泄漏
        if (bitmap != newBitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        bitmap = newBitmap
        // Stored so onAttachedToWindow decodes this image again after a detach has recycled it.
        imageResId = resId
        invalidate()
    }
}
