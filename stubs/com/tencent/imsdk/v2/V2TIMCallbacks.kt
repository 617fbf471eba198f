// Stand-in for the Tencent IM SDK (imsdk v2), which is not served here: only the members this app calls.
package com.tencent.imsdk.v2

/** Result callback of a send, called on the main thread. */
interface V2TIMSendCallback<T> {
    /** The send completed. */
    fun onSuccess(t: T?)

    /** The send failed with [code] and [desc]. */
    fun onError(code: Int, desc: String?)

    /** Upload progress in percent (not reported by the in-process relay). */
    fun onProgress(progress: Int)
}

/** Receives new messages, on the main thread. */
abstract class V2TIMAdvancedMsgListener {
    /** A message arrived for the logged-in user. */
    open fun onRecvNewMessage(msg: V2TIMMessage) {}
}
