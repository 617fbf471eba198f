// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions

import android.content.Context
import com.hjq.permissions.permission.base.IPermission

/** Hooks around a request (e.g. to explain a permission); both do nothing by default. */
interface OnPermissionInterceptor {
    /** Called before the request is answered. */
    fun onRequestPermissionStart(context: Context, permissions: List<IPermission>) {}

    /** Called with the outcome, before the callback. */
    fun onRequestPermissionEnd(context: Context, granted: List<IPermission>, denied: List<IPermission>) {}
}
