/*
 * Turns a Uri into a readable file path. File Uris give their own path. Document Uris from the
 * external storage, downloads and media providers map to a storage path or a _data lookup, and
 * other content Uris are asked for _data directly. queryData only returns a path whose file
 * exists, so a stale _data value falls through to copying the content into the cache directory.
 * The empty string is the one failure value callers see.
 */
package com.mc.fastkit.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Uri工具
 */
object UriUtils {

    /**
     * 根据Uri获取真实路径（绝对路径）；无法解析出文件路径的内容Uri会被复制到缓存目录，返回副本路径，
     * 失败返回空字符串
     */
    fun getPath(context: Context, uri: Uri): String {
        // A file Uri without a path yields the empty string and is never copied.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // For example primary:DCIM/a.jpg splits into primary and DCIM/a.jpg, giving
                    // DCIM/a.jpg under the external storage root; ids on other volumes fall
                    // through to the copy.
                    val split = docId.split(":")
                    if (split.size >= 2 && split[0].equals("primary", true)) {
                        @Suppress("DEPRECATION")
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // A raw: id carries the absolute path after the prefix, so it is returned as
                    // is.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    // Only numeric ids are looked up in public downloads; any other id, or a
                    // failed lookup, ends in the copy.
                    docId.toLongOrNull()?.let {
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                        queryData(context, contentUri, null, null)?.let { path -> return path }
                    }
                }
                "com.android.providers.media.documents" -> {
                    val split = docId.split(":")
                    // The type before the colon picks the media table and the part after it is the
                    // row _id, e.g. image:42 queries the images table for _id 42.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    if (split.size >= 2) {
                        queryData(context, contentUri, "_id=?", arrayOf(split[1]))?.let { return it }
                    }
                }
            }
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Content Uris outside the document providers are asked for their _data column
            // directly.
            queryData(context, uri, null, null)?.let { return it }
        }
        // Every branch that found no existing file ends here.
        return copyToCache(context, uri) ?: ""
    }

    /**
     * 查询_data列，文件不存在时返回null
     */
    @Suppress("DEPRECATION")
    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        // Any exception from the provider, such as a missing column or a denied read, becomes
        // null.
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) it.getString(index)?.takeIf { path -> File(path).exists() } else null
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 把Uri内容复制到缓存目录，返回副本路径
     */
    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // The display name is cut to its last path segment, and empty, . or .. names are
            // dropped so the copy stays a direct file of the cache directory; otherwise the
            // current time in milliseconds names it.
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "${System.currentTimeMillis()}"
            val file = File(context.cacheDir, name)
            // A null stream means the provider gave nothing to read, so no path is returned.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
