/*
 * Holds state that several screens share: the monthly report feedback as LiveData and the pet's
 * study home as a replaying SharedFlow. Every study home goes through saveHome, which stores it
 * through UserManager and then emits it. refresh fetches a home on a main-thread scope and saves a
 * successful answer the same way. One instance is built lazily and reached through instance or
 * getInstance.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.bean.PetStudyHomeBean
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.widget.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide state shared between screens.
 */
class AppStateManager private constructor() {

    /** The last like (1) or dislike (2) given to a monthly mood report. */
    val reportFeedbackType = MutableLiveData<Int>()

    /**
     * replay = 1 hands a late collector the latest home. The extra buffer of 8 lets tryEmit
     * succeed without suspending while collectors are slow.
     */
    private val studyHome = MutableSharedFlow<PetStudyHomeBean>(replay = 1, extraBufferCapacity = 8)

    /** The pet's study home as last saved or loaded; a new collector gets the latest at once. */
    val petStudyHomeFlow: SharedFlow<PetStudyHomeBean> = studyHome

    /**
     * SupervisorJob keeps one finished or failed load from cancelling the scope for later
     * refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Keeps [home] (see [UserManager.petStudyHome]) and hands it to the collectors. */
    fun saveHome(home: PetStudyHomeBean) {
        UserManager.setPetStudyHome(home)
        // The stored copy is written before the emit, so a reader of UserManager never lags behind
        // the collectors.
        studyHome.tryEmit(home)
    }

    /** Loads the study home from the server and saves it; a failed load keeps the last one. */
    fun refresh() {
        scope.launch {
            runCatching { DataStore.apiService.getPetStudyHome() }
                .onFailure { LogUtils.e("study home", it) }
                .getOrNull()?.takeIf { it.isSuccess }?.data?.let { saveHome(it) }
        }
    }

    companion object {
        private val shared by lazy { AppStateManager() }

        val instance: AppStateManager @JvmName("instance") get() = shared

        @JvmStatic
        fun getInstance(): AppStateManager = shared
    }
}
