// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions

import android.content.Context
import com.hjq.permissions.permission.base.IPermission

/**
 * Permission requests answered from Android's own permission state: [request] shows no dialog and
 * calls back at once with the permissions split by whether they are held now (under Robolectric a
 * test grants them with ShadowApplication.grantPermissions).
 */
class XXPermissions private constructor(private val context: Context) {

    companion object {
        /** A request builder for [context] (an Activity or any Context). */
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        /** Whether [context] holds [permission] now. */
        @JvmStatic
        fun isGrantedPermission(context: Context, permission: IPermission): Boolean =
            permission.isGrantedPermission(context)
    }

    private val permissions = ArrayList<IPermission>()
    private var interceptor: OnPermissionInterceptor? = null

    /** Adds [permission] to the request. */
    fun permission(permission: IPermission): XXPermissions = apply {
        if (permission !in permissions) permissions.add(permission)
    }

    /** Sets hooks run around the request. */
    fun interceptor(interceptor: OnPermissionInterceptor?): XXPermissions = apply { this.interceptor = interceptor }

    /** Answers the request on the calling thread, once the interceptor lets it go on. */
    fun request(callback: OnPermissionCallback?) {
        val asked = permissions.toList()
        // Granted and denied are read from the permission state at answer time. The library
        // instead reports what the user chose in the system dialog, so no permission ever becomes
        // granted through this request.
        val answer: () -> Unit = {
            val (granted, denied) = asked.partition { it.isGrantedPermission(context) }
            interceptor?.onRequestPermissionEnd(context, granted, denied)
            callback?.onResult(granted, denied)
        }
        // as the library does, permissions held already skip the interceptor's start (no explanation first)
        if (asked.all { it.isGrantedPermission(context) }) return answer()
        interceptor?.onRequestPermissionStart(context, asked, callback, answer) ?: answer()
    }
}
