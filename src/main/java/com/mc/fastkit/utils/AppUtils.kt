/*
 * Gathers app-level queries and actions that go through the shared app context. Process and
 * foreground checks read ActivityManager, and name and icon lookups read PackageManager. Install,
 * uninstall and launch send Intents flagged as new tasks, since they start from a non-Activity
 * context. exitApp finishes the tracked activities before ending the process.
 */
package com.mc.fastkit.utils

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.mc.fastkit.ext.app
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.widget.ActivityStack
import java.io.File
import kotlin.system.exitProcess

object AppUtils {

    /**
     * 是否是分区存储
     */
    fun isScopedStorage(): Boolean {
        // True only on Android 10 (Q) or later when the app has not kept legacy external storage,
        // so below Q it is always false.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
    }

    /**
     * 是否是在前台
     */
    fun isForeground(): Boolean {
        val processList = app.getSystemService(ActivityManager::class.java)!!.runningAppProcesses
        // A null process list yields false; a process counts only when it is foreground and its
        // name equals the app's own process name.
        processList?.forEach {
            val pkg = it.pkgList[0]
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.processName == app.applicationInfo.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取进程名
     */
    fun getProcessName(pid: Int = android.os.Process.myPid()): String? {
        val processList = app.getSystemService(ActivityManager::class.java)!!.runningAppProcesses
        processList?.forEach {
            // Returns the name of the first running process with this pid, or null when the list
            // is null or nothing matches.
            if (it.pid == pid) {
                return it.processName
            }
        }
        return null
    }

    /**
     * 判断服务是否开启
     */
    private fun isServiceRunning(className: String): Boolean {
        var result = false
        val myManager = app.getSystemService(ActivityManager::class.java)
        val runningService = myManager!!.getRunningServices(Int.MAX_VALUE)
        runningService.forEach {
            // The loop does not stop at a match; result ends true if any running service has this
            // class name.
            if (it.service.className == className) {
                result = true
            }
        }
        return result
    }

    /**
     * 安装应用
     */
    fun installApk(filePath: String?) {
        installApk(FileUtils.generateFile(filePath))
    }

    fun installApk(file: File?) {
        // A missing file returns silently, which is what lets file!! below pass.
        if (!FileUtils.isExist(file)) return
        // getUriForFile needs a provider declared with this authority; the installer reads the
        // resulting content Uri through FLAG_GRANT_READ_URI_PERMISSION.
        val authority = app.packageName + ".fileProvider"
        val uri = FileProvider.getUriForFile(app, authority, file!!)
        installApk(uri)
    }

    fun installApk(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }

    /**
     * 卸载应用
     */
    fun uninstallApk(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }

    /**
     * 判断是否安装
     */
    fun isInstallApk(packageName: String): Boolean {
        var result = true
        try {
            val applicationInfo = app.packageManager.getApplicationInfo(packageName, 0)
            // An installed but disabled app gives false, as does any lookup failure such as an
            // unknown package.
            result = applicationInfo.enabled
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }


    /**
     * 根据包名启动应用程序
     */
    fun launchApp(packageName: String) {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(packageName)
        val infos = app.packageManager.queryIntentActivities(intent, 0)
        // Takes the first launcher activity found for the package; when there is none, only a
        // debug log is written and nothing starts.
        val launchActivityName = infos.firstOrNull()?.activityInfo?.name

        if (launchActivityName.isNullOrEmpty()) {
            LogUtils.d("未找到相应的启动Activity")
        } else {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setClassName(packageName, launchActivityName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent);
        }
    }

    /**
     * 获取应用的图标
     */
    fun getAppIcon(packageName: String): Drawable? {
        return try {
            val packageManager = app.packageManager
            packageManager.getPackageInfo(packageName, 0)?.applicationInfo?.loadIcon(packageManager)
        } catch (packageManagerNameNotFoundException: PackageManager.NameNotFoundException) {
            packageManagerNameNotFoundException.printStackTrace()
            null
        }
    }

    /**
     *
     * 获取应用的名字
     */
    fun getAppName(packageName: String = app.packageName): String? {
        return try {
            // Any Throwable, including an unknown package, gives null; by default the lookup is
            // for this app itself.
            app.packageManager.getPackageInfo(packageName, 0)?.applicationInfo?.loadLabel(app.packageManager)?.toString()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 退出app
     */
    fun exitApp() {
        // Activities are finished first, then exitProcess(0) ends the process with status 0.
        ActivityStack.instance.finishAll()
        exitProcess(0)
    }
}
