/*
 * Runs a countdown timer whose remaining time, elapsed time and running and paused flags are
 * published as StateFlows. Each start method first calls stopCountDown to reset all state, then
 * launches a coroutine loop. On each pass the loop subtracts the measured real time since the last
 * tick from the current remaining value and updates elapsed time. When the time reaches zero, the
 * loop clears the flags and calls onFinish. pauseCountDown cancels the loop but keeps the
 * remaining time, and resumeCountDown starts a new loop from it. addTime and subtractTime change
 * the remaining value directly, and a running loop picks up the change on its next tick.
 */
package com.solnevik.tomo.utils

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * @Desc CountDownUtil 计时器工具类
 */
class CountDownUtil {


    /**
     * 协程Job用于控制计时器
     */
    private var countDownJob: Job? = null

    /**
     * 总时长
     */
    private var totalDuration: Long = 0L

    /**
     * 开始计时时的系统时间（开机后经过的时间）
     */
    private var startTime: Long = 0L

    /**
     * 暂停时的系统时间
     */
    private var pauseTime: Long = 0L

    /**
     * 剩余时间（毫秒）
     */
    private val _timeRemaining = MutableStateFlow(0L)
    /**
     * A read-only view. The loops and addTime/subtractTime are the only writers of the backing
     * flow, and stopCountDown resets it to 0.
     */
    val timeRemaining: StateFlow<Long> = _timeRemaining.asStateFlow()

    /**
     * 是否在倒计时中
     */
    private val _isRunning = MutableStateFlow(false)
    /**
     * The loops check this on every pass. Setting it to false is how pauseCountDown ends a loop
     * without reaching the finish branch.
     */
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    /**
     * 是否暂停
     */
    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    /**
     * 已经过的时间（毫秒）
     */
    private val _elapsedTime = MutableStateFlow(0L)
    /**
     * Always derived as totalDuration minus the remaining time, so it grows when addTime raises
     * totalDuration.
     */
    val elapsedTime: StateFlow<Long> = _elapsedTime.asStateFlow()

    /**
     * 开启计时器
     * @param totalMillis 总时长（毫秒）
     * @param scope 协程作用域
     * @param tickInterval 更新间隔（毫秒）
     * @param onTick 每次更新时的回调
     * @param onFinish 计时结束时的回调
     */
    fun startCountDown(
        totalMillis: Long,
        scope: LifecycleCoroutineScope,
        tickInterval: Long = DEFAULT_TICK_INTERVAL,
        onTick: ((remainingTime: Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        // 停止之前的计时器
        stopCountDown()

        totalDuration = totalMillis
        startTime = SystemClock.elapsedRealtime()
        pauseTime = 0L

        // 设置状态
        _timeRemaining.value = totalMillis
        _isRunning.value = true
        _isPaused.value = false
        _elapsedTime.value = 0L

        countDownJob = scope.launch {
            var remainingTime = totalMillis
            var lastTickTime = SystemClock.elapsedRealtime()

            // If totalMillis is 0, the loop body never runs and the finish branch below fires at
            // once.
            while (remainingTime > 0 && _isRunning.value) {
                delay(tickInterval)

                if (_isRunning.value) {
                    val currentTime = SystemClock.elapsedRealtime()
                    // The time is measured instead of assuming tickInterval, so delay drift does
                    // not add up. For example, a 1000 ms delay that really takes 1020 ms subtracts
                    // 1020.
                    val deltaTime = currentTime - lastTickTime

                    // 更新剩余时间
                    remainingTime = max(0L, _timeRemaining.value - deltaTime)
                    _timeRemaining.value = remainingTime

                    // 更新已过时间
                    _elapsedTime.value = totalDuration - remainingTime

                    // 回调tick
                    onTick?.invoke(remainingTime)

                    lastTickTime = currentTime
                }
            }

            // After a pause the remaining time is still positive, so onFinish is skipped.
            // Cancellation from stop or pause throws out of delay before this point is reached.
            if (remainingTime <= 0) {
                _timeRemaining.value = 0L
                _isRunning.value = false
                _isPaused.value = false
                onFinish?.invoke()
            }
        }
    }

    /**
     * 在GlobalScope（主线程）中开启计时器
     * @param totalMillis 总时长（毫秒）
     * @param tickInterval 更新间隔（毫秒）
     * @param onTick 每次更新时的回调
     * @param onFinish 计时结束时的回调
     */
    fun startCountDownGlobal(
        totalMillis: Long,
        tickInterval: Long = DEFAULT_TICK_INTERVAL,
        onTick: ((remainingTime: Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        // 停止之前的计时器
        stopCountDown()

        totalDuration = totalMillis
        startTime = SystemClock.elapsedRealtime()
        pauseTime = 0L

        // 设置状态
        _timeRemaining.value = totalMillis
        _isRunning.value = true
        _isPaused.value = false
        _elapsedTime.value = 0L

        // This job is not tied to any lifecycle. It ends only by finishing, or through the cancel
        // calls in pauseCountDown and stopCountDown.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            var remainingTime = totalMillis
            var lastTickTime = SystemClock.elapsedRealtime()

            while (remainingTime > 0 && _isRunning.value) {
                delay(tickInterval)

                if (_isRunning.value) {
                    val currentTime = SystemClock.elapsedRealtime()
                    val deltaTime = currentTime - lastTickTime

                    // 更新剩余时间
                    remainingTime = max(0L, _timeRemaining.value - deltaTime)
                    _timeRemaining.value = remainingTime

                    // 更新已过时间
                    _elapsedTime.value = totalDuration - remainingTime

                    // 回调tick
                    onTick?.invoke(remainingTime)

                    lastTickTime = currentTime
                }
            }

            if (remainingTime <= 0) {
                _timeRemaining.value = 0L
                _isRunning.value = false
                _isPaused.value = false
                onFinish?.invoke()
            }
        }
    }

    /**
     * 继续计时
     * @param scope 协程作用域
     * @param tickInterval 更新间隔（毫秒）
     * @param onTick 每次更新时的回调
     * @param onFinish 计时结束时的回调
     */
    fun resumeCountDown(
        scope: LifecycleCoroutineScope,
        tickInterval: Long = DEFAULT_TICK_INTERVAL,
        onTick: ((remainingTime: Long, progress: Float) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {

        // Together these guards mean a resume only has an effect after pauseCountDown, because
        // stopCountDown sets the remaining time to 0.
        if (timeRemaining.value <= 0) return
        if (_isRunning.value) return

        // 如果之前暂停了，更新开始时间
        if (pauseTime > 0) {
            // This shifts startTime forward by the paused span so getEstimatedEndTime stays
            // consistent. For example, start at 10000, pause at 15000 and resume at 20000 moves
            // startTime to 15000.
            val pausedDuration = SystemClock.elapsedRealtime() - pauseTime
            startTime += pausedDuration
            pauseTime = 0L
        }

        _isRunning.value = true
        _isPaused.value = false

        countDownJob = scope.launch {
            var remainingTime = timeRemaining.value
            var lastTickTime = SystemClock.elapsedRealtime()

            while (remainingTime > 0 && _isRunning.value) {
                delay(tickInterval)

                if (_isRunning.value) {
                    val currentTime = SystemClock.elapsedRealtime()
                    val deltaTime = currentTime - lastTickTime

                    // 更新剩余时间
                    remainingTime = max(0L, _timeRemaining.value - deltaTime)
                    _timeRemaining.value = remainingTime

                    // 更新已过时间
                    _elapsedTime.value = totalDuration - remainingTime

                    // 计算进度
                    val progress = if (totalDuration > 0) {
                        // For example, with a total of 60000 and 15000 remaining, the progress is
                        // 0.75.
                        1f - (remainingTime.toFloat() / totalDuration.toFloat())
                    } else {
                        0f
                    }

                    // 回调tick - 传递剩余时间和进度
                    onTick?.invoke(remainingTime, progress.coerceIn(0f, 1f))
                    lastTickTime = currentTime
                }
            }

            if (remainingTime <= 0) {
                _timeRemaining.value = 0L
                _isRunning.value = false
                _isPaused.value = false
                onFinish?.invoke()
            }
        }
    }

    /**
     * 暂停计时
     */
    fun pauseCountDown() {
        if (!_isRunning.value) return

        _isRunning.value = false
        _isPaused.value = true
        // A nonzero pauseTime marks a pause that resumeCountDown must account for.
        pauseTime = SystemClock.elapsedRealtime()

        // 取消协程但保持状态
        countDownJob?.cancel()
    }

    /**
     * 停止计时器并重置状态
     */
    fun stopCountDown() {
        countDownJob?.cancel()
        // This is cleared to null so a later pause or stop has nothing to cancel.
        countDownJob = null

        _isRunning.value = false
        _isPaused.value = false
        _timeRemaining.value = 0L
        _elapsedTime.value = 0L

        startTime = 0L
        pauseTime = 0L
        // totalDuration is zeroed, so getProgress returns 0 until the next start.
        totalDuration = 0L
    }

    /**
     * 重置计时器并重新开始计时
     * @param newDuration 新的时长，如果为null则使用原来的时长
     */
    fun resetCountDown(
        newDuration: Long? = null,
        tickInterval: Long = DEFAULT_TICK_INTERVAL,
        onTick: ((remainingTime: Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        // The duration is captured before stopCountDown zeroes totalDuration. Without this step, a
        // null newDuration would always give 0.
        val previousDuration = totalDuration
        // 停止当前计时器
        stopCountDown()

        // 设置新的时长
        val durationToUse = newDuration ?: previousDuration
        // A duration of 0 still starts, and it finishes at once with onFinish. This method always
        // uses the GlobalScope variant.
        if (durationToUse >= 0) {
            startCountDownGlobal(durationToUse, tickInterval, onTick, onFinish)
        }
    }

    /**
     * 添加时间
     * @param millis 额外的时间（毫秒）
     */
    fun addTime(millis: Long) {
        if (millis <= 0) return

        val newRemainingTime = _timeRemaining.value + millis
        // This raises totalDuration only when the new remaining time exceeds it. For example, with
        // a total of 60000 and 58000 left, adding 5000 gives 63000 for both. With 10000 left, the
        // total stays at 60000.
        _timeRemaining.value = newRemainingTime

        // 更新总时长
        totalDuration = max(totalDuration, newRemainingTime)
    }

    /**
     * 减少时间
     * @param millis 要减少的时间（毫秒）
     */
    fun subtractTime(millis: Long) {
        if (millis <= 0) return

        val newRemainingTime = max(0L, _timeRemaining.value - millis)
        _timeRemaining.value = newRemainingTime

        if (newRemainingTime <= 0) {
            // Reaching zero this way cancels the job through stopCountDown, so onFinish is not
            // invoked.
            stopCountDown()
        }
    }

    /**
     * 获取进度百分比 (0.0f - 1.0f)
     */
    fun getProgress(): Float {
        // The result is clamped, because addTime can leave the remaining time above an older total
        // only until totalDuration catches up.
        return if (totalDuration > 0) {
            val progress = 1f - (_timeRemaining.value.toFloat() / totalDuration.toFloat())
            progress.coerceIn(0f, 1f)
        } else {
            0f
        }
    }

    /**
     * 获取剩余时间
     */
    fun getRemainingTime(): Long = _timeRemaining.value

    /**
     * 获取预计结束时间
     */
    fun getEstimatedEndTime(): Date? {
        // Returns null while paused, since the pause sets the running flag to false.
        if (!_isRunning.value || _timeRemaining.value <= 0) return null

        // startTime 基于开机时间，需换算为系统时间
        val endTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime() + startTime + totalDuration
        return Date(endTimeMillis)
    }

    /**
     * 检查是否即将结束（剩余时间少于指定阈值）
     */
    fun isAboutToFinish(thresholdMillis: Long = 10000L): Boolean {
        // The range starts at 1, so a finished timer with 0 remaining returns false.
        return timeRemaining.value in 1..thresholdMillis
    }

    /**
     * 检查计时器是否正在倒计时
     */
    fun isCountingDown(): Boolean = isRunning.value && timeRemaining.value > 0

    companion object {
        /**
         * The default tick is one update per second, in milliseconds.
         */
        private const val DEFAULT_TICK_INTERVAL = 1000L
    }
}
