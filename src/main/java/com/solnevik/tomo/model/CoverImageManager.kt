/*
 * Loads cover bitmaps from assets, drawable resource ids or plain file paths, and keeps successful
 * results in an in-memory map keyed by the full path string. loadCoverImage checks that map first,
 * and preloading fills it through the same call. clearCache recycles and drops every cached
 * bitmap, so bitmaps handed out earlier must not be drawn after it runs.
 */
package com.solnevik.tomo.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object CoverImageManager {
    private val coverImageCache = mutableMapOf<String, Bitmap>()
    
    fun loadCoverImage(context: Context, imagePath: String): Bitmap {
        // 如果缓存中有，直接返回
        coverImageCache[imagePath]?.let { return it }
        
        // 加载失败时结果为 null，此时返回不缓存的空白占位图
        val bitmap = try {
            when {
                imagePath.startsWith("assets://") -> {
                    // 从 assets 目录加载
                    val assetPath = imagePath.removePrefix("assets://")
                    context.assets.open(assetPath).use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)
                    }
                }
                imagePath.startsWith("drawable://") -> {
                    // 从 drawable 加载
                    val resId = imagePath.removePrefix("drawable://").toInt()
                    BitmapFactory.decodeResource(context.resources, resId)
                }
                else -> {
                    // 从文件路径加载
                    BitmapFactory.decodeFile(imagePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        
        // 缓存结果
        coverImageCache[imagePath] = bitmap
        return bitmap
    }
    
    fun clearCache() {
        coverImageCache.values.forEach { bitmap ->
            bitmap.recycle()
        }
        coverImageCache.clear()
    }
    
    // 预加载封面图片列表
    fun preloadCoverImages(context: Context, imagePaths: List<String>) {
        imagePaths.forEach { path ->
            loadCoverImage(context, path)
        }
    }
}
