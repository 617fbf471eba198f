/*
 * Looks up resource ids by name within the app's own package, and copies single asset files or
 * whole asset directory trees to the file system. Every typed lookup delegates to getIdByType with
 * a fixed resource type.
 */
package com.mc.fastkit.utils

import com.mc.fastkit.ext.app
import java.io.File
import java.io.IOException

/**
 * @Description 资源工具类
 */
object ResourceUtils {

    /**
     * Resources.getIdentifier returns 0 when no resource with this name and type exists, so
     * callers need to check for 0.
     */
    fun getIdByType(name: String, typeName: String) =
        app.resources.getIdentifier(name, typeName, app.packageName)

    fun getIdByName(name: String) = getIdByType(name, "id")

    fun getStringIdByName(name: String) = getIdByType(name, "string")

    fun getColorIdByName(name: String) = getIdByType(name, "color")

    fun getDimenIdByName(name: String) = getIdByType(name, "dimen")

    fun getDrawableIdByName(name: String) = getIdByType(name, "drawable")

    fun getMipmapIdByName(name: String) = getIdByType(name, "mipmap")

    fun getLayoutIdByName(name: String) = getIdByType(name, "layout")

    fun getStyleIdByName(name: String) = getIdByType(name, "style")

    fun getAnimIdByName(name: String) = getIdByType(name, "anim")

    fun getMenuIdByName(name: String) = getIdByType(name, "menu")

    @Throws(IOException::class)
    fun copyFileFromAssets(assetsFilePath: String, destFilePath: String): Boolean {
        var result = true
        // A non-empty list means a directory, which is copied recursively. For example, "fonts"
        // holding a.ttf becomes dest/a.ttf once mkdirs has created dest.
        val subFileNames = app.assets.list(assetsFilePath)
        // 如果是文件夹
        if (!subFileNames.isNullOrEmpty()) {
            File(destFilePath).mkdirs()
            for (fileName in subFileNames) {
                // Kotlin's and does not short-circuit, so every child is copied.
                result = result and copyFileFromAssets("$assetsFilePath/$fileName", "$destFilePath/$fileName")
            }
        } else { // 如果是文件
            val file = File(destFilePath)
            val text = app.assets.open(assetsFilePath).readBytes()
            file.writeBytes(text)
        }
        return result
    }
}
