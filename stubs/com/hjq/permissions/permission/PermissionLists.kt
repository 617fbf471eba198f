// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions.permission

import android.Manifest
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.base.RuntimePermission

/** The permissions the app asks for. */
object PermissionLists {
    /** Notifications; below API 33 ContextCompat answers from the notification settings. */
    @JvmStatic
    fun getPostNotificationsPermission(): IPermission = RuntimePermission(Manifest.permission.POST_NOTIFICATIONS)

    @JvmStatic
    fun getReadPhoneStatePermission(): IPermission = RuntimePermission(Manifest.permission.READ_PHONE_STATE)

    /** Images; below API 33 checked as READ_EXTERNAL_STORAGE. */
    @JvmStatic
    fun getReadMediaImagesPermission(): IPermission =
        RuntimePermission(Manifest.permission.READ_MEDIA_IMAGES, 33, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun getCameraPermission(): IPermission = RuntimePermission(Manifest.permission.CAMERA)
}
