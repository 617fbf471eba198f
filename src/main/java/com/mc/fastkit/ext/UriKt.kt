/*
 * Resolves a Uri to a filesystem path through UriUtils.getPath, using the app context.
 */
package com.mc.fastkit.ext

import android.net.Uri

import com.mc.fastkit.utils.UriUtils

/**
 * 根据Uri获取真实路径（绝对路径）
 */
val Uri.realPath: String
    get() {
        return UriUtils.getPath(app, this)
    }
