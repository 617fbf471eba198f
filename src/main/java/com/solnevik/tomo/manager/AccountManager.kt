/*
 * Serves the signed-in account's data. The user LiveData is UserManager's own. VIP state and both
 * avatars are read from CacheUtils.user on every call, so they follow whatever user was cached
 * last.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.utils.CacheUtils

/**
 * The signed-in account as the server last described it: the user, its VIP state and the two
 * avatars of the pair.
 */
object AccountManager {

    /** The current account (this one; callers ask for it first). */
    fun current() = this

    /** The signed-in user as [UserManager] holds it. */
    val user: MutableLiveData<User> get() = UserManager.instance.userData

    /**
     * The same LiveData as user, returned from a function.
     */
    fun userLive() = user

    /** True while the server-given VIP term has not run out (vipExpireTime in seconds). */
    fun isVip(): Boolean = CacheUtils.user.let { it.vipType != 0 && it.vipExpireTime * 1000 > System.currentTimeMillis() }

    val myAvatar: String get() = CacheUtils.user.avatar

    /**
     * Empty when there is no match or the match has no partner.
     */
    val otherAvatar: String get() = CacheUtils.user.matchInfo?.otherUser?.avatar.orEmpty()
}
