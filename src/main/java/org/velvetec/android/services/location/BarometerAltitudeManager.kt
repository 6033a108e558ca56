/*
 * Turns barometric pressure into an altitude tied to a calibration point. start loads the stored
 * calibration and registers for pressure readings. The first reading after a calibration fixes an
 * offset between the standard-atmosphere altitude and the calibration's altDem. Every reading then
 * stores the corrected value in a companion field that getAltitude returns to any caller. Without
 * calibration, the raw altitude is stored.
 */
package org.velvetec.android.services.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.export.AppPreferences
import kotlin.math.roundToInt
import app.logging.Logger

class BarometerAltitudeManager(private val context: Context) : SensorEventListener {

    private var referenceAltitude: Int? = null // Reference altitude
    /**
     * Added to each raw altitude; null means it is to be computed on the next reading, which
     * resetReference arranges.
     */
    private var altitudeOffset: Int? = null
    private var calibrationData: CalibrationData? = null
    private val sensorManager : SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var pressureSensor : Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)

    fun start() {
        setCalibrationData(AppPreferences.getBarometerCalibrationData(context))
        sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL )
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    private fun resetReference(calibration: CalibrationData) {
        referenceAltitude = calibration.altDem
        Logger.log("Visolog - BarometerAltitudeManager.updateAltRef: RESET altRef to $referenceAltitude")
        altitudeOffset = null
    }

    /**
     * A null value clears the stored data but leaves the previous reference and offset in force.
     */
    fun setCalibrationData(value: CalibrationData?) {
        calibrationData = value
        if (value != null) {
            resetReference(value)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val millibarsOfPressure = event?.values?.get(0)
        if (millibarsOfPressure != null) {
            val altitude = SensorManager.getAltitude(
                SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
                millibarsOfPressure
            ).roundToInt()

            if (altitudeOffset == null) {
                // Compute difference with reference point
                val altRef = referenceAltitude
                if (altRef != null) {
                    // E.g. altDem 250 and a first reading of 180 m give an offset of 70, so a
                    // later 185 m reading is reported as 255.
                    altitudeOffset = altRef - altitude
                    Logger.log("Visolog - BarometerAltitudeManager.onSensorChanged: SET altRefDiff to $altitudeOffset")
                }
            }

            currentAltitude = altitude + (altitudeOffset?:0)

        } else {
            Logger.log("Visolog - BarometerAltitudeManager.onSensorChanged: millibarsOfPressure is null, ignore...")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    companion object {
        /**
         * Shared by every instance and kept after stop, so getAltitude returns the last value
         * written.
         */
        private var currentAltitude: Int = 0
        fun getAltitude(): Int {
            return currentAltitude
        }
    }

    data class CalibrationData(val time: Long, val altGps: Int, val altDem: Int, val lat: Double, val lng: Double)
}
