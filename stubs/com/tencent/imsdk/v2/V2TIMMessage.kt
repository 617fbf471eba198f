// Stand-in for the Tencent IM SDK (imsdk v2), which is not served here: only the members this app calls.
package com.tencent.imsdk.v2

/** Payload of a custom message. */
class V2TIMCustomElem(
    /** The raw bytes the sender passed to createCustomMessage. */
    var data: ByteArray? = null,
)

/** Offline push settings of a message; the in-process relay ignores them. */
class V2TIMOfflinePushInfo {
    var title: String? = null
    var desc: String? = null
    var ext: ByteArray? = null
}

/** One message, as created by [V2TIMMessageManager.createCustomMessage] and seen by listeners. */
class V2TIMMessage internal constructor(
    /** The custom element, or null for a message without one. */
    val customElem: V2TIMCustomElem?,
) {
    /** User id of the sender ("" until the message is sent or delivered). */
    var sender: String = ""
        internal set

    /** User id of the receiver; set when the message is sent. */
    var userID: String? = null
        internal set

    /** Send time in seconds since the epoch. */
    var timestamp: Long = 0
        internal set

    /** The generated message id. */
    var msgID: String? = null
        internal set

    /** Whether the message is kept out of the conversation's last message. */
    var isExcludedFromLastMessage: Boolean = false

    /** Whether the message is kept out of the unread count. */
    var isExcludedFromUnreadCount: Boolean = false

    /** Whether the sender asked for online-only delivery. */
    var isOnlineUserOnly: Boolean = false
        internal set

    /** The push info passed to sendMessage, if any. */
    var offlinePushInfo: V2TIMOfflinePushInfo? = null
        internal set

    override fun toString(): String =
        "V2TIMMessage(id=$msgID, from=$sender, to=$userID, t=$timestamp, data=${customElem?.data?.let { String(it) }})"
}
