/*
 * Turns accelerometer readings into smoothed, gravity-free acceleration and reports it together
 * with a stillness flag. start registers the helper for game-rate accelerometer events and clears
 * the history. Each event then passes through a low-pass gravity estimate, gravity subtraction, a
 * five-sample moving average, a dead zone and a stillness counter before reaching
 * onSensorChangedListener. The gravity, history and counter state carries over between events
 * until start or resetFilters clears it, and stop unregisters the listener.
 */
package com.solnevik.tomo.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class SensorManagerHelper(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    
    // 低通滤波相关变量
    private var gravity = FloatArray(3)
    /**
     * Latest gravity-removed reading; resetFilters swaps in a new array rather than zeroing this
     * one.
     */
    var linearAcceleration = FloatArray(3)
    /**
     * Weight kept from the previous gravity estimate, so each event moves it 20% toward the raw
     * reading, e.g. 0 followed by a reading of 9.8 gives 1.96.
     */
    private val alpha = 0.8f
    private val noiseThreshold = 0.03f // 噪声死区阈值
    
    // 历史数据缓存，用于平均值滤波
    private val historySize = 5
    private val accelHistoryX = FloatArray(historySize)
    private val accelHistoryY = FloatArray(historySize)
    private val accelHistoryZ = FloatArray(historySize)
    private var historyIndex = 0
    
    // 静止状态检测
    private var stableCounter = 0
    /**
     * The stillness flag turns true only after more than 8 consecutive quiet events, that is, from
     * the ninth one on.
     */
    private val stableThreshold = 8
    
    var onSensorChangedListener: ((x: Float, y: Float, z: Float, isStable: Boolean) -> Unit)? = null

    fun start() {
        // On a device without an accelerometer nothing is registered, so the listener is never
        // called.
        accelerometer?.also { acc ->
            sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_GAME)
        }
        resetHistory()
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    private fun resetHistory() {
        accelHistoryX.fill(0f)
        accelHistoryY.fill(0f)
        accelHistoryZ.fill(0f)
        historyIndex = 0
        stableCounter = 0
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { sensorEvent ->
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // 应用低通滤波
                gravity[0] = alpha * gravity[0] + (1 - alpha) * sensorEvent.values[0]
                gravity[1] = alpha * gravity[1] + (1 - alpha) * sensorEvent.values[1]
                gravity[2] = alpha * gravity[2] + (1 - alpha) * sensorEvent.values[2]

                // 计算线性加速度
                linearAcceleration[0] = sensorEvent.values[0] - gravity[0]
                linearAcceleration[1] = sensorEvent.values[1] - gravity[1]
                linearAcceleration[2] = sensorEvent.values[2] - gravity[2]
                
                // 更新历史数据
                accelHistoryX[historyIndex] = linearAcceleration[0]
                accelHistoryY[historyIndex] = linearAcceleration[1]
                accelHistoryZ[historyIndex] = linearAcceleration[2]
                // Ring-buffer index; the average always spans all five slots, so the first four
                // events after a reset are diluted by the zeroed entries.
                historyIndex = (historyIndex + 1) % historySize
                
                // 计算平均值
                val avgX = accelHistoryX.average().toFloat()
                val avgY = accelHistoryY.average().toFloat()
                val avgZ = accelHistoryZ.average().toFloat()
                
                // 应用死区
                val filteredX = applyDeadZone(avgX, noiseThreshold)
                val filteredY = applyDeadZone(avgY, noiseThreshold)
                val filteredZ = applyDeadZone(avgZ, noiseThreshold)
                
                // 检测静止状态
                val isStable = detectStableState(filteredX, filteredY, filteredZ)
                
                // 通知监听器
                onSensorChangedListener?.invoke(filteredX, filteredY, filteredZ, isStable)
            }
        }
    }

    private fun applyDeadZone(value: Float, threshold: Float): Float {
        return if (abs(value) < threshold) 0f else value
    }

    private fun detectStableState(x: Float, y: Float, z: Float): Boolean {
        val totalForce = abs(x) + abs(y) + abs(z)
        // An event counts as quiet when the summed magnitude of the three filtered axes is below
        // 0.06; any louder event resets the count.
        return if (totalForce < noiseThreshold * 2) {
            stableCounter++
            stableCounter > stableThreshold
        } else {
            stableCounter = 0
            false
        }
    }

    fun resetFilters() {
        // Unlike start, this also discards the gravity estimate, which then rebuilds from zero
        // over the following events.
        gravity = FloatArray(3)
        linearAcceleration = FloatArray(3)
        resetHistory()
    }
}
