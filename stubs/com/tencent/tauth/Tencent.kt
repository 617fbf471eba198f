// Stand-in for the QQ open SDK (com.tencent.tauth), which is not served here: only the members this app calls.
package com.tencent.tauth

/** QQ SDK entry; only the permission flag. */
class Tencent private constructor() {
    companion object {
        /** Value of the last [setIsPermissionGranted]. */
        @JvmStatic
        var isPermissionGranted = false
            private set

        /** Tells the SDK the user agreed to the privacy policy. */
        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {
            isPermissionGranted = granted
        }
    }
}
