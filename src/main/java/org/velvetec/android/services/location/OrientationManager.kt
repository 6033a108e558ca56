/*
 * Derives a compass heading from the rotation vector sensor and tells the listener when it moves
 * by more than one degree. start registers the sensor listener at UI rate and stop removes it.
 * heading keeps the last reported value.
 */
package org.velvetec.android.services.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class OrientationManager {
    interface RotationListener {
        fun onHeadingChanged(heading: Double) {}
    }

    var listener: RotationListener? = null

    /**
     * Last value passed to the listener, in degrees from 0 up to but not including 360.
     */
    var heading: Double = 0.0

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                val orientation = SensorManager.getOrientation(rotationMatrix, orientationAngles)
                val fullCircle = 360.0
                // Azimuth in radians from -π to π, shifted into 0–360: -90° becomes 270°.
                val newHeading = (Math.toDegrees(orientation[0].toDouble()) + fullCircle) % fullCircle
                // Plain difference without wrap-around, so going from 359.5 to 0.2 counts as a
                // 359.3 degree change and is reported.
                val headingOffset = newHeading - heading
                if ((if(headingOffset < 0) headingOffset*-1 else headingOffset) > 1) { // Rotation has to be greater than 1 degree
                    heading = newHeading
                    listener?.onHeadingChanged(newHeading)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }

    /**
     * Reused by every sensor event instead of allocating new arrays.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    fun start(context: Context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop(context: Context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorListener)
    }

}
