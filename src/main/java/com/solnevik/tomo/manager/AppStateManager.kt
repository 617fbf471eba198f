package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state shared between screens.
 */
class AppStateManager private constructor() {

    /** The last like (1) or dislike (2) given to a monthly mood report. */
    val reportFeedbackType = MutableLiveData<Int>()

    companion object {
        private val shared by lazy { AppStateManager() }

        @JvmStatic
        fun getInstance(): AppStateManager = shared
    }
}
