// Stand-in for Tencent TUICore, which is not served here: only the members this app calls.
package com.tencent.qcloud.tuicore.interfaces

/** Result of a TUICore call. */
abstract class TUICallback {
    /** The call succeeded. */
    abstract fun onSuccess()

    /** The call failed with [errorCode] and [errorMessage]. */
    abstract fun onError(errorCode: Int, errorMessage: String?)
}
