/*
 * Holds one shared Records object; recordUnpairUser writes the id into the default MMKV store,
 * overwriting the previous one.
 */
package store

import com.tencent.mmkv.MMKV

/**
 * Local records kept across launches.
 */
object AppStore {

    private val records = Records()

    fun records(): Records = records

    class Records {
        /** Keeps the id of the partner the user last unpaired from. */
        fun recordUnpairUser(userId: Long) {
            MMKV.defaultMMKV().encode("last_unpair_user", userId)
        }
    }
}
