/*
 * Adds LiveData helpers: observers that detach themselves after the first delivered value, a
 * fallback read for a null value, and a suspending setter that moves to the main thread so any
 * coroutine can set the value.
 */
package com.mc.fastkit.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 单次执行 observer
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            // The observer is removed before the callback runs, so a value set from inside the
            // callback does not reach this observer again.
            removeObserver(this)
            observer(t)
        }
    })
}

/**
 * @Description 单次执行 observer
 */
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            removeObserver(this)
            observer(t)
        }
    })
}

/**
 * @Description 当值 null 的时候，获取默认值
 */
inline fun <T> LiveData<T>.getOrDefault(defaultValue: T) = value ?: defaultValue

/**
 * @Description livedata 设置新值，主线程赋值，支持子线程
 */
suspend fun <T> MutableLiveData<T>.update(new: T) {
    // setValue主要赋值主线程，postValue支持从后台线程调用多次setValue，只会派发最后一个值
    // postValue和setValue的执行优先级并未保留，有可能被postValue覆盖，因为setValue在主线程
    withContext(Dispatchers.Main) {
        value = new
    }
}
