/*
 * Converts between files, content Uris and bytes. getPathFromUri2 picks a strategy by SDK level:
 * from Android 10 it copies the Uri's content into filesDir and returns the copy's path, and below
 * that it reads path columns from the content resolver. Each route has its own fallback on
 * failure. getPathFromUri is a simpler query of the DATA column, fileToByteArray reads a whole
 * file, and drawableToByteArray encodes a bitmap drawable as PNG.
 */
package com.solnevik.tomo.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileUtil {
    @Throws(IOException::class)
    fun fileToByteArray(file: File): ByteArray? {
        // The stream is opened before the try, so a missing file throws FileNotFoundException to
        // the caller. Only errors during reading are caught, printed and turned into a null
        // result, and finally closes both streams either way.
        val fis = FileInputStream(file)
        val bos = ByteArrayOutputStream()
        val b = ByteArray(1024)
        try {
            var n: Int
            while (fis.read(b).also { n = it } != -1) {
                bos.write(b, 0, n)
            }
            return bos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fis.close()
            bos.close()
        }

        return null
    }

    fun getPathFromUri(context: Context, contentUri: Uri, isAudio: Boolean = false): String? {
        val cursor =
            context.contentResolver.query(contentUri, null, null, null, null)
        // A null cursor, no rows or no DATA column all fall back to the Uri's own path. The cursor
        // is closed in finally even if reading throws.
        cursor ?: return contentUri.path
        val path = try {
            val index = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            if (cursor.moveToFirst() && index != -1) cursor.getString(index) else contentUri.path
        } finally {
            cursor.close()
        }
        return path
    }

    /**
     * 从URI获取文件路径
     * @param context 上下文
     * @param contentUri 媒体URI
     * @param isAudio 是否为音频文件
     * @return 文件路径，出现异常时返回URI的原始path
     */
    fun getPathFromUri2(context: Context, contentUri: Uri, isAudio: Boolean = false): String? {
        return try {
            when {
                // Android 10+ 使用新的方法
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    // This route returns null, not the Uri path, when copying fails.
                    // getFilePathFromUri catches its own exceptions, so nothing reaches the catch
                    // below.
                    getFilePathFromUri(context, contentUri)
                }
                // Android 10 以下使用传统方法
                else -> {
                    getFilePathLegacy(context, contentUri, isAudio)
                }
            }
        } catch (e: Exception) {
            contentUri.path // 降级处理，返回原始path
        }
    }

    /**
     * Android 10 以下版本的文件路径获取
     */
    private fun getFilePathLegacy(context: Context, contentUri: Uri, isAudio: Boolean): String? {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(contentUri, null, null, null, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    val columnNames = if (isAudio) {
                        arrayOf(
                            MediaStore.Audio.Media.DATA, // 添加通用列名
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DISPLAY_NAME
                        )
                    } else {
                        arrayOf(
                            MediaStore.Video.Media.DATA, // 添加通用列名
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DISPLAY_NAME
                        )
                    }

                    // Columns are tried in order and the first non-empty value wins. The return
                    // inside let leaves the function directly, while finally still closes the
                    // cursor.
                    for (columnName in columnNames) {
                        val columnIndex = it.getColumnIndex(columnName)
                        if (columnIndex != -1) {
                            val path = it.getString(columnIndex)
                            if (!path.isNullOrEmpty()) {
                                return path
                            }
                        }
                    }
                }
            }
            contentUri.path
        } catch (e: Exception) {
            contentUri.path
        } finally {
            cursor?.close()
        }
    }

    /**
     * Android 10+ 版本的文件路径获取
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        return try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileName =
                getFileNameFromUri(context, uri) ?: "audio_file_${System.currentTimeMillis()}"
            // 只取文件名部分，防止写到应用目录之外
            val tempFile = File(context.filesDir, File(fileName).name)

            inputStream?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            tempFile.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 从URI获取文件名
     */
    private fun getFileNameFromUri(context: Context, uri: Uri): String? {
        var result: String? = null
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, null, null, null, null)
            // The result stays null when there is no row or no DISPLAY_NAME column, and a query
            // exception also yields null.
            cursor?.let {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    if (columnIndex != -1) {
                        result = it.getString(columnIndex)
                    }
                }
            }
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Drawable转换为ByteArray
     */
    fun drawableToByteArray(context: Context?, drawableId: Int): ByteArray {
        if (context == null) return byteArrayOf()
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable, such
        // as a vector or shape drawable. PNG is lossless, so the encoder ignores the quality value
        // 100.
        val drawable = ContextCompat.getDrawable(context, drawableId) as BitmapDrawable
        val bitmap = drawable.bitmap
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }
}
