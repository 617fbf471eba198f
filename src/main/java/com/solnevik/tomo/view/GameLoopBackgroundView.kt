/*
 * Scrolls a tiled background bitmap diagonally on a SurfaceView, using a worker thread that
 * repeats update and draw about every 16 ms. update shifts and wraps the offsets, and sets
 * backgroundDirty when their whole-pixel values change. draw locks the surface only when that flag
 * is set or no canvas has been locked yet, then paints the tiles through drawTiledBackground. The
 * surface callbacks tie the thread's lifetime to the surface: resume on creation, pause on
 * destruction, and pause again on detach.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.solnevik.tomo.R

import kotlin.math.ceil
import kotlin.math.floor

class GameLoopBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SurfaceView(context, attrs), Runnable {
    private var thread: Thread? = null
    private var isRunning = false
    private var backgroundBitmap: Bitmap? = null

    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * Both speeds are subtracted in update, so the pattern moves right 2 px and up 2 px each
     * frame.
     */
    private val speedX = -2f
    private val speedY = 2f

    private var backgroundDirty = true

    /**
     * This keeps the last locked canvas reference after posting; once it is set, draw only locks
     * again when backgroundDirty is true.
     */
    private var canvas: Canvas? = null
    private var cachedViewSize = Pair(0, 0)
    /**
     * Holds the unshifted tile origins for the current view size and is rebuilt only when that
     * size changes.
     */
    private val precomputedPositions = mutableListOf<Pair<Float, Float>>()

    init {
        init()
    }

    private fun init() {
        // 加载背景图
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_home)

        // 设置SurfaceView
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // 设置背景透明
                holder.setFormat(PixelFormat.TRANSPARENT)
                resume()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // pause joins the thread, so the loop stops before the surface is released.
                pause()
            }
        })
    }

    override fun run() {
        while (isRunning) {
            update()
            draw()
            try {
                // The sleep is fixed, so one frame takes about 16 ms plus the time spent in update
                // and draw.
                Thread.sleep(16) // 大约60 FPS
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun update() {
        backgroundBitmap?.let { bmp ->
            // 更新偏移量
            val prevOffsetX = offsetX
            val prevOffsetY = offsetY

            offsetX -= speedX
            offsetY -= speedY

            // 保证偏移量在合理范围内，防止溢出
            offsetX %= bmp.width.toFloat()
            offsetY %= bmp.height.toFloat()

            // 确保偏移量为负数，这样才能正确平铺
            if (offsetX > 0) offsetX -= bmp.width
            if (offsetY > 0) offsetY -= bmp.height

            // 标记背景是否需要重绘
            backgroundDirty = offsetX.toInt() != prevOffsetX.toInt() || offsetY.toInt() != prevOffsetY.toInt()
        }
    }

    private fun draw() {
        val holder = holder

        // 只有在背景需要更新或Canvas为空时才进行绘制
        if (holder.surface.isValid && (backgroundDirty || canvas == null)) {
            try {
                // 锁定Canvas进行绘制
                canvas = holder.lockCanvas()

                if (canvas != null && backgroundDirty) {
                    // 清除画布
                    canvas!!.drawColor(Color.BLACK)

                    // 绘制背景平铺
                    drawTiledBackground(canvas!!)

                    // 标记背景已更新
                    backgroundDirty = false
                }
            } finally {
                // 无论如何都要解锁Canvas
                if (canvas != null) {
                    // This runs whenever a canvas is held, including when nothing new was painted.
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    private fun drawTiledBackground(canvas: Canvas) {
        backgroundBitmap?.let { bmp ->
            // 更新缓存的视图尺寸和预计算的位置
            if (cachedViewSize != Pair(width, height)) {
                cachedViewSize = Pair(width, height)
                // Two extra tiles per axis cover the partial tiles at both edges while the pattern
                // shifts. Example: 1080 px over a 512 px tile gives 3 + 2 = 5 columns.
                val tilesX = ceil(width.toFloat() / bmp.width).toInt() + 2
                val tilesY = ceil(height.toFloat() / bmp.height).toInt() + 2
                precomputedPositions.clear()
                for (y in 0 until tilesY) {
                    for (x in 0 until tilesX) {
                        precomputedPositions.add(Pair(x * bmp.width.toFloat(), y * bmp.height.toFloat()))
                    }
                }
            }

            // Because update keeps the offsets in (−size, 0], -offsetX / size lies in [0, 1), so
            // startX and startY come out as 0.
            val startX = floor(-offsetX / bmp.width).toInt() // 反向计算，确保从左边开始绘制
            val startY = floor(-offsetY / bmp.height).toInt() // 反向计算，确保从上方开始绘制

            // 使用预计算的位置绘制背景，应用偏移量
            for (pos in precomputedPositions) {
                val x = pos.first + offsetX + startX * bmp.width
                val y = pos.second + offsetY + startY * bmp.height

                // 快速边界检查
                if (x + bmp.width > 0 && x < width && y + bmp.height > 0 && y < height) {
                    canvas.drawBitmap(bmp, x, y, null)
                }
            }
        }
    }

    fun resume() {
        // This guard prevents a second loop thread from starting while one is running.
        if (isRunning) return
        isRunning = true
        thread = Thread(this)
        thread?.start()
    }

    fun pause() {
        isRunning = false
        try {
            thread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Clearing the reference lets a later resume start a new thread, and calling pause twice
        // is harmless.
        thread = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }
}
