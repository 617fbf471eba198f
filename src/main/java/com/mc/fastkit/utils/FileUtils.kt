/*
 * Wraps java.io.File operations in null-tolerant helpers that mostly report failure as false. Each
 * String overload turns its path into a File through generateFile and forwards it to the File
 * overload, so a null or empty path acts like a null File. A new file is made only after createDir
 * has made sure its parent folder exists. Copy and move share copyOrMoveDir and copyOrMoveFile,
 * which differ only in whether the source is deleted at the end. A folder's size is summed from
 * the recursive listFiles walk.
 */
package com.mc.fastkit.utils

import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap

import com.mc.fastkit.ext.app

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    // ======================== 文件和文件夹判空判断工具方法

    /**
     * 文件或文件夹存在性检查工具类
     */
    fun isExist(file: File?): Boolean {
        // A null file counts as absent, which is why isDir and isFile may use !! once this returns
        // true.
        return file?.exists() ?: false
    }

    /**
     * 文件夹存在性检查工具类
     */
    fun isDir(path: String?): Boolean {
        return isDir(generateFile(path))
    }

    /**
     * 文件夹存在性检查工具类
     */
    fun isDir(file: File?): Boolean {
        if (isExist(file)) {
            if (file!!.isDirectory) {
                return true
            }
        }
        return false
    }

    /**
     * 文件存在性检查工具类
     */
    fun isFile(path: String?): Boolean {
        return isFile(generateFile(path))
    }

    /**
     * 文件存在性检查工具类
     */
    fun isFile(file: File?): Boolean {
        if (isExist(file)) {
            if (file!!.isFile) {
                return true
            }
        }
        return false
    }

    // ======================== 创建文件创建文件夹工具类

    /**
     * 创建文件夹工具类，默认已处理文件夹不存在使用mkdirs的方式创建，如果已成功返回true，创建失败返回false
     */
    fun createDir(path: String?): Boolean {
        return createDir(generateFile(path))
    }

    /**
     * 创建文件夹工具类，默认已处理文件夹不存在使用mkdirs的方式创建，如果已成功返回true，创建失败返回false
     */
    fun createDir(file: File?): Boolean {
        // An existing path reports whether it is a folder, so a regular file with this name gives
        // false and is left alone. Otherwise mkdirs also creates missing parents, e.g. /a/b/c when
        // only /a exists.
        if (file == null) return false
        // 文件夹存在，直接返回
        return if (isExist(file)) file.isDirectory
        // 文件夹不存在，创建文件夹
        else file.mkdirs()
    }

    /**
     * 创建文件工具方法，默认已处理父文件夹不存在情况，如果已成功返回true，创建失败返回false
     */
    fun createFile(path: String?): Boolean {
        return createFile(generateFile(path))
    }

    /**
     * 创建文件工具方法，默认已处理父文件夹不存在情况，如果已成功返回true，创建失败返回false
     */
    fun createFile(file: File?): Boolean {
        // An existing file counts as success and its content is kept, while an existing folder
        // gives false. parentFile must be non-null, because createDir(null) returns false.
        if (file == null) return false
        // 如果存在，直接返回
        return if (file.exists()) file.isFile
        // 否则，在创建文件前先判断父文件夹是否存在
        else {
            // 父文件夹不存在就创建一个
            if (createDir(file.parentFile)) {
                // createNewFile gives false if the file appeared after the exists check. An
                // IOException, such as a permission error, is printed and returned as false.
                try {
                    return file.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            } else {
                return false
            }
        }
    }

    /**
     * 创建文件，默认已处理父文件夹，但是如果原始文件存在，会直接删除原文件
     */
    fun createFileAndDelOldFile(path: String?): Boolean {
        return createFileAndDelOldFile(generateFile(path))
    }

    /**
     * 创建文件，默认已处理父文件夹，但是如果原始文件存在，会直接删除原文件
     */
    fun createFileAndDelOldFile(file: File?): Boolean {
        // File.delete removes only a file or an empty folder, so a non-empty folder here makes the
        // method return false without creating anything.
        if (file == null) return false
        //如果已存在, 删除旧文件
        if (file.exists()) {
            if (!file.delete()) return false
        }
        // Parents are created only after the old entry is deleted, so a failure from here on
        // cannot bring the old file back.
        if (!createDir(file.parentFile)) return false
        try {
            return file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    // ======================== 统一的删除文件删除文件夹工具类

    /**
     * 删除指定文件夹工具类，默认成功返回true，失败返回false
     *
     * @param path  文件夹地址
     * @param keepSelf 是否保留文件夹自己
     */
    fun deleteDir(path: String?, keepSelf: Boolean = false): Boolean {
        return deleteDir(generateFile(path), keepSelf)
    }

    /**
     * 删除指定文件夹工具类，默认成功返回true，失败返回false
     */
    fun deleteDir(dir: File?, keepSelf: Boolean = false): Boolean {
        if (dir == null) return false
        // 文件夹不存在，直接返回
        if (!dir.exists()) return true
        // 不是文件夹，直接返回
        if (!dir.isDirectory) return false
        // 删除文件夹下所有文件
        val files = dir.listFiles()
        // listFiles returns null when the folder cannot be read. The loop is then skipped and the
        // final delete decides the result.
        if (files != null) {
            for (file in files) {
                // 文件，直接删除
                if (file.isFile) {
                    if (!file.delete()) return false
                }
                // 文件夹，递归
                else if (file.isDirectory) {
                    // Subfolders are always removed whole, since keepSelf applies only to the top
                    // folder. The walk stops at the first entry that cannot be deleted, so earlier
                    // entries are already gone when false is returned.
                    if (!deleteDir(file)) return false
                }
            }
        }
        return if (keepSelf) {
            // 保留文件夹自己，文件夹下所有文件已删除，直接返回
            true
        } else {
            // 删除文件夹自己
            dir.delete()
        }
    }

    /**
     * 删除指定文件
     */
    fun deleteFile(path: String?): Boolean {
        return deleteFile(generateFile(path))
    }

    /**
     * 删除指定文件
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) {
            if (file.isFile) {
                return file.delete()
            } else {
                return false
            }
        } else {
            return true
        }
    }

    /**
     * 统一删除方法，支持文件夹以及文件的删除，默认成功返回true，失败返回false
     */
    fun delete(file: File?): Boolean {
        // isDirectory is false for a missing path, so it goes to deleteFile and counts as success.
        if (file == null) return false
        if (file.isDirectory) {
            return deleteDir(file)
        } else {
            return deleteFile(file)
        }
    }

    /**
     * 删除指定文件夹下面符合过滤条件的文件或文件夹
     */
    fun deleteWithFilter(path: String?, filter: FileFilter): Boolean {
        return deleteWithFilter(generateFile(path), filter)
    }

    /**
     * 删除指定文件夹下面符合过滤条件的文件或文件夹
     */
    fun deleteWithFilter(dir: File?, filter: FileFilter): Boolean {
        // Only direct children are tested against the filter. An accepted subfolder is deleted
        // with everything inside it, unfiltered, and the folder passed in is never deleted.
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (!filter.accept(file)) continue
                // 文件，直接删除
                if (file.isFile) {
                    if (!file.delete()) return false
                }
                // 文件夹，递归
                else if (file.isDirectory) {
                    if (!deleteDir(file)) return false
                }
            }
        }
        return true
    }


    // ======================== 当前文件或文件夹下包含的所有内容

    /**
     * 返回某文件夹下包含的所有文件，返回数据中不包含文件夹
     */
    fun listFiles(dir: File?, filter: FileFilter? = null): MutableList<File> {
        val fileList = mutableListOf<File>()
        if (!isDir(dir)) return fileList
        dir?.listFiles()?.let { files ->
            for (file in files) {
                // 文件夹，递归
                if (file.isDirectory) {
                    // Folders are descended into but never added or filtered, and the same filter
                    // is passed down to every depth. E.g. with a .txt filter, /d/a.txt and
                    // /d/sub/b.txt are returned but /d/sub is not. Order follows File.listFiles,
                    // which guarantees none.
                    fileList.addAll(listFiles(file, filter))
                }
                // 文件，直接添加
                else if (file.isFile) {
                    if (filter == null || filter.accept(file)) {
                        fileList.add(file)
                    }
                }
            }
        }
        return fileList
    }

    // ======================== FileUtils 的重命名方法

    /**
     * 文件重命名
     *
     * @param srcPath  重命名前的文件或文件夹地址
     * @param destName 重命名后的文件或文件夹名称
     * @return `true`: 重命名成功<br></br>`false`: 重命名失败
     */
    fun rename(srcPath: String?, destName: String?): Boolean {
        return rename(generateFile(srcPath), destName)
    }

    /**
     * 文件重命名
     *
     * @param srcFile  重命名前的文件或文件夹对象
     * @param destName 重命名后的文件或文件夹名称
     * @return `true`: 重命名成功<br></br>`false`: 重命名失败
     */
    fun rename(srcFile: File?, destName: String?): Boolean {
        if (!isExist(srcFile)) return false
        // 新的文件名为空则不处理
        if (destName.isNullOrEmpty()) return false
        // 文件名没有改变
        if (srcFile!!.name == destName) return true
        // 重命名文件
        // 新的文件路径
        val newFile = File(srcFile.parent + "/" + destName)
        // 如果文件路径不存在
        if (!newFile.exists()) {
            // An existing entry with the target name is never overwritten and gives false, as does
            // a failed renameTo.
            if (srcFile.renameTo(newFile)) return true
        }
        return false
    }

    // ======================== FileUtils 的复制相关方法

    /**
     * 将 [src] 文件或文件夹 复制到 [dest] 文件或文件夹位置
     */
    fun copy(src: File?, dest: File?): Boolean {
        if (src == null) return false
        if (src.isDirectory) {
            return copyDir(src, dest)
        } else {
            return copyFile(src, dest)
        }
    }

    /**
     * 将 [srcDir] 文件夹 复制到 [destPath] 文件夹位置
     */
    fun copyDir(
            srcDir: File?,
            destPath: String?): Boolean {
        return copyDir(srcDir, generateFile(destPath))
    }

    /**
     * 将 [srcDir] 文件夹 复制到 [destDir] 文件夹内
     */
    fun copyDir(srcDir: File?, destDir: File?): Boolean {
        // destDir receives srcDir's children directly, not a folder named after srcDir. E.g.
        // copying /a/x to /b puts /a/x/f at /b/f, and an existing /b is merged into.
        return copyOrMoveDir(srcDir, destDir, false)
    }

    /**
     * 将 [srcFile] 文件 复制到 [destPath]
     */
    fun copyFile(
            srcFile: File?,
            destPath: String?): Boolean {
        return copyFile(srcFile, generateFile(destPath))
    }

    /**
     * 将 [srcFile] 文件 复制到 [destFile]
     */
    fun copyFile(srcFile: File?, destFile: File?): Boolean {
        return copyOrMoveFile(srcFile, destFile, false)
    }

    // ======================== FileUtils 的移动相关方法

    /**
     * 将 [src] 文件或文件夹 移动到 [dest] 文件或文件夹位置
     */
    fun move(src: File?, dest: File?): Boolean {
        if (src == null) return false
        if (src.isDirectory) {
            return moveDir(src, dest)
        } else {
            return moveFile(src, dest)
        }
    }

    /**
     * 将 [srcDir] 文件夹 移动到 [destPath] 文件夹位置
     */
    fun moveDir(srcDir: File?, destPath: String?): Boolean {
        return moveDir(srcDir, generateFile(destPath))
    }

    /**
     * 将 [srcDir] 文件夹 移动到 [destDir] 文件夹内
     */
    fun moveDir(srcDir: File?, destDir: File?): Boolean {
        // Uses the same mapping as copyDir. srcDir is removed only after every child has moved,
        // and a file already present at the destination makes the move fail.
        return copyOrMoveDir(srcDir, destDir, true)
    }

    /**
     * 将 [srcFile] 文件 移动到 [destPath]
     */
    fun moveFile(srcFile: File?, destPath: String?): Boolean {
        return moveFile(srcFile, generateFile(destPath))
    }

    /**
     * 将 [srcFile] 文件 移动到 [destFile]
     */
    fun moveFile(srcFile: File?, destFile: File?): Boolean {
        return copyOrMoveFile(srcFile, destFile, true)
    }

    // ======================== FileUtils 的工具方法

    /**
     * 复制或移动文件夹(同文件名移动文件夹方案)
     */
    private fun copyOrMoveDir(srcDir: File?, destDir: File?, isMove: Boolean): Boolean {
        // Rejects a destination that is the source folder or lies inside it. For example, source /a/b
        // with destination /a/b/c would copy the folder into itself endlessly.
        if (srcDir == null) return false
        // The prefix test below uses Kotlin's File.startsWith, which compares whole path
        // components of the absolute paths, so /a/bc is not treated as inside /a/b.
        if (destDir == null) return false
        // 如果目标文件夹路径和此文件夹路径一致，或者目标文件夹是此文件夹的子文件夹
        if (destDir.absoluteFile.startsWith(srcDir.absoluteFile)) return false
        // 源文件不存在或者不是文件夹
        if (!isDir(srcDir)) return false
        //创建移动目标文件夹
        if (!createDir(destDir)) return false
        // 遍历文件夹下面的子文件和文件夹
        val files = srcDir.listFiles()
        // Each child goes to a same-named entry directly under destDir, mirroring the tree. The
        // first failure returns false and leaves everything already copied or moved in place.
        if (files != null) {
            for (file in files) {
                // 获得目标文件
                val oneDestFile = File(destDir.path + "/" + file.name)
                // 如果当前子文件是文件
                if (file.isFile) {
                    // 移动子文件失败
                    if (!copyOrMoveFile(file, oneDestFile, isMove)) return false
                }
                // 如果当前子文件是文件夹
                else {
                    // 移动子文件失败
                    if (!copyOrMoveDir(file, oneDestFile, isMove)) return false
                }
            }
        }
        // 删除原文件
        return (!isMove) || deleteDir(srcDir)
    }

    /**
     * 复制或移动文件
     */
    private fun copyOrMoveFile(srcFile: File?, destFile: File?, isMove: Boolean): Boolean {
        if (srcFile == null) return false
        // An existing destination counts as success on a copy and nothing is copied. On a move it
        // gives false and the source is kept. The destination and its parent folders are created
        // before the streams open. I/O errors during the copy are thrown, not returned as false,
        // and the partly written destination is removed.
        if (destFile == null) return false
        // 源文件和目标路径是同一个路径
        if (srcFile == destFile) return false
        // 源文件不存在或者不是文件
        if (!srcFile.exists() || !srcFile.isFile) return false
        // 目标文件已存在，则不复制
        if (destFile.exists()) return !isMove
        // 不存在目标文件则创建
        if (!createFile(destFile)) return false
        // 文件复制
        try {
            // use closes both streams even when copyTo throws, and copyTo streams through a
            // buffer, so the file need not fit in memory. On a move the source is deleted only
            // after the copy has finished.
            FileInputStream(srcFile).use { fis ->
                FileOutputStream(destFile).use { fos ->
                    fis.copyTo(fos)
                }
            }
        } catch (e: Exception) {
            destFile.delete()
            throw e
        }
        // 删除原文件
        return (!isMove) || deleteFile(srcFile)
    }

    // ======================== 媒体库相关工具方法

    /**
     * 通知系统该文件夹或文件进行扫描，比如要往公共文件夹中写入图片，然后显示在相册中，如果不用扫描的话相册读取不到的
     */
    fun notifySystemScan(filePath: String?) {
        notifySystemScan(generateFile(filePath))
    }

    /**
     * 通知系统该文件夹或文件进行扫描，比如要往公共文件夹中写入图片，然后显示在相册中，如果不用扫描的话相册读取不到的
     */
    fun notifySystemScan(file: File?) {
        if (file != null && file.exists()) {
            // scanFile is asynchronous and gets no MIME type or callback, so this returns before
            // the scan finishes. A missing file is skipped silently.
            MediaScannerConnection.scanFile(app, arrayOf(file.path), null, null)
        }
    }

    // ======================== 计算文件或文件家大小相关的工具方法

    /**
     * 获取文件或文件夹大小string，不会新建文件判断是否存在
     */
    fun getFileSizeString(file: File?): String {
        // A missing file gives 0 and so 0.000B, while the -1 for an entry that is neither a file
        // nor a folder prints as 0KB.
        return convert2StringSize(getFileSize(file))
    }

    /**
     * 获取文件或文件夹大小
     */
    fun getFileSize(file: File?): Long {
        // A folder's size is the sum of the file lengths that listFiles finds at every depth;
        // folder entries add nothing.
        if (!isExist(file)) return 0

        if (file!!.isFile)
            return file.length()

        if (file.isDirectory) {
            return listFiles(file).map { it.length() }.sum()
        }

        return -1
    }

    /**
     * 将文件或文件夹大小由Long值转为以`B, KB, MB, GB`为单位的字符串
     *
     * @param length 大小
     * @param precision 保留的小数位数
     * @return 大小字符串，默认保留三位小数
     */
    fun convert2StringSize(
            length: Long,
            precision: Int = 3
    ): String {
        var byteInfo: String
        return when {
            length < 0 -> "0KB"
            length < 1024 -> {
                // String.format uses the default locale, so the decimal separator can be a comma.
                byteInfo = String.format("%." + precision + "fB", length.toDouble())
                byteInfo
            }
            // Units step by 1024. E.g. 1536 bytes lands here as 1536/1024 = 1.5 and prints as
            // 1.500KB with the default precision.
            length < 1048576 -> {
                val kb = length.toDouble() / 1024
                byteInfo = String.format("%." + precision + "fKB", kb)
                byteInfo
            }
            length < 1073741824 -> {
                val mb = length.toDouble() / 1048576
                byteInfo = String.format("%." + precision + "fMB", mb)
                byteInfo
            }
            else -> {
                // GB is the largest unit, so 2^41 bytes prints as 2048.000GB.
                val gb = length.toDouble() / 1073741824
                byteInfo = String.format("%." + precision + "fGB", gb)
                byteInfo
            }
        }
    }

    /**
     * 获取文件的媒体属性
     */
    fun getMimeType(file: File?): String? {
        if (file == null) return null
        // File.extension is empty for a name without a dot, and getMimeTypeFromExtension returns
        // null for an unknown extension.
        return getMimeType(file.extension)
    }

    /**
     * 获取文件扩展名的媒体属性
     */
    fun getMimeType(extension: String): String? {
        //通过后缀名获取媒体类型
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return type
    }


    /**
     * 路径转文件
     */
    fun generateFile(path: String?): File? {
        // Null and empty paths both map to null, which every String overload above then treats as
        // failure or absence.
        if (path.isNullOrEmpty()) return null
        return File(path)
    }


}
