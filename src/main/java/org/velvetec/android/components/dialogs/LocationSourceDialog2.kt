/*
 * Lets the user pick an altitude source (GPS, DEM or barometer) from three rows. The choice is
 * saved to AppPreferences, a running RecordingService is asked to refresh track altitudes, and the
 * optional listener is told before the dialog closes. onCreate binds the rows, makes this dialog
 * their click handler and preselects the stored source. setSource keeps the selected field and the
 * checked row in step.
 */
package org.velvetec.android.components.dialogs

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.AltitudeSourcesBinding
import app.export.AppPreferences
import app.export.AppUtils
import app.extensions.showShortToast
import org.velvetec.android.R
import org.velvetec.android.services.RecordingService

class LocationSourceDialog2(
    context: Context,
    private val listener: OnSourceSelectedListener?
) : BaseDialog<BaseDialog.DismissListener>(context, null), View.OnClickListener {

    companion object Factory {

        fun create(context: Context, listener: OnSourceSelectedListener?): LocationSourceDialog2 {
            return LocationSourceDialog2(context, listener)
        }

        fun show(context: Context, listener: OnSourceSelectedListener?) {
            create(context, listener).show()
        }
    }

    /**
     * Each source pairs the string stored in preferences with the resource of its label.
     */
    enum class LocationSource(
        val preferenceValue: String,
        val preferenceLabelRes: Int
    ) {
        GPS("gps", R.string.pref_altitude_source_gps),
        DEM("dem", R.string.pref_altitude_source_dem),
        BAR("bar", R.string.pref_altitude_source_bar);

        companion object {
            /**
             * Any other value, including null or an empty string, maps to GPS. For example, "xyz"
             * gives GPS, so a stored value always reads back as some source.
             */
            fun fromPreferenceValue(value: String?): LocationSource {
                return when (value) {
                    DEM.preferenceValue -> DEM
                    BAR.preferenceValue -> BAR
                    else -> GPS
                }
            }
        }
    }

    fun interface OnSourceSelectedListener {
        fun onSourceSelected(source: LocationSource)
    }

    /**
     * Holds GPS until onCreate loads the stored source.
     */
    private var selected: LocationSource = LocationSource.GPS
    private lateinit var binding: AltitudeSourcesBinding

    private fun setSource(source: LocationSource) {
        selected = source
        refreshSelection()
    }

    private fun refreshSelection() {
        // If the views are not inflated yet, only the field changes. The rows are checked later,
        // once onCreate calls setSource again.
        if (!this::binding.isInitialized) return

        // All three rows are cleared before one is checked, so at most one row stays checked.
        binding.source3.setChecked(false)
        binding.source2.setChecked(false)
        binding.source1.setChecked(false)

        // Row numbering runs opposite to the enum order: source3 is GPS and source1 is BAR.
        // onClick must use the same mapping.
        when (selected) {
            LocationSource.GPS -> binding.source3.setChecked(true)
            LocationSource.DEM -> binding.source2.setChecked(true)
            LocationSource.BAR -> binding.source1.setChecked(true)
        }
    }

    override fun onClick(v: View?) {
        // Barometer is accepted only if the device reports a pressure sensor. Otherwise a toast is
        // shown and the method returns, leaving the dialog open and the preference unchanged.
        if (v == binding.source1) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)

            if (sensor == null) {
                (context).showShortToast(R.string.altitude_source_bar_unavailable)
                return
            }
        }

        // Any view other than the three rows falls back to GPS.
        val updatedSource = when (v) {
            binding.source3 -> LocationSource.GPS
            binding.source2 -> LocationSource.DEM
            binding.source1 -> LocationSource.BAR
            else -> LocationSource.GPS
        }

        setSource(updatedSource)
        // The preference is written before the service is sent the refresh action and before the
        // listener is told.
        AppPreferences.setAltitudeSource(context, selected)

        // The refresh action is sent only when the service already runs, because
        // startForegroundService would otherwise start it.
        if (AppUtils.isServiceRunning(context, RecordingService::class.java)) {
            val intent = Intent(context, RecordingService::class.java)
            intent.action = "ACTION_REFRESH_TRACK_ALTITUDES"
            ContextCompat.startForegroundService(context, intent)
        }

        this.listener?.onSourceSelected(selected)
        // The dialog closes only after the listener has received the choice.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AltitudeSourcesBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // One white tint is applied to all three icons.
        val tintColor = ContextCompat.getColor(context, R.color.colorWhite)
        binding.source3.bindContent(
            R.drawable.ic_compass,
            tintColor,
            R.string.altitude_source_gps_label,
            R.string.altitude_source_gps_description
        )
        binding.source2.bindContent(
            R.drawable.ic_route_location,
            tintColor,
            R.string.altitude_source_dem_label,
            R.string.altitude_source_dem_description
        )
        binding.source1.bindContent(
            R.drawable.ic_eye,
            tintColor,
            R.string.altitude_source_bar_label,
            R.string.altitude_source_bar_description
        )
        // All three rows share this dialog's onClick, which tells them apart by view identity.
        binding.source3.setOnClickListener(this)
        binding.source2.setOnClickListener(this)
        binding.source1.setOnClickListener(this)
        // The stored source is applied after the views exist, so the matching row shows as
        // checked.
        setSource(AppPreferences.getAltitudeSource(context))
    }
}
