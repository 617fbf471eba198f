/*
 * Decides, for each permission request, whether the app's explanation dialog comes first. The
 * request continues through proceed, either at once or after the user agrees in the dialog. A
 * refusal reports all requested permissions to the callback as denied.
 */
package com.solnevik.tomo.widget

import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.permission.base.IPermission
import com.solnevik.tomo.pages.common.PermissionDialog

/**
 * Shows the app's permission explanation ([PermissionDialog]) before the system prompt.
 *
 * With [showDialog] on, the dialog lists the requested camera/photo permissions, titled
 * [permissionName] and described by [permissionDesc] (empty = the dialog's default text); "open"
 * goes on to the system prompt, "close" or back ends the request with every permission denied.
 * With it off, or when none of the permissions has a row in the dialog (e.g. notifications),
 * the system prompt comes at once. Already granted permissions never reach this interceptor.
 */
class PermissionInterceptor(
    private val showDialog: Boolean = true,
    private val permissionName: String = "",
    private val permissionDesc: String = ""
) : OnPermissionInterceptor {

    override fun onRequestPermissionStart(
        context: Context,
        permissions: List<IPermission>,
        callback: OnPermissionCallback?,
        proceed: () -> Unit
    ) {
        val activity = context as? Activity
        val names = permissions.map { it.getPermissionName() }
        // Without a live activity there is nowhere to show the dialog, so the request goes
        // straight on.
        if (!showDialog || activity == null || activity.isFinishing) {
            proceed()
            return
        }
        // The dialog is built before the check below because its buildBeans decides which
        // permissions have a row.
        val dialog = PermissionDialog(activity, permissionName, permissionDesc) { agreed ->
            if (agreed) proceed() else callback?.onResult(emptyList(), permissions)
        }
        if (names.none { dialog.buildBeans(it) != null }) {
            proceed()
            return
        }
        dialog.setPermission(names)
        dialog.show()
    }
}
