/*
 * Returns a sandbox path under the external cache directory and creates the folder when it is
 * absent; failures are only printed.
 */
package com.solnevik.pictureselector.utils

import android.content.Context
import java.io.File

/**
 * 路径
 */
object PathUtil {

    /**
     * 获取沙盒路径
     */
    fun getCacheDir(context: Context): String {

        // A null externalCacheDir is appended as the text null, giving null/sandbox/.
        val sb = StringBuilder().append(context.externalCacheDir?.absolutePath).append("/sandbox/")

        try {
            val dir = File(sb.toString());
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return sb.toString()
    }

}
