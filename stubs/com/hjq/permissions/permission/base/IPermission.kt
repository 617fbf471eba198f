// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions.permission.base

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** One Android permission. */
interface IPermission {
    /** The manifest name, e.g. "android.permission.CAMERA". */
    fun getPermissionName(): String

    /** Whether [context] holds it now. */
    fun isGrantedPermission(context: Context): Boolean
}

/**
 * A runtime permission checked through ContextCompat; below [minSdk] it is checked as [olderName]
 * instead (or counts as granted when that is null).
 */
class RuntimePermission(
    private val name: String,
    private val minSdk: Int = 1,
    private val olderName: String? = null,
) : IPermission {
    override fun getPermissionName(): String = name

    override fun isGrantedPermission(context: Context): Boolean {
        val checked = if (Build.VERSION.SDK_INT >= minSdk) name else olderName ?: return true
        return ContextCompat.checkSelfPermission(context, checked) == PackageManager.PERMISSION_GRANTED
    }

    override fun equals(other: Any?): Boolean = other is IPermission && other.getPermissionName() == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}
