/*
 * Decodes, classifies and saves Bitmaps, using the application context from app. The getBitmap
 * overloads share a two-pass decode: a bounds-only pass fills outWidth and outHeight,
 * getInSampleSize turns them into a power-of-two shrink factor, and a second pass loads the
 * reduced pixels. The path-based type checks run the same bounds-only pass and compare the
 * reported MIME type. save2Album writes under DCIM by direct file path plus a scan broadcast
 * before Android Q, and through a pending MediaStore entry from Q on.
 */
package com.mc.fastkit.utils

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.realPath

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

object ImageUtils {

    // ======================== 判断 Bitmap 是否是对应图片类型的方法

    /**
     * 判断是否是JPG/JPEG图片
     *
     * @param bitmap 图片
     * @return true是 , false不是
     */
    fun isJPG(bitmap: Bitmap): Boolean {
        return !bitmap.hasAlpha()
    }

    /**
     * 判断是否是JPG/JPEG图片
     *
     * @param path 图片路径
     * @return true是 , false不是
     */
    fun isJPG(path: String): Boolean {
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        // In bounds-only mode decodeFile returns null and allocates no pixels but still sets
        // outMimeType. That value stays null for a missing or undecodable file, so that case gives
        // false.
        BitmapFactory.decodeFile(path, options)
        // 确保得到的没问题
        return options.outMimeType != null && options.outMimeType == "image/jpeg"
    }

    /**
     * 判断是否是PNG图片
     *
     * @param bitmap 图片
     * @return true是 , false不是
     */
    fun isPNG(bitmap: Bitmap): Boolean {
        return bitmap.hasAlpha()
    }

    /**
     * 判断是否是PNG图片
     *
     * @param path 图片路径
     * @return true是 , false不是
     */
    fun isPNG(path: String): Boolean {
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // 确保得到的没问题
        return options.outMimeType != null && options.outMimeType == "image/png"
    }

    /**
     * 判断是否是WebP图片
     *
     * @param bitmap 图片
     * @return true是 , false不是
     */
    fun isWebP(bitmap: Bitmap): Boolean {
        return bitmap.byteCount % 4 == 0
    }

    /**
     * 判断是否是WebP图片
     *
     * @param path 图片路径
     * @return true是 , false不是
     */
    fun isWebP(path: String): Boolean {
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // 确保得到的没问题
        return options.outMimeType != null && options.outMimeType == "image/webp"
    }


    // ======================== 根据 options 中的宽高采用合适的压缩比例封装后的获取 Bitmap 方法

    /**
     * 计算当前合适的压缩比例
     */
    fun getInSampleSize(
        options: BitmapFactory.Options,
        maxWidth: Int,
        maxHeight: Int
    ): Int {
        var height: Int = options.outHeight
        var width: Int = options.outWidth
        // E.g. 4000x3000 with limits 1080x1920: halving gives 2000x1500 and factor 2, then
        // 1000x750 and factor 4, which fits, so 4 is returned. After a failed bounds decode both
        // sizes are -1 and the factor stays 1.
        var inSampleSize = 1
        // 宽或高超过限制时，宽高各减半、压缩比例翻倍，以2的指数级形式缩小，直到都不超过限制
        while (height > maxHeight || width > maxWidth) {
            height = height shr 1
            width = width shr 1
            inSampleSize = inSampleSize shl 1
        }
        return inSampleSize
    }

    /**
     * 根据文件路径加载图片, 并且根据传入参数 maxWidth maxHeight 采取合适的压缩比例放入内存
     *
     * @param filePath 文件全路径
     * @param maxWidth 比较宽度大小
     * @param maxHeight 比较高度大小
     */
    fun getBitmap(filePath: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (filePath.isNullOrEmpty())
            return null
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // 获得合适的压缩比例
        options.inSampleSize = getInSampleSize(options, maxWidth, maxHeight)
        // 表示真正解码了
        options.inJustDecodeBounds = false
        // The first decode only filled options. This second one reuses them with inSampleSize set,
        // giving roughly the width and height divided by that factor, or null if the file cannot
        // be decoded.
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 根据资源id加载图片, 并且根据传入参数 maxWidth maxHeight 采取合适的压缩比例放入内存
     *
     * @param res 资源ID
     * @param maxWidth 比较宽度大小
     * @param maxHeight 比较高度大小
     */
    fun getBitmap(res: Int, maxWidth: Int, maxHeight: Int): Bitmap? {
        // Same two passes as the path overload, each reading the resource through app.resources.
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(app.resources, res, options)
        // 获得合适的压缩比例
        options.inSampleSize = getInSampleSize(options, maxWidth, maxHeight)
        // 表示真正解码了
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(app.resources, res, options)
    }

    /**
     * 根据ByteArray数据加载图片, 并且根据传入参数 maxWidth maxHeight 采取合适的压缩比例放入内存
     *
     * @param data Bytes数据
     * @param offset 偏移量，一般为0
     * @param maxWidth 比较宽度大小
     * @param maxHeight 比较高度大小
     */
    fun getBitmap(data: ByteArray, offset: Int, maxWidth: Int, maxHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // 只解码图片信息，不加载像素
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, offset, data.size, options)
        // 获得合适的压缩比例
        options.inSampleSize = getInSampleSize(options, maxWidth, maxHeight)
        // 表示真正解码了
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(data, offset, data.size, options)
    }

    // ======================== 存储 Bitmap 方法

    /**
     * 保存到相册的方法
     */
    fun save2Album(
            bitmap: Bitmap,
            dirName: String? = null,
            fileName: String? = null,
            format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
            quality: Int = 100
    ): File? {
        // 存储的文件夹名称
        val finalDirName = if (dirName.isNullOrEmpty()) app.packageName else dirName
        // 文件名字的后缀
        val suffix = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name
        // 不传文件名用时期为名字
        val finalFileName =
                fileName ?: "${System.currentTimeMillis()}_${quality}.${suffix}"

        // 使用路径直接写入相册
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q, writing by path under public DCIM needs WRITE_EXTERNAL_STORAGE. Without
            // it, null is returned and nothing is written, and no permission is requested here.
            if (ContextCompat.checkSelfPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }

            // 获取公共照片目录的路径
            val picturesDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

            // 目标文件
            val targetDir = File(picturesDirectory, "${finalDirName}/${finalFileName}")
            // 保存图像到文件
            val byteArrayBos = ByteArrayOutputStream()
            // The whole encoded image is held in memory before it is written; PNG, being lossless,
            // ignores quality.
            bitmap.compress(format, quality, byteArrayBos)
            val bytes: ByteArray = byteArrayBos.toByteArray()
            targetDir.parentFile?.mkdirs()
            // Only a null fileName gets the default <millis>_<quality>.<FORMAT> name, e.g.
            // <millis>_100.PNG, with JPEG written as JPG, while dirName falls back to the package
            // name when null or empty. writeBytes overwrites an existing file, and its exceptions,
            // including one caused by a failed mkdirs, are not caught.
            targetDir.writeBytes(bytes)
            // 扫描图片文件以使其在媒体库中可见
            val mediaScannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScannerIntent.data = Uri.parse("file://${targetDir.absolutePath}")
            app.sendBroadcast(mediaScannerIntent)
            return targetDir
        } else {
            //保存图片的基本属性
            val values = ContentValues()
            //设置文件的名字
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, finalFileName)
            //设置文件的格式
            values.put(MediaStore.MediaColumns.MIME_TYPE, when (format) {
                // Any format besides JPEG and PNG, such as the WEBP variants, is labelled
                // image/webp.
                Bitmap.CompressFormat.JPEG -> "image/jpeg"
                Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/webp"
            })

            //设置当前添加文件对象要插入的目标表结构
            val imageUri = if (Environment.getExternalStorageState() ==
                    Environment.MEDIA_MOUNTED
            ) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }

            //设置存储路径
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + finalDirName)

            //标记文件为待写入状态
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            //开始创建图片文件
            // 获取内容解析器
            val contentResolver = app.contentResolver
            // 获取图片存储的uri对象
            val uri = contentResolver.insert(imageUri, values) ?: return null
            // 获取存储图片的输出流
            var outputStream: OutputStream? = null
            // The entry was inserted under DCIM/<dirName> with IS_PENDING set to 1, which keeps it
            // hidden from other apps until it is written. A null insert result has already
            // returned null.
            try {
                // openOutputStream may return null; the !! below then throws into the catch, which
                // deletes the entry.
                outputStream = contentResolver.openOutputStream(uri)
                // 将Bitmap对象按指定格式压缩存储到指定的uri对应的文件
                bitmap.compress(format, quality, outputStream!!)
                // values is cleared so the update changes only IS_PENDING, publishing the finished
                // image.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
                // A null realPath yields null even though the image is saved and published, so the
                // return value alone does not show whether the save succeeded.
                return uri.realPath?.let {
                    File(it)
                }
            } catch (e: Exception) {
                // Any exception drops the unfinished MediaStore entry, and the method then returns
                // null.
                contentResolver.delete(uri, null, null)
                e.printStackTrace()
            } finally {
                try {
                    // The stream is closed on every path, including after the return in try; a
                    // close failure is only printed.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }


}
