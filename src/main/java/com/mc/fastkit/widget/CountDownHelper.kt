/*
 * Wraps an Android CountDownTimer behind a fluent builder and cancels it when the given lifecycle
 * owner is destroyed. setMillis, doOnTick and doOnFinish only store values, and start builds a
 * fresh timer from them. Only one timer is held at a time, because start and cancel both act on
 * the same field.
 */
package com.mc.fastkit.widget

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 封装CountDownTimer，内部自定在宿主被销毁时；释放定时器
 */
class CountDownHelper(lifecycleOwner: LifecycleOwner) {

    private var totalMillis: Long = 0
    private var stepMillis: Long = 0

    private var onTick: ((Long) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Registered once at construction; onDestroy cancels whichever timer is current, so callbacks
     * stop after the host is gone.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                countDownTimer?.cancel()
            }
        })
    }

    /**
     * 设置总计数的毫秒数，及数字变化的毫秒数
     */
    fun setMillis(totalMillis: Long, stepMillis: Long = 1000L): CountDownHelper {
        // Read only when start runs, so changing it mid-count has no effect until the next start.
        this.totalMillis = totalMillis
        this.stepMillis = stepMillis
        return this
    }

    /**
     * 每次计数回调
     */
    fun doOnTick(onTick: (millisUntilFinished: Long) -> Unit): CountDownHelper {
        this.onTick = onTick
        return this
    }

    /**
     * 计数结束调用
     */
    fun doOnFinish(onFinish: () -> Unit): CountDownHelper {
        this.onFinish = onFinish
        return this
    }

    /**
     * 开始计数
     */
    fun start() {
        // Cancels any earlier timer first so two countdowns never tick into the same callbacks.
        countDownTimer?.cancel()
        countDownTimer = object :
            CountDownTimer(this.totalMillis, this.stepMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // The callback field is read on each tick, so a doOnTick call made after start
                // takes effect on the running timer.
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish?.invoke()
            }
        }
        // For setMillis(5000), ticks arrive roughly every 1000 ms with about 5000, 4000 and so on
        // remaining, then onFinish fires.
        countDownTimer!!.start()
    }

    /**
     * 取消计数
     */
    fun cancel() {
        countDownTimer?.cancel()
    }
}
