/*
 * Asks for the read-images permission through XXPermissions with the app's interceptor. Only when
 * it is granted does it open the picture selector for a single picture, and it hands the first
 * path to onPicked.
 */
package com.solnevik.tomo.pages.diaryV2

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.solnevik.pictureselector.ext.openPictureSelector
import com.solnevik.tomo.widget.PermissionInterceptor

/**
 * Picks one picture from the gallery once the images permission is granted; [onPicked] gets its
 * local path.
 */
class PicPicker(private val activity: Activity, private val onPicked: (String) -> Unit) {

    fun pick() {
        XXPermissions.with(activity)
            .permission(PermissionLists.getReadMediaImagesPermission())
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    // Any denied permission ends the pick without a callback.
                    if (deniedList.isNotEmpty()) return
                    // An empty selection calls nothing.
                    activity.openPictureSelector(1) { paths -> paths.firstOrNull()?.let(onPicked) }
                }
            })
    }
}
