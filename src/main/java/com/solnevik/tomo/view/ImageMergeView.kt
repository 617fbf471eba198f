/*
 * Combines two bitmaps and makes every pixel near a target color transparent, then draws the
 * result centered and never enlarged. Each setter stores its input and reruns processImages, which
 * merges through mergeTwoImages and filters through replaceColorWithTransparent into finalBitmap.
 * Nothing appears until both images are set. Target color and tolerance come from XML attributes
 * or their setters, and the merged and final bitmaps can be read back or saved as PNG.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solnevik.tomo.R
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

class ImageMergeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    // 两张图片的Bitmap
    private var firstBitmap: Bitmap? = null
    private var secondBitmap: Bitmap? = null

    // 合并后的图片
    private var mergedBitmap: Bitmap? = null

    // 最终处理后的透明图片
    private var finalBitmap: Bitmap? = null

    // 目标颜色（默认白色，可通过XML修改）
    private var targetColor: Int = Color.WHITE

    // 颜色容差阈值（默认30，可通过XML修改）
    private var tolerance: Int = 30


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()

    /**
     * Without attrs, as when built in code, the Color.WHITE and 30 defaults stay.
     */
    init {
        // 从XML属性中读取配置
        attrs?.let { setupAttributes(it) }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ImageMergeView, 0, 0
        )

        // 读取目标颜色，默认为白色
        targetColor = typedArray.getColor(
            R.styleable.ImageMergeView_targetColor, Color.WHITE
        )

        // 读取容差阈值，默认30
        tolerance = typedArray.getInt(
            R.styleable.ImageMergeView_colorTolerance, 30
        )

        // The TypedArray is recycled after reading so the pooled instance can be reused.
        typedArray.recycle()
    }

    /**
     * 合并两张图片
     */
    private fun mergeTwoImages(): Bitmap? {
        if (firstBitmap == null || secondBitmap == null) return null

        // 获取第一张图片的尺寸
        val width1 = firstBitmap!!.width
        val height1 = firstBitmap!!.height

        // 创建合并后的Bitmap，使用第一张图片的尺寸作为画布
        val mergedWidth = width1
        val mergedHeight = height1
        // The canvas takes the first image's size, and the second is stretched to exactly that
        // size regardless of its own aspect ratio: a 200x100 first with a 50x50 second draws the
        // second as 200x100 on top.
        val result = Bitmap.createBitmap(mergedWidth, mergedHeight, Bitmap.Config.ARGB_8888)

        // 创建画布
        val canvas = Canvas(result)

        // 先画第一张图片（作为背景）
        canvas.drawBitmap(firstBitmap!!, 0f, 0f, paint)

        // 缩放第二张图片以适配画布
        val scaledSecond = Bitmap.createScaledBitmap(
            secondBitmap!!, mergedWidth, mergedHeight, true
        )

        // 再画第二张图片（覆盖在顶层）
        canvas.drawBitmap(scaledSecond, 0f, 0f, paint)


        return result
    }

    /**
     * 将指定容差范围内的目标颜色替换为透明
     */
    private fun replaceColorWithTransparent(bitmap: Bitmap, targetColor: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 创建新的可变Bitmap
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 获取原始像素数组
        val pixels = IntArray(width * height)
        // Reads the whole bitmap into a flat array with stride width, so index i is y*width+x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // 提取目标颜色的RGB分量
        val targetR = Color.red(targetColor)
        val targetG = Color.green(targetColor)
        val targetB = Color.blue(targetColor)

        // 遍历所有像素，将容差范围内的像素设为透明
        for (i in pixels.indices) {
            // Channels are compared one by one, not as a combined distance, and alpha plays no
            // part: with white and tolerance 30, (230,240,250) differs by 25,15,5 and turns
            // transparent, while (220,240,250) differs by 35 in red and is kept.
            val pixel = pixels[i]
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)
            val a = Color.alpha(pixel)

            // 计算当前像素与目标颜色的RGB差值
            val diffR = abs(r - targetR)
            val diffG = abs(g - targetG)
            val diffB = abs(b - targetB)

            // 判断是否在容差范围内
            if (diffR <= tolerance && diffG <= tolerance && diffB <= tolerance) {
                // 在容差范围内，设置为完全透明
                pixels[i] = Color.TRANSPARENT
            } else {
                // 不在容差范围内，保持原样
                pixels[i] = Color.argb(a, r, g, b)
            }
        }

        // 设置处理后的像素数组
        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return resultBitmap
    }

    /**
     * 设置第一张图片（从资源）
     */
    fun setFirstImage(drawableResId: Int) {
        // The !! throws NullPointerException if the resource cannot be decoded into a bitmap.
        setFirstImage(BitmapFactory.decodeResource(resources, drawableResId)!!)
    }

    /**
     * 设置第一张图片（从Bitmap）
     */
    fun setFirstImage(bitmap: Bitmap) {
        // Every setter reruns the full merge and the per-pixel pass, so each call costs time in
        // proportion to the first image's pixel count.
        firstBitmap = bitmap
        processImages()
    }

    /**
     * 设置第二张图片（从资源）
     */
    fun setSecondImage(drawableResId: Int) {
        setSecondImage(BitmapFactory.decodeResource(resources, drawableResId)!!)
    }

    /**
     * 设置第二张图片（从Bitmap）
     */
    fun setSecondImage(bitmap: Bitmap) {
        secondBitmap = bitmap
        processImages()
    }

    /**
     * 设置目标颜色（程序化方式）
     */
    fun setTargetColor(color: Int) {
        targetColor = color
        processImages()
    }

    /**
     * 设置容差阈值
     */
    fun setTolerance(tolerance: Int) {
        // Values outside 0..100 are clamped, so 150 becomes 100 and -5 becomes 0.
        this.tolerance = tolerance.coerceIn(0, 100)
        processImages()
    }

    /**
     * 处理两张图片：合并并替换颜色
     */
    private fun processImages() {
        // 合并
        mergedBitmap = mergeTwoImages()

        // 替换颜色（如果合并成功）
        mergedBitmap?.let {
            // finalBitmap is replaced only when the merge succeeds; with an image missing,
            // mergedBitmap is null while finalBitmap keeps its earlier result.
            finalBitmap = replaceColorWithTransparent(it, targetColor)
        }

        // 重绘视图
        invalidate()
    }

    /**
     * 获取最终处理后的图片
     */
    fun getFinalBitmap(): Bitmap? = finalBitmap

    /**
     * 获取合并后的原图（未处理颜色）
     */
    fun getMergedBitmap(): Bitmap? = mergedBitmap


    /**
     * Scales by the smaller of the view-to-bitmap width and height ratios, capped at 1 so the
     * image only shrinks, then centers it: a 600x400 bitmap in a 300x300 view gets scale 0.5, size
     * 300x200 and offset (0, 50), while a 100x100 bitmap stays 100x100 at (100, 100).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制最终结果
        finalBitmap?.let { bitmap ->
            // 计算居中位置
            val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
                .coerceAtMost(1f)

            matrix.reset()
            matrix.setScale(scale, scale)

            val scaledWidth = bitmap.width * scale
            val scaledHeight = bitmap.height * scale
            val x = (width - scaledWidth) / 2
            val y = (height - scaledHeight) / 2

            // Translation is added after scaling so the offsets are in view pixels.
            matrix.postTranslate(x, y)
            canvas.drawBitmap(bitmap, matrix, paint)
        }


    }

    /**
     * 保存最终图片到文件
     */
    fun saveFinalImage(file: File): Boolean {
        return try {
            // use closes the stream even if writing throws, and any exception while opening or
            // writing the file is printed and reported as false.
            FileOutputStream(file).use { out ->
                finalBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存合并后的原图（未处理颜色）
     */
    fun saveMergedImage(file: File): Boolean {
        return try {
            FileOutputStream(file).use { out ->
                mergedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
