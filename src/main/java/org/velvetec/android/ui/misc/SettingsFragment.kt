/*
 * Builds the settings screen from an XML preference resource and connects each preference, looked
 * up by key, to stored values in AppPreferences, to dialogs, to navigation and to the recording
 * service. Nearly all setup happens once in onCreatePreferences. That method starts an
 * asynchronous map-layer load, and the default-layer list is filled only after the fragment is
 * started. It can also open or scroll to a preference named in the fragment arguments.
 * updateAltitudeSource and updateBarCalibrationSummary refresh titles and summaries, either from
 * stored values or from values a change listener passes before they are persisted. onResume
 * refreshes the cache directory summary, and notification permission requests go through
 * permissionLauncher, whose result reaches onPermissionResult.
 */
package org.velvetec.android.ui.misc

import app.chart.CoordinateDisplay
import app.chart.StorageHelper
import app.extensions.navigateTo
import app.export.AppPreferences
import app.export.AppUtils
import app.export.ClubUrls
import app.export.IntentHelper
import app.export.RemoteConfigHelper
import app.export.TopoTilesCounterHelper
import app.export.UnitFormatter
import app.export.UserSession
import app.extensions.formatDateWithPattern
import app.extensions.formatDuration
import app.extensions.getArgumentsOrEmpty
import app.extensions.showClubPromotionFullFeature

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import auth.AuthHelper

import com.mapbox.mapboxsdk.storage.FileSource

import java.io.File
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import org.velvetec.android.R
import org.velvetec.android.components.dialogs.AppRestartDialog
import org.velvetec.android.components.dialogs.BatteryOptimizationDialog
import org.velvetec.android.components.dialogs.LocationAltitudeDialog
import org.velvetec.android.components.dialogs.LocationSourceDialog2
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.MapLayer
import org.velvetec.android.services.RecordingService
import org.velvetec.android.services.location.BarometerAltitudeManager
import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.activities.MainViewModel
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView

class SettingsFragment : HiltSettingsBaseFragment() {
    /**
     * Registered in a property initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires; each result is forwarded to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> onPermissionResult(isGranted) }

    /**
     * Every block looks its preference up with findPreference and ?.let, so a key that is absent
     * from the loaded resource skips that block and changes nothing else.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before any findPreference call. Passing rootKey means a nested screen opened
        // from the same resource only contains that screen's subtree, so lookups for keys outside
        // it return null.
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Scoped to the activity, so the clear_cache handler flags the error on the view model the
        // activity also holds. MapLayersViewModel below is scoped to this fragment only.
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        val mapLayersViewModel = ViewModelProvider(this).get(MapLayersViewModel::class.java)
        mapLayersViewModel.loadMapLayers { resource ->
            if (resource.isSuccess()) {
                // The load callback can arrive at any time; lifecycleScope cancels the work if the
                // fragment is destroyed, and whenStarted suspends until the fragment is at least
                // STARTED before the list is touched. A failed result or null data leaves the
                // default-layer preference as declared in XML.
                lifecycleScope.launch {
                    this@SettingsFragment.whenStarted {
                        val list = resource.data
                        if (list != null) setupMapLayerPreference(list)
                    }
                }
            }
        }

        // Ouvre la bonne page si arguments reçus
        val args = SettingsFragmentArgs.fromBundle(getArgumentsOrEmpty(this))

        // A key naming a PreferenceScreen is opened by simulating a click, and any exception
        // thrown by that click is discarded. Any other preference is scrolled into view, and an
        // unknown key does nothing.
        args.preferenceKey?.let { key ->
            findPreference<Preference>(key)?.let { preference ->
                when (preference) {
                    is PreferenceScreen -> {
                        runCatching {
                            preference.performClick()
                        }
                    }
                    else -> {
                        scrollToPreference(preference)
                    }
                }
            }
        }
        // The switch is checked only when the stored search language equals 1; every other stored
        // value shows it unchecked.
        findPreference<SwitchPreferenceCompat>("search_lang")?.let { switchPref ->
            val isFr = AppPreferences.getSearchLang(switchPref.context) == 1
            switchPref.setChecked(isFr)
        }
        // The dialog callback refreshes both summaries, because the calibration preference's click
        // behaviour depends on the chosen altitude source.
        findPreference<Preference>("screen_preference_altitude_source_altitude")?.setOnPreferenceClickListener {
            LocationSourceDialog2.show(requireContext()) { source ->
                updateAltitudeSource(source)
                updateBarCalibrationSummary()
            }

            true
        }

        findPreference<SwitchPreferenceCompat>("preference_altitude_smoothing")?.let { switchPref ->
            switchPref.setChecked(AppPreferences.isAltitudeSmoothing(switchPref.context))
            // The new value is ignored and the listener always returns true, so the change is
            // kept. When the recording service is running, it receives a refresh-altitudes action
            // through a foreground service start.
            switchPref.setOnPreferenceChangeListener { _, _ ->
                if (AppUtils.isServiceRunning(switchPref.context, RecordingService::class.java)) {
                    val intent = Intent(switchPref.context, RecordingService::class.java)
                    intent.action = "ACTION_REFRESH_TRACK_ALTITUDES"
                    ContextCompat.startForegroundService(switchPref.context, intent)
                }
                true
            }
        }

        // Shown only to test users. On change it sends the same refresh action to the running
        // recording service as the altitude smoothing switch.
        findPreference<SwitchPreferenceCompat>("preference_coordinates_smoothing")?.let { switchPref ->
            switchPref.setVisible(UserSession.INSTANCE.isTestUser)
            switchPref.setChecked(AppPreferences.isCoordinatesSmoothing(switchPref.context))
            switchPref.setOnPreferenceChangeListener { _, _ ->
                if (AppUtils.isServiceRunning(switchPref.context, RecordingService::class.java)) {
                    val intent = Intent(switchPref.context, RecordingService::class.java)
                    intent.action = "ACTION_REFRESH_TRACK_ALTITUDES"
                    ContextCompat.startForegroundService(switchPref.context, intent)
                }
                true
            }

        }

        // A click opens the calibration dialog only when the stored altitude source is BAR; any
        // other source gets a help message instead. When the dialog closes, the summary uses the
        // dialog's result, or the stored calibration if that result is null.
        findPreference<Preference>("preferences_altitude_bar_calibration")?.let { barCalibration ->
            updateBarCalibrationSummary()
            barCalibration.setOnPreferenceClickListener {
                val source = AppPreferences.getAltitudeSource(barCalibration.context)
                if (source == LocationSourceDialog2.LocationSource.BAR) {
                    LocationAltitudeDialog.FACTORY.createAndShow(requireActivity()) { dialog, _ ->
                        val barDialog = dialog as LocationAltitudeDialog
                        updateBarCalibrationSummary(barDialog.result ?: AppPreferences.getBarometerCalibrationData(barCalibration.context))
                    }
                } else {
                    MessageDialog.Factory.showDialog(
                        requireActivity(), null, null, null, null,
                        R.string.preferences_altitude_bar_calibration_title,
                        R.string.preferences_altitude_bar_calibration_help,
                        R.string.ok, null, null, null,
                    )
                }
                true
            }
        }

        // Reads the same stored geoid flag as the "preference_altitude_using_geoid_correction"
        // switch further down, but this switch sets no listener.
        findPreference<SwitchPreferenceCompat>("preference_record_using_geoid_correction")?.let { preference ->
            preference.setChecked(AppPreferences.isAltitudeUsingGeoidCorrection(preference.context))
        }

        findPreference<SwitchPreferenceCompat>("preference_map_show_reports")?.let { preference ->
            preference.setChecked(AppPreferences.isMapShowReports(preference.context))
        }

        findPreference<SwitchPreferenceCompat>("show_lines_border")?.let { preference ->
            preference.setChecked(AppPreferences.isShowLinesBorder(preference.context))
        }

        // The title is filled from fixed literal values, not read from the package at runtime.
        findPreference<Preference>("preference_advanced_versions")?.let { preference ->
            preference.setTitle(preference.context.getString(R.string.preference_advanced_versions_content, "3.14.10", "314100", "release", "Mapbox/9.7.2", "25-07-16-103932"))
        }

        // Returning true keeps the new client, and the restart dialog is shown at the same time.
        findPreference<ListPreference>("preference_advanced_location_client")?.let { preference ->
            preference.setValue(AppPreferences.getAdvancedLocationClient(preference.context))
            preference.setOnPreferenceChangeListener { _, _ ->
                AppRestartDialog.show(preference.context)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>("preference_advanced_position_map_v2")?.let { preference ->
            preference.setChecked(AppPreferences.isAdvancedPositionMapV2(preference.context))
        }

        // Forces the category visible whatever its XML visibility is.
        findPreference<PreferenceCategory>("category_advanced_bike")?.let { preference ->
            preference.setVisible(true)
        }

        findPreference<SwitchPreferenceCompat>("preference_switch_bike")?.let { preference ->
            preference.setChecked(AppPreferences.getSwitchBike(preference.context))
        }

        findPreference<Preference>("preferences_first_screen_show")?.let { preference ->
            preference.setOnPreferenceClickListener {
                navigateTo(R.id.dialog_helper, null)
                true
            }
        }

        findPreference<Preference>("preferences_advanced_data_export_hikes")?.let { preference ->
            preference.setOnPreferenceClickListener {
                navigateTo(R.id.dialog_data_export, null)
                true
            }
        }

        // The summary is built once at creation and does not update while shown. Its first line is
        // "[viewed/frequency] [counter] [flag]", followed by four lines from formatLogLine whose
        // kinds shorten to b, o, d and u.
        findPreference<Preference>("preferences_advanced_various_info")?.let { preference ->
            preference.setSummary(
                "[${AppPreferences.getNumHikeDetailsViewed(requireContext())}/${RemoteConfigHelper.INSTANCE.topoPopupShowFrequency}] [${TopoTilesCounterHelper.INSTANCE.describeCounter(preference.context)}] [${AppPreferences.isIntentionSignInOrSignUpFromInstall(preference.context)}]\n${formatLogLine(AppPreferences.getLastBillingInitShowTime(preference.context), "billing")}${formatLogLine(AppPreferences.getLastOrdersCompleteSyncTime(preference.context), "orders")}${formatLogLine(AppPreferences.getLastDeviceCompleteSyncTime(preference.context), "device")}${formatLogLine(AppPreferences.getLastUserCompleteSyncTime(preference.context), "user")}",
            )
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions this
        // preference keeps its XML visibility. On newer versions it is visible only while the
        // permission is missing. That visibility is computed here only, and the click returns
        // requestNotificationPermission's result as the handled flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            findPreference<Preference>("notifications_permission")?.let { preference ->
                preference.setVisible(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                preference.setOnPreferenceClickListener {
                    requestNotificationPermission()
                }
            }
        }

        // The slider minimum is 5, and distance is progress × 5 + 10 metres. For example, progress
        // 5 gives 35 m and progress 20 gives 110 m. The title goes through the elevation
        // formatter, so the displayed unit follows the user's unit setting.
        findPreference<SeekBarPreference>("min_update_distance")?.let { preference ->
            preference.setMin(5)
            val minStepMeters = 10
            val valueMeters = preference.getValue() * 5 + minStepMeters
            val labelTemplate = getString(R.string.pref_min_update_distance_label)
            val label = String.format(Locale.getDefault(), labelTemplate, UnitFormatter.formatElevationWithUnit(requireContext(), valueMeters.toDouble()))
            preference.setTitle(label)
            // Change listeners run before the value is persisted, so the title is rebuilt from
            // newValue rather than from getValue().
            preference.setOnPreferenceChangeListener { _, newValue ->
                val progressDistance = newValue as Int
                val valueMeters = progressDistance * 5 + minStepMeters
                val label = String.format(Locale.getDefault(), labelTemplate, UnitFormatter.formatElevationWithUnit(requireContext(), valueMeters.toDouble()))
                preference.setTitle(label)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>("preference_altitude_using_geoid_correction")?.let { preference ->
            preference.setChecked(AppPreferences.isAltitudeUsingGeoidCorrection(preference.context))
            // The new flag is passed explicitly because the stored value is not yet updated when
            // this runs; the source and altitude defaults are still read from preferences.
            preference.setOnPreferenceChangeListener { _, newValue ->
                updateAltitudeSource(useGeoid = newValue as Boolean)
                true
            }
        }

        // Called once here so the altitude_fix title and enabled state match the stored values as
        // soon as the screen opens.
        findPreference<EditTextPreference>("altitude_fix")?.let { preference ->
            updateAltitudeSource()
            preference.setOnPreferenceChangeListener { _, newValue ->
                val value = (newValue as? String)?.toDoubleOrNull() ?: 0.0
                updateAltitudeSource(altitude = value.roundToInt())
                true
            }
        }

        findPreference<SeekBarPreference>("track_line_width")?.let { preference ->
            val labelTemplate = getString(R.string.settings_map_definition)
            // Displays the stored value plus one, so a stored 0 is shown as 1.
            preference.setTitle(String.format(Locale.getDefault(), labelTemplate, preference.getValue() + 1))
            preference.setOnPreferenceChangeListener { _, newValue ->
                preference.setTitle(String.format(Locale.getDefault(), labelTemplate, (newValue as Int) + 1))
                true
            }
        }

        findPreference<SeekBarPreference>("hike_line_width")?.let { preference ->
            val labelTemplate = getString(R.string.settings_map_definition)
            // Uses the same +1 display offset and label template as track_line_width.
            preference.setTitle(String.format(Locale.getDefault(), labelTemplate, preference.getValue() + 1))
            preference.setOnPreferenceChangeListener { _, newValue ->
                preference.setTitle(String.format(Locale.getDefault(), labelTemplate, (newValue as Int) + 1))
                true
            }
        }

        // The minimum is 1 and the label shows the stored value plus 5, so a stored 1 appears as 6
        // and a stored 10 as 15.
        findPreference<SeekBarPreference>("cache_zoom_level")?.let { preference ->
            preference.setMin(1)
            val labelTemplate = getString(R.string.pref_cache_zoom_level_label)
            preference.setTitle(String.format(Locale.getDefault(), labelTemplate, preference.getValue() + 5))
            preference.setOnPreferenceChangeListener { _, newValue ->
                preference.setTitle(String.format(Locale.getDefault(), labelTemplate, (newValue as Int) + 5))
                true
            }
        }

        findPreference<Preference>("clear_cache")?.let { preference ->
            preference.setOnPreferenceClickListener {
                // Clears the cache, restarts through AuthHelper, then flags an error on the
                // activity-scoped view model, in that order.
                AuthHelper.clearCache(requireActivity())
                AuthHelper.restart(requireActivity(), true)
                mainViewModel.setHasError(true)
                true
            }
        }
        // The title shows the stored value × 10, so 7 appears as 70. For a non-club user, a value
        // above 0 opens the club promotion, the title shows 0 and the listener returns false. A
        // newValue that is not an Int counts as 0.
        findPreference<SeekBarPreference>("slope_layer_opacity")?.let { preference ->
            preference.setTitle(requireContext().getString(R.string.preference_map_slope_opacity_unit, preference.getValue() * 10))
            preference.setOnPreferenceChangeListener { _, newValue ->
                val club = AppPreferences.isClub(preference.context)
                val nValue = newValue as? Int ?: 0
                if (nValue > 0 && !club) {
                    val mainActivity = activity as? MainActivity
                    mainActivity?.showClubPromotionFullFeature(ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS)
                }
                preference.setTitle(requireContext().getString(R.string.preference_map_slope_opacity_unit, if (club) {
                    nValue * 10
                } else 0))
                // The new value is only kept for club members or when the layer is hidden
                nValue == 0 || club
            }
        }

        // Both the message and the presence of the positive button depend on the login state;
        // logged-out users only get Cancel. If buildSoftwareSettingsUrl returns null, the positive
        // button does nothing.
        findPreference<Preference>("screen_preference_units")?.setOnPreferenceClickListener {
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle(R.string.preference_units)
            dialog.setCancelable(true)
            if (AppPreferences.isLoggedIn(requireContext())) {
                dialog.setMessage(R.string.units_explanation_club)
            } else {
                dialog.setMessage(R.string.units_explanation)
            }
            if (AppPreferences.isLoggedIn(requireContext())) {
                dialog.setPositiveButton(R.string.open_club_site) { _, _ ->
                    val id = AppPreferences.getUserIdOrZero(requireContext())
                    val url = ClubUrls.Companion.buildSoftwareSettingsUrl(id)
                    if (url != null) {
                        IntentHelper.helpers.openUrl(requireContext(), url)
                    }
                }
            }
            dialog.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            dialog.show()
            true
        }

        findPreference<Preference>("battery_optimization")?.let { preference ->
            preference.setOnPreferenceClickListener {
                BatteryOptimizationDialog.show(requireContext())
                true
            }
        }

        findPreference<Preference>("cache_directories")?.let { preference ->
            preference.setOnPreferenceClickListener {
                navigateTo(R.id.dialog_cache_directories, null)
                true
            }
        }


    }

    /**
     * Each default reads the stored value, so a caller passes only the value it has just changed
     * and that value has not been persisted yet. With geoid correction on, altitude_fix is
     * disabled and shows its plain title. Otherwise the title is followed by the altitude and its
     * unit, for example " [ 12 <unit> ]".
     */
    private fun updateAltitudeSource(
        source: LocationSourceDialog2.LocationSource = AppPreferences.getAltitudeSource(context),
        useGeoid: Boolean = AppPreferences.isAltitudeUsingGeoidCorrection(context),
        altitude: Int = AppPreferences.getAltitudeFix(context).roundToInt(),
    ) {
        findPreference<Preference>("screen_preference_altitude_source_altitude")?.let { preference ->
            preference.setSummary(getString(R.string.screen_preference_altitude_source_altitude_title, requireContext().getString(source.preferenceLabelRes)))
        }
        findPreference<Preference>("altitude_fix")?.let { preference ->
            preference.setEnabled(!useGeoid)
        }

        findPreference<Preference>("altitude_fix")?.let { preference ->
            preference.setTitle(if (useGeoid) getString(R.string.pref_altitude_fix_unit) else getString(R.string.pref_altitude_fix_unit) + " [ " + altitude + " " + UnitFormatter.elevationUnit(requireContext()) + " ]" )
        }
    }

    /**
     * Done in onResume so the summary reflects changes made in the cache directories dialog once
     * the user returns. Any exception while resolving the storage location shows "-".
     */
    override fun onResume() {
        super.onResume()
        findPreference<Preference>("cache_directories")?.let { preference ->
            // Typed locals: a Java class's nested Companion hides its static Companion field in a call chain.
            val storageHelper: StorageHelper.Companion = StorageHelper.Companion
            preference.setSummary(runCatching {
                requireContext().getString(storageHelper.createStorageLocation(requireContext(), File(FileSource.getResourcesCachePath(
                        requireContext()
                ))).type.nameRes)
            }.getOrDefault("-"))
        }
    }

    /**
     * Titles become the visible entries and labels the stored values, kept in the same order as
     * layers. The list is enabled only when more than one layer exists; otherwise it stays as
     * declared in XML.
     */
    private fun setupMapLayerPreference(layers: List<MapLayer>) {
        val labels = ArrayList<CharSequence>()
        val titles = ArrayList<CharSequence>()
        for (layer in layers) {
            titles.add(layer.title)
            labels.add(layer.label)
        }
        findPreference<ListPreference>("default_map_layer_label")?.let { preference ->
            if (layers.size > 1) {
                preference.setEnabled(true)

                var currentLabel = AppPreferences.getDefaultMapLayerLabel(preference.context)
                preference.setEntryValues(labels.toTypedArray())
                preference.setEntries(titles.toTypedArray())
                // A stored label that is missing from the loaded layers falls back to "IGNTOPO"
                // for club members and to "MAPNIK" otherwise.
                if (!labels.contains(currentLabel)) {
                    currentLabel = if (AppPreferences.isClub(requireContext())) "IGNTOPO" else "MAPNIK"
                }

                preference.setValue(currentLabel)

                // A layer with a non-empty orderType requires a club member. Anyone else gets a
                // toast, the value is set to "MAPNIK" directly and the listener returns false so
                // the selected layer is not stored. A label that matches no layer is accepted.
                preference.setOnPreferenceChangeListener { _, newValue ->
                    val selectedLayer = layers.firstOrNull { it.label == newValue }
                    if (selectedLayer != null && selectedLayer.orderType.isNotEmpty() && !AppPreferences.isClub(requireContext())) {
                        Toast.makeText(requireContext(), R.string.club_feature, Toast.LENGTH_SHORT).show()
                        preference.setValue("MAPNIK")
                        false
                    } else {
                        true
                    }
                }
            }
        }
    }

    /**
     * The default argument reads the stored calibration. The summary shows calibration.time
     * divided by 1000 and passed to formatDuration, plus the coordinates formatted in the default
     * geo unit and joined with spaces. A null calibration shows the "no previous calibration"
     * text.
     */
    private fun updateBarCalibrationSummary(
        calibration : BarometerAltitudeManager.CalibrationData? = AppPreferences.getBarometerCalibrationData(context)
    ) : Preference? {
        val coordinateDisplay: CoordinateDisplay.Companion = CoordinateDisplay.Companion
        return findPreference<Preference>("preferences_altitude_bar_calibration")?.also { preference ->
            preference.setSummary(if (calibration != null) getString(R.string.pref_altitude_bar_calibration_previous_calibration, (calibration.time / 1000).formatDuration(),
                coordinateDisplay.formatAs(AppPreferences.getDefaultGeoUnit(preference.context), calibration.lat, calibration.lng).joinToString(" ")) else getString(R.string.pref_altitude_bar_calibration_no_previous_calibration))
        }
    }

    /**
     * kind must not be empty, because substring(0, 1) throws on an empty string. For example, kind
     * "billing" produces "[<date as dd/MM HH:mm:ss> b]" followed by a newline.
     */
    private fun formatLogLine(time: Long, kind: String): String {
        return "[${formatDateWithPattern(time, "dd/MM HH:mm:ss")} ${kind.substring(0, 1)}]\n"
    }

    /**
     * Receives every result from permissionLauncher; a granted permission needs no further action.
     */
    private fun onPermissionResult(granted: Boolean) {
        // A denial without rationale means the system no longer shows the request, so the app
        // settings are opened instead
        if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            IntentHelper.helpers.openAppSettings(requireContext())
        }
    }

    /**
     * Returns true when the permission is already granted or a request has been launched, and
     * false when the app settings are opened instead. The notifications click listener returns
     * this value as its handled flag.
     */
    private fun requestNotificationPermission(): Boolean {
        val context = requireContext()
        val permission = Manifest.permission.POST_NOTIFICATIONS

        return if (ContextCompat.checkSelfPermission(context, permission)
            != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(permission)) {
                // Rationale expected: open the app settings instead
                IntentHelper.helpers.openAppSettings(context)
                false
            } else {
                permissionLauncher.launch(permission)
                true // request pending
            }
        } else {
            true // already granted
        }
    }

}
