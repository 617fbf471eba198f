// Stand-in for the Umeng analytics SDK, which is not served here: only the members this app calls.
package com.umeng.analytics

/** Analytics; keeps the signed-in account id and sends nothing. */
object MobclickAgent {
    /** The account id of the last [onProfileSignIn], or null after [onProfileSignOff]. */
    @JvmStatic var profileId: String? = null
        private set

    /** Marks [userId] as the signed-in account. */
    @JvmStatic
    fun onProfileSignIn(userId: String?) {
        profileId = userId
    }

    /** Clears the signed-in account. */
    @JvmStatic
    fun onProfileSignOff() {
        profileId = null
    }

    /** The events counted so far, by id. */
    @JvmStatic val events = mutableListOf<String>()

    /** Counts the event [eventId]. */
    @JvmStatic
    fun onEvent(context: android.content.Context?, eventId: String?) {
        eventId?.let { events += it }
    }
}
