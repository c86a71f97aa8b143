/*
 * Turns accelerometer readings into shake callbacks. start registers the detector, and each
 * reading then reaches onSensorChanged. onSensorChanged keeps a half-second window of samples,
 * each marked strong or weak. It calls the listener once at least four samples are in the window
 * and three quarters of them are strong. stop unregisters the detector and forgets the window.
 */
package com.ixvoza.lib.seclibng.managers.bug_report.invocation_events

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Hears a shake on the accelerometer: most samples in the last half second are stronger than
 * the sensitivity's threshold (in m/s², gravity included).
 */
class ShakeDetector(private val listener: Listener) : SensorEventListener {

    interface Listener {
        fun hearShake()
    }

    /**
     * At rest the magnitude is about gravity, 9.8 m/s², which is below every threshold, so only
     * added motion counts.
     */
    enum class Sensitivity(val threshold: Float) { LIGHT(11f), MEDIUM(13f), HARD(15f) }

    private var sensorManager: SensorManager? = null
    private var threshold = Sensitivity.MEDIUM.threshold
    private val samples = ArrayDeque<Pair<Long, Boolean>>()

    /** Returns false when the device has no accelerometer. */
    fun start(sensorManager: SensorManager, sensitivity: Sensitivity): Boolean {
        // A second start while running keeps the first sensitivity; stop must come first to change
        // it.
        if (this.sensorManager != null) return true
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        threshold = sensitivity.threshold
        this.sensorManager = sensorManager
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        return true
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        samples.clear()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val now = event.timestamp
        samples.addLast(now to (sqrt(x * x + y * y + z * z) > threshold))
        // The window follows the sensor's nanosecond timestamps, not the wall clock.
        while (samples.isNotEmpty() && now - samples.first().first > WINDOW_NS) samples.removeFirst()
        val strong = samples.count { it.second }
        // This is the integer form of "at least 75% strong": 8 samples with 6 strong gives 24 ≥ 24
        // and fires, while 5 strong gives 20 < 24 and does not. Clearing makes the next shake need
        // four fresh samples.
        if (samples.size >= MIN_SAMPLES && strong * 4 >= samples.size * 3) {
            samples.clear()
            listener.hearShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val WINDOW_NS = 500_000_000L
        const val MIN_SAMPLES = 4
    }
}
