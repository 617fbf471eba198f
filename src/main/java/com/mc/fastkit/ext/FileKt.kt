package com.mc.fastkit.ext

import com.mc.fastkit.utils.FileUtils
import java.io.File
import java.io.FileFilter

/** 获取文件类型 */
val File.mimeType get() = FileUtils.getMimeType(this)

/** 获取文件长度 */
val File.size get() = FileUtils.getFileSize(this)

/** 获取文件格式化后的长度 */
val File.stringSize get() = FileUtils.getFileSizeString(this)

/** 创建目录，如果目录存在返回true，不存在创建并返回true。 */
fun File.createDir() = FileUtils.createDir(this)

/** 创建文件，如果文件存在返回true，不存在创建并返回true。 */
fun File.createFile() = FileUtils.createFile(this)

/** 创建文件，如果文件存在先删除再创建。 */
fun File.createFileAndDelOldFile() = FileUtils.createFileAndDelOldFile(this)

/** 删除文件，如果文件是文件夹，把文件夹中的文件和文件夹都删除，返回是否删除成功。 */
fun File.deleteAll() = FileUtils.delete(this)

/** 重命名文件，返回是否重命名成功。 */
fun File.renameTo(destName: String) = FileUtils.rename(this, destName)

/** 拷贝文件，如果目标文件父文件夹，不存在，先创建到拷贝。 */
fun File.copyTo(destFile: File) = FileUtils.copy(this, destFile)

/** 移动文件, 效果同重命名文件一样，只不过移动可以修改完全路径。返回是否移动成功。 */
fun File.moveTo(destFile: File) = FileUtils.move(this, destFile)

/** 获取指定文件夹中所有文件和文件夹的列表 */
fun File.listAll(fileFilter: FileFilter? = null) = FileUtils.listFiles(this, fileFilter)
