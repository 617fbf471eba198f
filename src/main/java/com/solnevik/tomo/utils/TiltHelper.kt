/*
 * Registers itself as the accelerometer listener between start and stop. It turns each reading's x
 * and y gravity into a sideways lean angle and passes it to onTilt.
 */
package com.solnevik.tomo.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Reports how far the phone leans sideways, in degrees (0 upright, 90 lying on its side), from the
 * accelerometer's gravity reading; [onTilt] gets each reading between [start] and [stop].
 */
class TiltHelper(context: Context) : SensorEventListener {

    var onTilt: ((Float) -> Unit)? = null

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun start() {
        // On a device without an accelerometer nothing is registered, and onTilt is never called.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y) = event.values
        // atan2(|x|, y) gives 0° when upright (x 0, y 9.8), 90° on either side (|x| 9.8, y 0) and
        // up to 180° upside down. abs makes a left lean and a right lean give the same angle.
        onTilt?.invoke(Math.toDegrees(atan2(abs(x), y).toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
