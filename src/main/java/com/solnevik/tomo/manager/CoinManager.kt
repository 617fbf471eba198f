/*
 * Keeps the coin balance as LiveData and the accepted play mode in MMKV, and passes user reads and
 * writes on to UserManager's instance. The balance starts at 0. updateGoldNum replaces it, addCoin
 * adds to it, and clearLoginData sets it back to 0 together with the user's reset. The choice of
 * mood icon set reads the user's and the partner's sex from CacheUtils.user.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.utils.CacheUtils
import com.tencent.mmkv.MMKV

/**
 * The coins as the server last reported them, and the play mode the server accepted. The user
 * itself is [UserManager]'s; the members here hand it on.
 */
class CoinManager private constructor() {

    companion object {
        /** The one instance. */
        val instance: CoinManager by lazy { CoinManager() }

        /** The signed-in account (VIP, avatars). */
        val accountManager get() = AccountManager
    }

    /** The coin balance; 0 until a server answer sets it. */
    val coinBalance = MutableLiveData(0)

    /** The signed-in user as [UserManager] holds it. */
    val userLiveData: MutableLiveData<User> get() = UserManager.instance.userData

    /** Sets the balance to [goldNum], the coins the server says are left. */
    fun updateGoldNum(goldNum: Int) {
        // postValue allows calls from any thread; observers get the value later on the main
        // thread.
        coinBalance.postValue(goldNum)
    }

    /** Adds [goldNum] coins the server granted for a claimed reward. */
    fun addCoin(goldNum: Int) {
        // Adds to the value held now, with null read as 0; for example a balance of 10 and goldNum
        // 5 posts 15.
        coinBalance.postValue((coinBalance.value ?: 0) + goldNum)
    }

    fun updateUser(user: User) = UserManager.instance.save(user)

    fun getUser(callback: (User?) -> Unit) = UserManager.instance.fetchUserInfo(callback)

    /** Stores the play mode the server accepted: 1 single, 2 double. */
    fun updateModel(mode: Int) {
        // The value is stored under "play_mode" in the default MMKV instance, so it outlives the
        // process.
        MMKV.defaultMMKV().encode("play_mode", mode)
    }

    /**
     * An unset mode reads as 0, which does not count as single.
     */
    fun isSinglePlayerMode(): Boolean = MMKV.defaultMMKV().decodeInt("play_mode", 0) == 1

    /** Whether the user's own moods take the alternative (girls') icons: any sex but 1. */
    fun useSelfAltIcon(): Boolean = CacheUtils.user.sex != 1

    /** Whether the partner's moods take the alternative (girls') icons: any sex but 1. */
    fun useOtherAltIcon(): Boolean = CacheUtils.user.matchInfo?.otherUser?.sex != 1

    fun clearLoginData() {
        // The balance is reset before UserManager drops the user.
        coinBalance.postValue(0)
        UserManager.instance.reset()
    }

    /**
     * Signing out needs no server call in this version (the settings' sign-out is local too), so
     * it is always accepted; [clearLoginData] then clears the local state.
     */
    suspend fun requestSignOut(): Boolean = true
}
