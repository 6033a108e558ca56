/*
 * Static, typed accessors over the context's default SharedPreferences, with no fields of their
 * own. Each getter reads one key with a fallback default and sometimes transforms it through
 * offsets, scaling, enum names or Gson JSON, and each setter writes the matching key. Most writes
 * use apply, which updates memory at once and persists in the background; a few use commit and
 * block until the data is written. The clear methods remove related keys as groups, and
 * clearUserSession also runs clearSyncState. Some pairs share a key across calls, such as
 * markGpsDialogIgnored with isActivateGpsDialogIgnored, and incrementHikeDetailsViewed needs
 * RemoteConfigHelper initialized first.
 */
package app.export;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.map.LocationModule;
import app.sortdialog.SortDialogs;
import app.tiles.TopoTilesStreamCounter;
import org.velvetec.android.components.dialogs.LocationSourceDialog2;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.location.BarometerAltitudeManager;
import org.velvetec.android.R;

/**
 * Holds no instance state; every method is static and takes a Context only to reach the
 * preferences file.
 */
public class AppPreferences {

    /**
     * Removing the key makes getAdvancedLocationClient fall back to its SDK- and
     * manufacturer-based default again.
     */
    public static void clearAdvancedLocationClient(Context context) {
        getPreferences(context).edit().remove("preference_advanced_location_client").apply();
    }

    /**
     * Unlike most writers here, this uses commit, so the removal is on disk before returning and
     * the boolean reports whether the write succeeded; afterwards isAdvancedPositionMapV2 reads
     * its default, true.
     */
    public static boolean clearAdvancedPositionMapV2(Context context) {
        return getPreferences(context).edit().remove("preference_advanced_position_map_v2").commit();
    }

    /**
     * Removes the paused-recording keys in one editor so they disappear together; afterwards
     * getPauseTimestamp, getCreationTimestamp and getPauseDuration all read 0.
     */
    public static void clearPauseState(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("linked_id");
        editor.remove("creation_timestamp");
        editor.remove("pause_timestamp");
        editor.remove("pause_duration");
        editor.remove("alt_ref");
        editor.apply();
    }

    /**
     * Clearing lets getSwitchBike fall back to its UserSession-based default.
     */
    public static void clearSwitchBike(Context context) {
        getPreferences(context).edit().remove("preference_switch_bike").apply();
    }

    /**
     * Resets the sync bookkeeping keys in one batch.
     */
    public static void clearSyncState(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("battery_opts");
        editor.remove("last_app_sync_time");
        editor.remove("last_user_sync_time");
        editor.apply();
    }

    /**
     * After this, getTrackingId and getTrackingUrl return null and getTrackingStartTime returns
     * -1.
     */
    public static void clearTrackingSession(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("tracking_id");
        editor.remove("tracking_url");
        editor.remove("tracking_start_time");
        editor.apply();
    }

    /**
     * Removes the identity keys together with the user's display, map and sync settings in one
     * editor, so each getter falls back to its default; for example getMinUpdateDistance becomes
     * 25 and getDefaultGeoUnit 0. Tracking session, pause state, onboarding flags and map versions
     * are left in place.
     */
    public static void clearUserSession(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("logged_in_status");
        editor.remove("u_id");
        editor.remove("u_token");
        editor.remove("show_ads");
        editor.remove("is_club");
        editor.remove("last_ign_popup_position_map_shown");
        editor.remove("sync_timestamp");
        editor.remove("start_limit");
        editor.remove("folders_sync_timestamp");
        editor.remove("min_update_distance");
        editor.remove("keep_screen_on");
        editor.remove("default_map_layer");
        editor.remove("default_map_layer_label");
        editor.remove("default_geo_unit");
        editor.remove("altitude_fix");
        editor.remove("hike_line_color");
        editor.remove("track_line_color");
        editor.remove("hike_line_width");
        editor.remove("track_line_width");
        editor.remove("default_alert_sound");
        editor.remove("search_lang");
        editor.remove("slope_layer_opacity");
        editor.remove("preference_switch_bike");
        editor.remove("last_user_complete_sync_time");
        editor.remove("last_orders_complete_sync_time");
        editor.apply();
        // Runs after the apply above as a second, separate edit, so the sync keys are removed in
        // their own batch.
        clearSyncState(context);
    }

    /**
     * The stored default 0 means the dialog was never shown, and returning Long.MAX_VALUE then
     * makes the elapsed time compare larger than any threshold. Otherwise the result is now minus
     * the stored time, assuming epoch milliseconds were saved; e.g. stored 1000 with now 61000
     * gives 60000.
     */
    public static long getBatteryOptimizationsDialogElapsed(Context context) {
        long lastTimeShown = getPreferences(context).getLong("last_battery_optimizations_dialog_show_time", 0L);

        if (lastTimeShown == 0L)
            return Long.MAX_VALUE;

        return System.currentTimeMillis() - lastTimeShown;
    }

    /**
     * Stored as text and parsed on each read. An empty string is removed and the key is reread so
     * the fallback "0" applies, giving 0.0. Any other non-numeric text makes parseDouble throw
     * NumberFormatException.
     */
    public static double getAltitudeFix(Context context) {
        String altitudeFixString = getPreferences(context).getString("altitude_fix", "0");
        if (altitudeFixString.isEmpty()) {
            removePreference(context, "altitude_fix");
            altitudeFixString = getPreferences(context).getString("altitude_fix", "0");
        }
        return Double.parseDouble(altitudeFixString);
    }

    /**
     * When the key is absent, the GPS entry's preference value is the fallback; setAltitudeSource
     * writes the same kind of value, so the two round-trip through the companion's
     * fromPreferenceValue.
     */
    public static LocationSourceDialog2.LocationSource getAltitudeSource(Context context) {
        return LocationSourceDialog2.LocationSource.Companion.fromPreferenceValue(getPreferences(context).getString("screen_preference_altitude_source_altitude", LocationSourceDialog2.LocationSource.GPS.getPreferenceValue()));
    }

    /**
     * The default depends on the device. API 31 and above yields "google" unless the device is on
     * API 34 or newer and Build.MANUFACTURER exactly equals the tested string (case-sensitive);
     * that case, like anything below API 31, yields "android". E.g. API 33 gives google, API 34
     * with that manufacturer gives android, and API 30 gives android. A stored value always takes
     * precedence over this default.
     */
    public static String getAdvancedLocationClient(Context context) {
        int version = Build.VERSION.SDK_INT;
        String defaultLocationClient;
        if (version >= 31 && (version < 34 || !Build.MANUFACTURER.equals("samsung"))) {
            defaultLocationClient = "google";
        } else {
            defaultLocationClient = "android";
        }
        return getPreferences(context).getString("preference_advanced_location_client", defaultLocationClient);
    }

    /**
     * Single point of access: every accessor goes through this, so all keys here share one
     * namespace in the default preferences file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getAndroidDevData(Context context) {
        return getPreferences(context).getString("android_dev_data", null);
    }

    /**
     * An absent key yields a new history with an empty version list instead of null. Stored text
     * is decoded with Gson into the same type that setAppVersionsHistory encodes.
     */
    public static AppVersionTracker.AppVersionsHistory getAppVersionsHistory(Context context) {
        String versionsHistoryJsonString = getPreferences(context).getString("app_versions_history", null);
        if (versionsHistoryJsonString != null) {
            return new Gson().fromJson(versionsHistoryJsonString, AppVersionTracker.AppVersionsHistory.class);
        } else {
            ArrayList<AppVersionTracker.AppVersionsHistory.AppVersion> appVersions = new ArrayList<>();
            return new AppVersionTracker.AppVersionsHistory(appVersions);
        }
    }

    /**
     * Unlike getAppVersionsHistory, an absent key returns null here, meaning no calibration has
     * been saved.
     */
    public static BarometerAltitudeManager.CalibrationData getBarometerCalibrationData(Context context) {
        String calibrationDataJsonString = getPreferences(context).getString("barometer_calibration_data", null);
        if (calibrationDataJsonString != null) {
            return new Gson().fromJson(calibrationDataJsonString, BarometerAltitudeManager.CalibrationData.class);
        } else {
            return null;
        }
    }

    /**
     * The stored int is an offset, not a zoom level: 5 is added on read, so the default 9 gives
     * zoom 14 and a stored 0 gives 5.
     */
    public static int getCacheZoomLevel(Context context) {
        return getPreferences(context).getInt("cache_zoom_level", 9) + 5;
    }

    public static long getCreationTimestamp(Context context) {
        return getPreferences(context).getLong("creation_timestamp", 0L);
    }

    /**
     * The index is stored as a string and parsed on read; an absent key gives 2. Text that is not
     * an integer makes parseInt throw NumberFormatException.
     */
    public static int getDefaultAlertSound(Context context) {
        String defaultAlertSound = getPreferences(context).getString("default_alert_sound", "2");
        return Integer.parseInt(defaultAlertSound != null ? defaultAlertSound : "2");
    }

    public static String getDefaultMapLayerLabel(Context context) {
        return getPreferences(context).getString("default_map_layer_label", "IGNTOPO");
    }

    /**
     * Same string-backed pattern as getDefaultAlertSound, with an absent key giving 0.
     */
    public static int getDefaultGeoUnit(Context context) {
        String defaultGeoUnit = getPreferences(context).getString("default_geo_unit", "0");
        return Integer.parseInt(defaultGeoUnit != null ? defaultGeoUnit : "0");
    }

    public static String getFirebaseMessagingToken(Context context) {
        return getPreferences(context).getString("firebase_messaging_token", null);
    }

    /**
     * With no explicit choice stored, the default is taken from UserSession at call time, so the
     * result can change with the current user until setSwitchBike writes a value.
     */
    public static boolean getSwitchBike(Context context) {
        return getPreferences(context).getBoolean("preference_switch_bike", UserSession.INSTANCE.isStaffUser());
    }

    /**
     * -1 means no time was ever recorded; otherwise the value is the int written by
     * setLastIgnPopupPositionMapShown.
     */
    public static int getLastIgnPopupPositionMapShown(Context context) {
        return getPreferences(context).getInt("last_ign_popup_position_map_shown", -1);
    }

    /** Version of the map settings; 0 before the first migration. */
    public static int getNewMapVersion(Context context) {
        return getPreferences(context).getInt("new_map_version", 0);
    }

    public static void setNewMapVersion(Context context, int version) {
        getPreferences(context).edit().putInt("new_map_version", version).apply();
    }

    public static long getLastBillingInitShowTime(Context context) {
        return getPreferences(context).getLong("last_billing_init_show_time", 0);
    }

    public static long getLastCachedReportsDeletionTime(Context context) {
        return getPreferences(context).getLong("last_cached_reports_deletion_time", 0L);
    }

    /**
     * When nothing is stored, Gson.fromJson receives null and returns null, so the result stays
     * null until setLastCameraPosition has run.
     */
    public static CameraPosition getLastCameraPosition(Context context) {
        String positionJsonString = getPreferences(context).getString("last_camera_position", null);
        return new Gson().fromJson(positionJsonString, CameraPosition.class);
    }

    public static long getLastOfflineMapsSizeLimitCheckTime(Context context) {
        return getPreferences(context).getLong("last_offline_maps_size_limit_check_time", 0L);
    }

    public static long getLastAppUpdateTime(Context context) {
        return getPreferences(context).getLong("last_app_update_time", 0L);
    }

    public static long getLastDeviceCompleteSyncTime(Context context) {
        return getPreferences(context).getLong("last_device_complete_sync_time", 0L);
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name no longer matches a SortOrder
     * constant; an absent key gives DECREASING.
     */
    public static SortDialogs.SortOrder getHikesFolderOrderBy(Context context) {
        String orderByValue = getPreferences(context).getString("hikesFolderOrderBy", SortDialogs.SortOrder.DECREASING.name());
        return SortDialogs.SortOrder.valueOf(orderByValue);
    }

    /**
     * Same rule as getHikesFolderOrderBy: an unknown stored name throws, and an absent key gives
     * CREATED_DATE.
     */
    public static SortDialogs.SortField getHikesFolderSortBy(Context context) {
        String sortByValue = getPreferences(context).getString("hikesFolderSortBy", SortDialogs.SortField.CREATED_DATE.name());
        return SortDialogs.SortField.valueOf(sortByValue);
    }

    /**
     * An int timestamp where -1 means never synced; setFoldersSyncTimestamp writes it with commit.
     */
    public static int getFoldersSyncTimestamp(Context context) {
        return getPreferences(context).getInt("folders_sync_timestamp", -1);
    }

    /**
     * Each set entry is one JSON-encoded counter. Null strings, and entries Gson decodes to null
     * such as the text null, are skipped. The result is a new HashSet, so callers may change it
     * without touching the set held by SharedPreferences.
     */
    public static Set<TopoTilesStreamCounter> getTopoTilesStreamCounters(Context context) {
        Set<String> counterJsonStrings = getPreferences(context).getStringSet("topo_tiles_stream_counters", new HashSet<>());
        Set<TopoTilesStreamCounter> counters = new HashSet<>();
        if (counterJsonStrings != null) {
            Gson gson = new Gson();
            for (String jsonCounter : counterJsonStrings) {
                if (jsonCounter == null) continue;
                TopoTilesStreamCounter counter = gson.fromJson(jsonCounter, TopoTilesStreamCounter.class);
                if (counter != null) {
                    counters.add(counter);
                }
            }
        }
        return counters;
    }

    public static String getMapStoragePath(Context context) {
        return getPreferences(context).getString("map_storage_path", null);
    }

    public static String getTrackingId(Context context) {
        return getPreferences(context).getString("tracking_id", null);
    }

    /**
     * -1 means no start time is stored.
     */
    public static long getTrackingStartTime(Context context) {
        return getPreferences(context).getLong("tracking_start_time", -1L);
    }

    /**
     * When unset, the default is resolved from the color resource through ContextCompat on each
     * call; getTrackLineColor follows the same pattern.
     */
    public static int getHikeLineColor(Context context) {
        int lineColor = getPreferences(context).getInt("hike_line_color", ContextCompat.getColor(context, R.color.hike_line));
        return lineColor;
    }

    /**
     * Width is stored as an offset and 1 is added on read, so the default 3 yields 4.0 and a
     * stored 0 yields 1.0; getTrackLineWidth uses the same rule.
     */
    public static float getHikeLineWidth(Context context) {
        return 1.0f + (float) getPreferences(context).getInt("hike_line_width", 3);
    }

    public static int getTrackLineColor(Context context) {
        int highlightLineColor = getPreferences(context).getInt("track_line_color", ContextCompat.getColor(context, R.color.track_line));
        return highlightLineColor;
    }

    public static String getTrackingUrl(Context context) {
        return getPreferences(context).getString("tracking_url", null);
    }

    public static float getTrackLineWidth(Context context) {
        return 1.0f + (float) getPreferences(context).getInt("track_line_width", 3);
    }

    /**
     * Matches the stored name against each RenderMode constant instead of calling valueOf, so an
     * unknown value falls back to GPS_TRACK_NORTH rather than throwing as getHikesFolderOrderBy
     * would.
     */
    public static LocationModule.RenderMode getMapOrientationState(Context context) {
        String value = getPreferences(context).getString("map_orientation_state", LocationModule.RenderMode.GPS_TRACK_NORTH.name());
        for (LocationModule.RenderMode it : LocationModule.RenderMode.values()) {
            if (it.name().equals(value)) {
                return it;
            }
        }
        return LocationModule.RenderMode.GPS_TRACK_NORTH;
    }

    /**
     * Returns null when no user id is stored, while getUserIdOrZero returns the string "0" in that
     * case.
     */
    public static String getUserId(Context context) {
        return getPreferences(context).getString("u_id", null);
    }

    public static String getUserIdOrZero(Context context) {
        return getPreferences(context).getString("u_id", "0");
    }

    public static long getLastOrdersCompleteSyncTime(Context context) {
        return getPreferences(context).getLong("last_orders_complete_sync_time", 0L);
    }

    public static long getLastUserCompleteSyncTime(Context context) {
        return getPreferences(context).getLong("last_user_complete_sync_time", 0L);
    }

    public static int getPauseDuration(Context context) {
        return getPreferences(context).getInt("pause_duration", 0);
    }

    public static long getPauseTimestamp(Context context) {
        return getPreferences(context).getLong("pause_timestamp", 0L);
    }

    public static int getNewMapScreensVersion(Context context) {
        return getPreferences(context).getInt("new_map_screens_version", 0);
    }

    /**
     * Defaults to 1, which is the value the first incrementHikeDetailsViewed call starts from.
     */
    public static int getNumHikeDetailsViewed(Context context) {
        return getPreferences(context).getInt("num_hike_details_viewed", 1);
    }

    /**
     * The preference is a boolean, but the result is an int flag: true (the default) maps to 1 and
     * false maps to 0.
     */
    public static int getSearchLang(Context context) {
        return getPreferences(context).getBoolean("search_lang", true) ? 1 : 0;
    }

    public static boolean isBikeModeDialogShown(Context context) {
        return getPreferences(context).getBoolean("preference_bike_mode_dialog_shown", false);
    }

    public static boolean isAltitudeSmoothing(Context context) {
        return getPreferences(context).getBoolean("preference_altitude_smoothing", true);
    }

    public static boolean isClub(Context context) {
        return getPreferences(context).getBoolean("is_club", false);
    }

    public static boolean isCoordinatesSmoothing(Context context) {
        return getPreferences(context).getBoolean("preference_coordinates_smoothing", true);
    }

    public static boolean isEvaluated(Context context) {
        return getPreferences(context).getBoolean("evaluated", false);
    }

    public static boolean isHasAlreadyDownloadedMap(Context context) {
        return getPreferences(context).getBoolean("has_already_downloaded_map", false);
    }

    public static boolean isIntentionSignInOrSignUpFromInstall(Context context) {
        return getPreferences(context).getBoolean("is_intention_sign_in_or_sign_up_from_install", false);
    }

    public static boolean isKeepScreenOn(Context context) {
        return getPreferences(context).getBoolean("keep_screen_on", false);
    }

    public static boolean isLoggedIn(Context context) {
        return getPreferences(context).getBoolean("logged_in_status", false);
    }

    public static boolean isMapShowReports(Context context) {
        return getPreferences(context).getBoolean("preference_map_show_reports", true);
    }

    public static boolean isAdvancedPositionMapV2(Context context) {
        return getPreferences(context).getBoolean("preference_advanced_position_map_v2", true);
    }

    public static boolean isAltitudeUsingGeoidCorrection(Context context) {
        return getPreferences(context).getBoolean("preference_altitude_using_geoid_correction", false);
    }

    public static boolean isOnboardingPassed(Context context) {
        return getPreferences(context).getBoolean("onboarding_passed", false);
    }

    public static boolean isPlannerTutorialPassed(Context context) {
        return getPreferences(context).getBoolean("planner_tutorial_passed", false);
    }

    /**
     * True only within one hour (3,600,000 ms) after markGpsDialogIgnored stored the current time.
     * With nothing stored the ignore time is 0, so the difference equals the full epoch time and
     * the result is false.
     */
    public static boolean isActivateGpsDialogIgnored(Context context) {
        long ignoreTime = getPreferences(context).getLong("activate_gps_dialog_ignore_time", 0L);
        long currentTime = System.currentTimeMillis();
        return currentTime - ignoreTime < 3600000L;
    }

    public static boolean isShowLinesBorder(Context context) {
        return getPreferences(context).getBoolean("show_lines_border", true);
    }

    public static boolean isTrackingAutoAskAtRecording(Context context) {
        return getPreferences(context).getBoolean("tracking_auto_ask_at_recording", true);
    }

    /**
     * The stored value is a step index: distance = index * 5 + 10, so the default 3 gives 25, 0
     * gives 10 and 6 gives 40.
     */
    public static int getMinUpdateDistance(Context context) {
        return getPreferences(context).getInt("min_update_distance", 3) * 5 + 10;
    }

    /**
     * The stored int is widened to float without scaling, so the default is 0.0 and a stored 40
     * gives 40.0.
     */
    public static float getSlopeLayerOpacity(Context context) {
        return getPreferences(context).getInt("slope_layer_opacity", 0);
    }

    public static long getSyncTimestamp(Context context) {
        return getPreferences(context).getLong("sync_timestamp", 0L);
    }

    /**
     * Advances a counter that cycles from 1 to the remote-config frequency f, computed as the
     * stored value modulo f plus 1. With f = 3, stored 1 gives 2, 2 gives 3 and 3 gives 1. A
     * frequency of 0 returns 0 before the modulo, so there is no division by zero, and leaves the
     * stored count untouched. RemoteConfigHelper.initialize must have run first, because the
     * frequency getter reads the config it sets.
     */
    public static int incrementHikeDetailsViewed(Context context) {
        if (RemoteConfigHelper.INSTANCE.getTopoPopupShowFrequency() == 0) {
            return 0;
        }
        int count = getNumHikeDetailsViewed(context) % RemoteConfigHelper.INSTANCE.getTopoPopupShowFrequency() + 1;
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("num_hike_details_viewed", count);
        editor.apply();
        return count;
    }

    /**
     * Starts the one-hour window checked by isActivateGpsDialogIgnored from the current time.
     */
    public static void markGpsDialogIgnored(Context context) {
        getPreferences(context).edit().putLong("activate_gps_dialog_ignore_time", System.currentTimeMillis()).apply();
    }

    /**
     * Generic removal by raw key; getAltitudeFix uses it to drop an empty value.
     */
    public static void removePreference(Context context, String preference) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(preference);
        editor.apply();
    }

    /**
     * The id is stored as text via String.valueOf, matching getUserId's String type. Because apply
     * updates memory at once, the in-memory preferences already show the login when
     * UserSession.setUser runs.
     */
    public static void saveLoggedInUser(Context context, User user) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("logged_in_status", true);
        editor.putString("u_id", String.valueOf(user.getU_id()));
        editor.putString("u_token", user.U_token);
        editor.apply();
        UserSession.INSTANCE.setUser(user);
    }

    public static void setAltitudeSource(Context context, LocationSourceDialog2.LocationSource altitudeSource) {
        getPreferences(context)
                .edit()
                .putString("screen_preference_altitude_source_altitude", altitudeSource.getPreferenceValue())
                .apply();
    }

    public static void setAndroidDevData(Context context, String value) {
        getPreferences(context).edit().putString("android_dev_data", value).apply();
    }

    public static void setAppVersionsHistory(Context context, AppVersionTracker.AppVersionsHistory appVersionsHistory) {
        String appVersionsHistoryJsonString = new Gson().toJson(appVersionsHistory);
        getPreferences(context).edit().putString("app_versions_history", appVersionsHistoryJsonString).apply();
    }

    /**
     * A null calibrationData is written as the JSON text null, which getBarometerCalibrationData
     * decodes back to null.
     */
    public static void setBarometerCalibrationData(Context context, BarometerAltitudeManager.CalibrationData calibrationData) {
        String calibrationDataJsonString = new Gson().toJson(calibrationData);
        getPreferences(context).edit().putString("barometer_calibration_data", calibrationDataJsonString).apply();
    }

    /**
     * Uses commit, so the flag is written to disk synchronously on the calling thread before
     * returning; setFoldersSyncTimestamp, setSwitchBike and setNewMapScreensVersion do the same.
     */
    public static void setBikeModeDialogShown(Context context, boolean state) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("preference_bike_mode_dialog_shown", state);
        editor.commit();
    }

    public static void setClub(Context context, boolean value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_club", value);
        editor.apply();
    }

    public static void setCreationTimestamp(Context context, long timestamp) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("creation_timestamp", timestamp);
        editor.apply();
    }

    public static void setEvaluated(Context context, boolean state) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("evaluated", state);
        editor.apply();
    }

    public static void setFirebaseMessagingToken(Context context, String token) {
        getPreferences(context).edit().putString("firebase_messaging_token", token).apply();
    }

    public static void setFoldersSyncTimestamp(Context context, int timestamp) {
        getPreferences(context).edit().putInt("folders_sync_timestamp", timestamp).commit();
    }

    public static void setSwitchBike(Context context, boolean state) {
        getPreferences(context).edit().putBoolean("preference_switch_bike", state).commit();
    }

    /**
     * Stores the int from DeviceUtils.getUnixTimeSeconds, so this key holds an int while most time
     * keys here hold long values.
     */
    public static void setLastIgnPopupPositionMapShown(Context context) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("last_ign_popup_position_map_shown", DeviceUtils.getUnixTimeSeconds());
        editor.apply();
    }

    public static void setLastBatteryOptimizationsDialogShowTime(Context context, long time) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("last_battery_optimizations_dialog_show_time", time);
        editor.apply();
    }

    public static void setLastBillingInitShowTime(Context context, long time) {
        getPreferences(context).edit().putLong("last_billing_init_show_time", time).apply();
    }

    public static void setLastCachedReportsDeletionTime(Context context, long time) {
        getPreferences(context).edit().putLong("last_cached_reports_deletion_time", time).apply();
    }

    public static void setLastOfflineMapsSizeLimitCheckTime(Context context, long lastOfflineMapsSizeLimitCheckTime) {
        getPreferences(context).edit().putLong("last_offline_maps_size_limit_check_time", lastOfflineMapsSizeLimitCheckTime).apply();
    }

    public static void setLastAppUpdateTime(Context context, long time) {
        getPreferences(context).edit().putLong("last_app_update_time", time).apply();
    }

    public static void setHasAlreadyDownloadedMap(Context context, boolean state) {
        getPreferences(context).edit().putBoolean("has_already_downloaded_map", state).apply();
    }

    /**
     * A null position becomes the JSON text null, which getLastCameraPosition reads back as null.
     */
    public static void setLastCameraPosition(Context context, CameraPosition position) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String positionJsonString = gson.toJson(position);
        editor.putString("last_camera_position", positionJsonString);
        editor.apply();
    }

    public static void setLastDeviceCompleteSyncTime(Context context, long value) {
        getPreferences(context).edit().putLong("last_device_complete_sync_time", value).apply();
    }

    /**
     * Stored by constant name, which getMapOrientationState matches on read.
     */
    public static void setMapOrientationState(Context context, LocationModule.RenderMode renderMode) {
        getPreferences(context).edit().putString("map_orientation_state", renderMode.name()).apply();
    }

    /**
     * Stored by constant name, so renaming a SortOrder constant would make getHikesFolderOrderBy
     * throw on values written before the rename.
     */
    public static void setHikesFolderOrderBy(Context context, SortDialogs.SortOrder sortOrder) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("hikesFolderOrderBy", sortOrder.name());
        editor.apply();
    }

    public static void setHikesFolderSortBy(Context context, SortDialogs.SortField sortField) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("hikesFolderSortBy", sortField.name());
        editor.apply();
    }

    public static void setLastOrdersCompleteSyncTime(Context context, long value) {
        getPreferences(context).edit().putLong("last_orders_complete_sync_time", value).apply();
    }

    public static void setLastUserCompleteSyncTime(Context context, long value) {
        getPreferences(context).edit().putLong("last_user_complete_sync_time", value).apply();
    }

    public static void setPauseDuration(Context context, int pauseDuration) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pause_duration", pauseDuration);
        editor.apply();
    }

    public static void setMapStoragePath(Context context, String mapStoragePath) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("map_storage_path", mapStoragePath);
        editor.apply();
    }

    public static void setNewMapScreensVersion(Context context, int version) {
        getPreferences(context).edit().putInt("new_map_screens_version", version).commit();
    }

    public static void setOnboardingPassed(Context context, boolean passed) {
        getPreferences(context).edit().putBoolean("onboarding_passed", passed).apply();
    }

    public static void setPauseTimestamp(Context context, long timestamp) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("pause_timestamp", timestamp);
        editor.apply();
    }

    public static void setPlannerTutorialPassed(Context context, boolean passed) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("planner_tutorial_passed", passed);
        editor.apply();
    }

    /**
     * clearPauseState removes this key together with the other pause keys.
     */
    public static void setLinkedId(Context context, int linkedId) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("linked_id", linkedId);
        editor.apply();
    }

    public static void setSyncTimestamp(Context context, long timestamp) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sync_timestamp", timestamp);
        editor.apply();
    }

    /**
     * Each counter is encoded to JSON, and the strings form a new set that replaces the stored one
     * whole; two counters with identical JSON collapse into one stored entry.
     */
    public static void setTopoTilesStreamCounters(Context context, Set<TopoTilesStreamCounter> counters) {
        HashSet<String> counterJsonStrings = new HashSet<>();
        Gson gson = new Gson();
        for (TopoTilesStreamCounter counter : counters) {
            String counterJsonString = gson.toJson(counter);
            counterJsonStrings.add(counterJsonString);
        }
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("topo_tiles_stream_counters", counterJsonStrings);
        editor.apply();
    }

    public static void setTrackingAutoAskAtRecording(Context context, boolean value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("tracking_auto_ask_at_recording", value);
        editor.apply();
    }

    public static void setTrackingId(Context context, String trackingId) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("tracking_id", trackingId);
        editor.apply();
    }

    public static void setTrackingUrl(Context context, String trackingUrl) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("tracking_url", trackingUrl);
        editor.apply();
    }

    public static void setTrackingStartTime(Context context, long startTime) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("tracking_start_time", startTime);
        editor.apply();
    }
}
