// Stand-in for the Tencent IM SDK (imsdk v2), which is not served here: only the members this app calls.
package com.tencent.imsdk.v2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * Entry point of the IM stand-in: an in-process relay. The logged-in user is set by
 * `TUILogin.login`; messages sent to that user reach the listeners on the main thread. Messages that nobody here listens for land in
 * [sentMessages]. A test plays the partner with [deliver].
 */
class V2TIMManager private constructor() {

    companion object {
        const val V2TIM_STATUS_LOGINED = 1
        const val V2TIM_STATUS_LOGINING = 2
        const val V2TIM_STATUS_LOGOUT = 3

        private val INSTANCE = V2TIMManager()

        /** The process-wide manager. */
        @JvmStatic
        fun getInstance(): V2TIMManager = INSTANCE

        /** The process-wide message manager. */
        @JvmStatic
        fun getMessageManager(): V2TIMMessageManager = V2TIMMessageManager.INSTANCE

        private val main: Handler get() = Handler(Looper.getMainLooper())

        /** Runs [block] on the main thread, later (as the SDK's callbacks are). */
        internal fun post(block: () -> Unit) {
            main.post(block)
        }
    }

    /** One of the V2TIM_STATUS_* values. */
    @Volatile
    var loginStatus: Int = V2TIM_STATUS_LOGOUT
        private set

    /** The logged-in user id, or null. */
    @Volatile
    var loginUser: String? = null
        private set

    /** Test hook: while false the IM server cannot be reached and logins fail (see TUILogin). */
    @Volatile
    var isReachable: Boolean = true

    private val undelivered = CopyOnWriteArrayList<V2TIMMessage>()
    private val ids = AtomicLong()

    /** Messages sent to user ids that no listener in this process receives for, oldest first. */
    val sentMessages: List<V2TIMMessage> get() = undelivered.toList()

    /** Sets the logged-in user (null logs out); called by TUILogin. */
    fun setLoginUser(userId: String?) {
        loginUser = userId
        loginStatus = if (userId == null) V2TIM_STATUS_LOGOUT else V2TIM_STATUS_LOGINED
    }

    /**
     * Test hook: a custom message from [fromUserId] with [data] arrives for the logged-in user.
     * Listeners run at once when called on the main thread, else posted to it.
     */
    @JvmOverloads
    fun deliver(
        fromUserId: String,
        data: ByteArray,
        timestamp: Long = System.currentTimeMillis() / 1000,
    ): V2TIMMessage {
        val msg = V2TIMMessage(V2TIMCustomElem(data)).apply {
            sender = fromUserId
            userID = loginUser
            this.timestamp = timestamp
            msgID = nextId()
        }
        val run = { V2TIMMessageManager.INSTANCE.dispatch(msg) }
        if (Looper.myLooper() == Looper.getMainLooper()) run() else post(run)
        return msg
    }

    /** Test hook: empties [sentMessages], logs out and makes the server reachable. */
    fun reset() {
        undelivered.clear()
        setLoginUser(null)
        isReachable = true
    }

    internal fun nextId(): String = "msg-${ids.incrementAndGet()}"

    /** Hands [msg] to whoever receives for [receiver] (on the main thread); false if nobody does. */
    internal fun route(receiver: String, msg: V2TIMMessage): Boolean {
        // A message for anyone but the logged-in user, or one sent while no listener is
        // registered, only goes into sentMessages and nothing crosses a network. The SDK hands
        // every send to the IM server.
        if (receiver != loginUser || !V2TIMMessageManager.INSTANCE.hasListeners()) {
            undelivered.add(msg)
            return false
        }
        post { V2TIMMessageManager.INSTANCE.dispatch(msg) }
        return true
    }
}

/** Creates, sends and receives messages through the relay of [V2TIMManager]. */
class V2TIMMessageManager private constructor() {

    internal companion object {
        val INSTANCE = V2TIMMessageManager()
        const val ERR_NOT_LOGGED_IN = 6014
        const val ERR_INVALID_PARAMETERS = 6017
    }

    private val listeners = CopyOnWriteArrayList<V2TIMAdvancedMsgListener>()

    /** Adds a listener for messages to the logged-in user. */
    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        if (listener != null && listener !in listeners) listeners.add(listener)
    }

    /** Removes a listener added with [addAdvancedMsgListener]. */
    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listeners.remove(listener)
    }

    /** A new custom message carrying [data]. */
    fun createCustomMessage(data: ByteArray?): V2TIMMessage = V2TIMMessage(V2TIMCustomElem(data))

    /**
     * Sends [message] to user [receiver] (one-to-one; [groupID] must be null): sender is the
     * logged-in user, timestamp is now in seconds. Fails with 6014 when nobody is logged in.
     * [callback] runs on the main thread. Returns the message id.
     */
    fun sendMessage(
        message: V2TIMMessage,
        receiver: String?,
        groupID: String?,
        priority: Int,
        onlineUserOnly: Boolean,
        offlinePushInfo: V2TIMOfflinePushInfo?,
        callback: V2TIMSendCallback<V2TIMMessage>?,
    ): String {
        val manager = V2TIMManager.getInstance()
        val me = manager.loginUser
        val id = manager.nextId()
        message.msgID = id
        when {
            me == null || manager.loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED ->
                V2TIMManager.post { callback?.onError(ERR_NOT_LOGGED_IN, "not logged in") }
            // Group sends are refused here with 6017, and priority is never read. The SDK sends to
            // the group named by groupID.
            receiver.isNullOrEmpty() || groupID != null ->
                V2TIMManager.post { callback?.onError(ERR_INVALID_PARAMETERS, "only one-to-one sends are relayed") }
            else -> {
                message.sender = me
                message.userID = receiver
                message.timestamp = System.currentTimeMillis() / 1000
                message.isOnlineUserOnly = onlineUserOnly
                message.offlinePushInfo = offlinePushInfo
                // Listeners get this same message object that the sender holds, so a later change
                // on either side shows on both. The SDK delivers a separate message on the
                // receiver's side.
                manager.route(receiver, message)
                V2TIMManager.post { callback?.onSuccess(message) }
            }
        }
        return id
    }

    internal fun hasListeners(): Boolean = listeners.isNotEmpty()

    internal fun dispatch(msg: V2TIMMessage) {
        listeners.forEach { it.onRecvNewMessage(msg) }
    }
}
