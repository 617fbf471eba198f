// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions

import android.content.Context
import com.hjq.permissions.permission.base.IPermission

/** Hooks around a request (e.g. to explain a permission first). */
interface OnPermissionInterceptor {
    /**
     * Called before the request is answered; the answer comes only when [proceed] runs, which it does
     * at once by default. An interceptor that ends the request itself answers [callback] instead.
     */
    fun onRequestPermissionStart(
        context: Context,
        permissions: List<IPermission>,
        callback: OnPermissionCallback?,
        proceed: () -> Unit
    ) = proceed()

    /** Called with the outcome, before the callback. */
    fun onRequestPermissionEnd(context: Context, granted: List<IPermission>, denied: List<IPermission>) {}
}
