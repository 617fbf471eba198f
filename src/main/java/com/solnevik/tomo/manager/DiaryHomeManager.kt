/*
 * Holds LiveData signals for diary creation and reads, shared through a lazily created singleton.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData

class DiaryHomeManager : AbsLifecycle() {
    val diaryCreateNotify = MutableLiveData<Boolean>()
    val diaryReadNotify = MutableLiveData<Int>()


    override fun release() {
        super.release()
        _instance = null
    }

    companion object {
        @Volatile
        private var _instance: DiaryHomeManager? = null

        /**
         * Gives Java callers an instance() getter that delegates to getInstance.
         */
        @get:JvmName("instance")
        val instance: DiaryHomeManager get() = getInstance()

        fun getInstance(): DiaryHomeManager {
            return _instance ?: synchronized(this) {
                _instance ?: DiaryHomeManager().also { _instance = it }
            }
        }
    }

    /**
     * postValue lets any thread publish; the value is delivered on the main thread.
     */
    fun postNotify(state: Boolean) {
        diaryCreateNotify.postValue(state)
    }

}
