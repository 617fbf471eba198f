/*
 * Finds where two views overlap on screen and renders that region as a bitmap in one of three
 * ways. It can draw from the first view alone, draw both views and blend them at half opacity, or
 * crop from the root view's drawing cache. Every entry point builds screen rectangles with
 * getViewGlobalRect and intersects them with getIntersectionRect. Each returns null when the
 * overlap is empty, so callers must handle null.
 */
package com.solnevik.tomo.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class ViewIntersectionUtil {
    companion object {
        // 获取两个View的交集视图 Bitmap
        fun getIntersectionBitmap(view1: View, view2: View, scale1: Float = 1.0f, scale2: Float = 1.0f): Bitmap? {
            // 获取两个View在屏幕上的位置和大小
            val rect1 = getViewGlobalRect(view1, scale1)
            // Scale multiplies only width and height, not the on-screen origin: a view at (100,
            // 200) sized 300x100 with scale 0.5 gives Rect(100, 200, 250, 250). scale2 only
            // changes the overlap, while drawing always uses view1.
            val rect2 = getViewGlobalRect(view2, scale2)

            // 计算交集区域
            val intersectionRect = getIntersectionRect(rect1, rect2)

            // 如果没有交集，返回null
            if (intersectionRect.isEmpty) {
                return null
            }

            // 相对于view1的坐标，用于绘制
            val srcRect = Rect(
                intersectionRect.left - rect1.left,
                intersectionRect.top - rect1.top,
                intersectionRect.right - rect1.left,
                intersectionRect.bottom - rect1.top
            )

            // 创建交集Bitmap
            try {
                // srcRect holds the overlap in view1's own coordinates; for example, an overlap
                // left of 150 with view1 at left 100 gives 50. The bitmap takes the overlap's
                // size.
                return createIntersectionBitmap(view1, srcRect, intersectionRect.width(), intersectionRect.height())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        // 获取混合的交集Bitmap
        fun getMixedIntersectionBitmap(view1: View, view2: View): Bitmap? {
            // 获取两个View在屏幕上的位置和大小
            val rect1 = getViewGlobalRect(view1)
            val rect2 = getViewGlobalRect(view2)

            // 计算交集区域
            val intersectionRect = getIntersectionRect(rect1, rect2)

            // 如果没有交集，返回null
            if (intersectionRect.isEmpty) {
                return null
            }

            // 创建两个交集部分的Bitmap
            val bitmap1 = getViewPartBitmap(view1, rect1, intersectionRect)
            // Both parts use the same intersectionRect, so when both succeed they have equal sizes
            // and blendBitmaps can overlay them at (0, 0).
            val bitmap2 = getViewPartBitmap(view2, rect2, intersectionRect)

            // 混合两个Bitmap
            return blendBitmaps(bitmap1, bitmap2)
        }

        // 获取View在屏幕上的位置和大小
        private fun getViewGlobalRect(view: View, scale: Float = 1f): Rect {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val width = view.width
            val height = view.height
            return Rect(left, top, (left + width * scale).toInt(), (top + height * scale).toInt())
        }

        // 计算两个矩形的交集
        private fun getIntersectionRect(rect1: Rect, rect2: Rect): Rect {
            val intersectionRect = Rect()
            // The overlap keeps the larger left and top and the smaller right and bottom:
            // (0,0,100,100) and (50,80,200,300) give (50,80,100,100).
            intersectionRect.left = Math.max(rect1.left, rect2.left)
            intersectionRect.top = Math.max(rect1.top, rect2.top)
            intersectionRect.right = Math.min(rect1.right, rect2.right)
            intersectionRect.bottom = Math.min(rect1.bottom, rect2.bottom)

            // 如果没有真正的交集，返回空矩形
            if (intersectionRect.left >= intersectionRect.right ||
                intersectionRect.top >= intersectionRect.bottom
            ) {
                intersectionRect.setEmpty()
            }
            return intersectionRect
        }

        // 创建交集区域的Bitmap
        private fun createIntersectionBitmap(sourceView: View, srcRect: Rect, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 将画布原点移动到交集区域
            canvas.translate(-srcRect.left.toFloat(), -srcRect.top.toFloat())

            // 渲染view到画布
            sourceView.draw(canvas)

            return bitmap
        }

        // 获取View的指定区域的Bitmap
        private fun getViewPartBitmap(view: View, viewRect: Rect, intersectionRect: Rect): Bitmap? {
            // 计算交集区域相对于view的位置
            val left = intersectionRect.left - viewRect.left
            val top = intersectionRect.top - viewRect.top
            val width = intersectionRect.width()
            val height = intersectionRect.height()

            // The size check and the caught exceptions make this return null instead of throwing,
            // and blendBitmaps then treats null as a missing side.
            if (width <= 0 || height <= 0) {
                return null
            }

            try {
                // 创建Bitmap
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // 平移Canvas，这样我们只绘制view中交集部分
                canvas.translate(-left.toFloat(), -top.toFloat())

                // 绘制View
                view.draw(canvas)

                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        // 混合两个Bitmap
        private fun blendBitmaps(bitmap1: Bitmap?, bitmap2: Bitmap?): Bitmap? {
            // With only one bitmap there is nothing to blend, so that bitmap is returned as is, at
            // full opacity.
            if (bitmap1 == null && bitmap2 == null) return null
            if (bitmap1 == null) return bitmap2
            if (bitmap2 == null) return bitmap1

            // 创建用于混合的Bitmap
            val result = Bitmap.createBitmap(bitmap1.width, bitmap1.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            // 绘制第一个bitmap
            val paint1 = Paint()
            // Alpha 128 of 255 is about 50%. The second bitmap is drawn over the first with
            // default source-over mixing, so where both are opaque the result is about half the
            // second and a quarter the first.
            paint1.alpha = 128 // 50% 透明度
            canvas.drawBitmap(bitmap1, 0f, 0f, paint1)

            // 绘制第二个bitmap
            val paint2 = Paint()
            paint2.alpha = 128 // 50% 透明度

            canvas.drawBitmap(bitmap2, 0f, 0f, paint2)

            return result
        }

        fun getPreciseIntersectionBitmap(view1: View, view2: View): Bitmap? {
            // 获取包含两个view的根布局
            val rootView = view1.rootView

            // 获取两个view的全局位置
            val rect1 = getViewGlobalRect(view1)
            val rect2 = getViewGlobalRect(view2)

            // 计算交集
            val intersectionRect = getIntersectionRect(rect1, rect2)

            if (intersectionRect.isEmpty) {
                return null
            }

            // 捕获指定区域的截图
            return captureViewArea(rootView, intersectionRect)
        }

        private fun captureViewArea(rootView: View, area: Rect): Bitmap? {
            if (area.width() <= 0 || area.height() <= 0) {
                return null
            }

            try {
                // 启用绘图缓存
                rootView.isDrawingCacheEnabled = true
                rootView.buildDrawingCache()

                // 获取绘图缓存
                val drawingCache = rootView.drawingCache ?: return null

                // 从绘图缓存中提取交集区域
                return Bitmap.createBitmap(
                    drawingCache,
                    area.left,
                    area.top,
                    area.width(),
                    area.height()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // 禁用绘图缓存并释放资源
                rootView.isDrawingCacheEnabled = false
                rootView.destroyDrawingCache()
            }
        }
    }


}
