/*
 * Shows the loading flag only when a request lasts longer than 300 ms, so a quick show and hide
 * pair does not flash it.
 */
package com.solnevik.tomo.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()

    /** loading 显示延迟 Job，hideLoading 时取消，避免快速 show/hide 后 loading 误显示 */
    private var loadingJob: Job? = null

    fun showLoading() {
        // Cancels any earlier pending show, so repeated calls keep a single 300 ms timer.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            delay(300)
            loading.postValue(true)
        }
    }

    fun hideLoading() {
        loadingJob?.cancel()
        // false is posted even when true was never sent, so observers receive false either way.
        loading.postValue(false)
    }

    public override fun onCleared() {
        super.onCleared()
        loadingJob?.cancel()
    }
}
