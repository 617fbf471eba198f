// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this app calls.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;
import java.util.List;

/** Answer to a permission request (Java, so Kotlin callers may override with nullable or non-null elements). */
public interface OnPermissionCallback {
    /** {@code grantedList} and {@code deniedList} split the requested permissions. */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
