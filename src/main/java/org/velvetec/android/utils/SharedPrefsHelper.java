/*
 * Wraps the app's default SharedPreferences file in typed static getters and setters, with one key
 * constant for each stored value. Every write opens an editor and calls apply, so the in-memory
 * value changes at once and the disk write happens in the background. Each getter supplies the
 * default it returns until its key is written, and several convert the stored value before
 * returning it by an offset, a scale or parsing from a string. clearUserSession, clearRecordInfo
 * and clearTracking remove groups of keys so the related getters fall back to those defaults,
 * while keys outside the group stay.
 */
package org.velvetec.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import org.velvetec.android.data.entities.User;

public class SharedPrefsHelper {

	/**
	 * These strings are the names under which values sit in the preferences file; renaming one
	 * leaves any value already stored under the old name unread.
	 */
	private static final String FIRST_START = "first_start";
	private static final String FIRST_START_TIMESTAMP = "first_start_timestamp";
	private static final String SEARCH_ADS_COUNT = "search_ads_count";
	private static final String LOGGED_IN = "logged_in_status";
	private static final String EVALUATED = "evaluated";
	private static final String BATTERY_OPTS = "battery_opts";
	private static final String LINKED_ID = "linked_id";
	private static final String CREATION_TIMESTAMP = "creation_timestamp";
	private static final String PAUSE_TIMESTAMP = "pause_timestamp";
	private static final String PAUSE_DURATION = "pause_duration";
	private static final String ALT_REF = "alt_ref";
	private static final String U_ID = "u_id";
	private static final String U_TOKEN = "u_token";
	private static final String SHOW_ADS = "show_ads";
	private static final String IS_CLUB = "is_club";
	private static final String SYNC_TIMESTAMP = "sync_timestamp";
	private static final String START_LIMIT = "start_limit";
	private static final String SEARCH_LANG = "search_lang";
	private static final String MIN_UPDATE_DISTANCE = "min_update_distance";
	private static final String KEEP_SCREEN_ON = "keep_screen_on";
	private static final String DEFAULT_CACHE_ZOOM = "cache_zoom_level";
	private static final String DEFAULT_MAP_LAYER = "default_map_layer";
	private static final String DEFAULT_MAP_LAYER_LABEL = "default_map_layer_label";
	private static final String DEFAULT_GEO_UNIT = "default_geo_unit";
	private static final String DEFAULT_ALERT_SOUND = "default_alert_sound";
	private static final String ALTITUDE_FIX = "altitude_fix";
	private static final String HIKE_LINE_COLOR = "hike_line_color";
	private static final String HIKE_LINE_WIDTH = "hike_line_width";

	private static final String SUB_PATH = "sub_path";
	private static final String TRACK_LINE_COLOR = "track_line_color";
	private static final String TRACK_LINE_WIDTH = "track_line_width";
	private static final String TRACKING_ID = "tracking_id";
	private static final String TRACKING_URL = "tracking_url";
	private static final String TRACKING_START_TIME = "tracking_start_time";
	private static final String TRACKING_AUTO_ASK_AT_RECORDING = "tracking_auto_ask_at_recording";

	/**
	 * Every accessor goes through here, so all keys share the one default preferences file of the
	 * context's package.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	@SuppressLint("ApplySharedPref")
	private static void clearPreferences(Context context) {
		final SharedPreferences preferences =
				PreferenceManager.getDefaultSharedPreferences(context);
		preferences.edit().clear().apply();
	}

	@SuppressLint("ApplySharedPref")
	public static void clearPreference(Context context, String key) {
		// Removing a key, rather than writing a blank, makes the next read return that getter's
		// own default.
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(key);
		editor.apply();
	}

	public static void setFirstStart(Context context, boolean firstStart) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(FIRST_START, firstStart);
		editor.apply();
	}

	public static boolean getFirstStart(Context context) {
		// Defaults to true, so a fresh install reads as a first start until setFirstStart(context,
		// false) is called.
		return getPreferences(context).getBoolean(FIRST_START, true);
	}

	public static void setFirstStartTimestamp(Context context, long timestamp) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(FIRST_START_TIMESTAMP, timestamp);
		editor.apply();
	}

	public static long getFirstStartTimestamp(Context context) {
		return getPreferences(context).getLong(FIRST_START_TIMESTAMP, 0);
	}

	public static void incrementSearchAdsCount(Context context) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		// Cycles the counter through 1 to 5: a read of 1 stores 2, and a read of 5 stores 5 % 5 +
		// 1 = 1.
		editor.putInt(SEARCH_ADS_COUNT, getSearchAdsCount(context) % 5 + 1);
		editor.apply();
	}

	public static int getSearchAdsCount(Context context) {
		// Starts at 1 when never incremented, the bottom of the 1 to 5 cycle.
		return getPreferences(context).getInt(SEARCH_ADS_COUNT, 1);
	}

	public static void setLoggedInStatus(Context context, boolean isLoggedIn) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(LOGGED_IN, isLoggedIn);
		editor.apply();
	}

	public static boolean getLoggedInStatus(Context context) {
		return getPreferences(context).getBoolean(LOGGED_IN, false);
	}

	public static void setUserSession(Context context, User user) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		// Logging in also sets the logged-in flag, so getLoggedInStatus turns true in the same
		// apply.
		editor.putBoolean(LOGGED_IN, true);
		// The id is stored as a String, which is why getId reads it with getString; a value of
		// another type under U_ID would make getString throw ClassCastException.
		editor.putString(U_ID, String.valueOf(user.getU_id()));
		editor.putString(U_TOKEN, user.U_token);
		editor.apply();
	}

	@SuppressLint("ApplySharedPref")
	public static void clearUserSession(Context context) {
		// Removes the account keys and the settings keys from SHOW_ADS through SEARCH_LANG, so
		// those getters return their defaults; first start, evaluation, battery, search ads count,
		// cache zoom, sub path, recording and tracking keys are kept.
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(LOGGED_IN);
		editor.remove(U_ID);
		editor.remove(U_TOKEN);
		editor.remove(SHOW_ADS);
		editor.remove(IS_CLUB);
		editor.remove(SYNC_TIMESTAMP);
		editor.remove(START_LIMIT);
		editor.remove(MIN_UPDATE_DISTANCE);
		editor.remove(KEEP_SCREEN_ON);
		editor.remove(DEFAULT_MAP_LAYER);
		editor.remove(DEFAULT_MAP_LAYER_LABEL);
		editor.remove(DEFAULT_GEO_UNIT);
		editor.remove(ALTITUDE_FIX);
		editor.remove(HIKE_LINE_COLOR);
		editor.remove(TRACK_LINE_COLOR);
		editor.remove(HIKE_LINE_WIDTH);
		editor.remove(TRACK_LINE_WIDTH);
		editor.remove(DEFAULT_ALERT_SOUND);
		editor.remove(SEARCH_LANG);
		editor.apply();
	}

	public static String getId(Context context) {
		// Returns the string "0", not null, when no session is stored.
		return getPreferences(context).getString(U_ID, "0");
	}

	public static String getToken(Context context) {
		// Empty string when no token is stored.
		return getPreferences(context).getString(U_TOKEN, "");
	}

	public static void setShowAds(Context context, boolean showAds) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(SHOW_ADS, showAds);
		editor.apply();
	}

	public static boolean getShowAds(Context context) {
		// Ads are shown by default until setShowAds stores false.
		return getPreferences(context).getBoolean(SHOW_ADS, true);
	}

	public static void setIsClub(Context context, boolean isClub) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(IS_CLUB, isClub);
		editor.apply();
	}

	public static boolean isClub(Context context) {
		return getPreferences(context).getBoolean(IS_CLUB, false);
	}

	public static void setSyncTimestamp(Context context, long timestamp) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(SYNC_TIMESTAMP, timestamp);
		editor.apply();
	}

	public static long getSyncTimestamp(Context context) {
		return getPreferences(context).getLong(SYNC_TIMESTAMP, 0);
	}

	public static void setStartLimit(Context context, long startLimit) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(START_LIMIT, startLimit);
		editor.apply();
	}

	public static long getStartLimit(Context context) {
		return getPreferences(context).getLong(START_LIMIT, 0);
	}

	public static void setEvaluationStatus(Context context, boolean isEvaluated) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(EVALUATED, isEvaluated);
		editor.apply();
	}

	public static boolean getEvaluationStatus(Context context) {
		return getPreferences(context).getBoolean(EVALUATED, false);
	}

	public static void setBatteryOpts(Context context, boolean isOpts) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(BATTERY_OPTS, isOpts);
		editor.apply();
	}

	public static boolean getBatteryOpts(Context context) {
		// Defaults to true when never set.
		return getPreferences(context).getBoolean(BATTERY_OPTS, true);
	}

	@SuppressLint("ApplySharedPref")
	public static void clearRecordInfo(Context context) {
		// Resets the recording keys together, so afterwards getLinkedId returns -1 and the
		// timestamps, pause duration and altitude reference return 0.
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(LINKED_ID);
		editor.remove(CREATION_TIMESTAMP);
		editor.remove(PAUSE_TIMESTAMP);
		editor.remove(PAUSE_DURATION);
		editor.remove(ALT_REF);
		editor.apply();
	}

	public static void setLinkedId(Context context, int linkedId) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(LINKED_ID, linkedId);
		editor.apply();
	}

	public static int getLinkedId(Context context) {
		// -1 is returned when no linked id has been stored or after clearRecordInfo.
		return getPreferences(context).getInt(LINKED_ID, -1);
	}

	public static void setCreationTimestamp(Context context, long timestamp) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(CREATION_TIMESTAMP, timestamp);
		editor.apply();
	}

	public static long getCreationTimestamp(Context context) {
		return getPreferences(context).getLong(CREATION_TIMESTAMP, 0);
	}

	public static void setPauseTimestamp(Context context, long timestamp) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(PAUSE_TIMESTAMP, timestamp);
		editor.apply();
	}

	public static long getPauseTimestamp(Context context) {
		return getPreferences(context).getLong(PAUSE_TIMESTAMP, 0);
	}

	public static void setPauseDuration(Context context, int pauseDuration) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PAUSE_DURATION, pauseDuration);
		editor.apply();
	}

	public static int getPauseDuration(Context context) {
		return getPreferences(context).getInt(PAUSE_DURATION, 0);
	}

	public static void setAltRef(Context context, int alt) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(ALT_REF, alt);
		editor.apply();
	}

	public static int getAltRef(Context context) {
		return getPreferences(context).getInt(ALT_REF, 0);
	}

	// Return 1 if the search language preference is set (defaults to true when the device is not in French), else 0
	public static int getSearchLang(Context context) {
		// Only language codes are compared, so any French locale, for example fr_CA, counts as
		// French; on such a device an unset preference gives 0, elsewhere 1.
		boolean notFrench = !DeviceUtils.getDeviceLocale(context).getLanguage().equals(Locale.FRENCH.getLanguage());
		return getPreferences(context).getBoolean(SEARCH_LANG, notFrench) ? 1 : 0;
	}

	// Stored step converted to a distance: step * 5 + 10
	public static int getMinUpdateDistance(Context context) {
		// With nothing stored the step is 3, giving 3 * 5 + 10 = 25; a step of 0 gives 10.
		return getPreferences(context).getInt(MIN_UPDATE_DISTANCE, 3) * 5 + 10;
	}

	public static int getDefaultAlertSound(Context context) {
		String sound = getPreferences(context).getString(DEFAULT_ALERT_SOUND, "2");
		// The value is kept as a string and parsed here: unset reads as 2, and a non-numeric
		// string throws NumberFormatException.
		return Integer.parseInt(sound != null ? sound : "2");
	}

	public static double getAltitudeFix(Context context) {
		// Stored as a string; when unset the default "0" parses to 0.0.
		String altFix = getPreferences(context).getString(ALTITUDE_FIX, "0");
		if (altFix.isEmpty()) {
			// An empty stored value is reset to the default
			clearPreference(context, ALTITUDE_FIX);
			// The recursion ends because apply removes the key from the in-memory map at once, so
			// the second read gets the default "0".
			return getAltitudeFix(context);
		}
		// A non-numeric string such as "abc" makes Double.parseDouble throw NumberFormatException.
		return Double.parseDouble(altFix);
	}

	public static boolean getKeepScreenOn(Context context) {
		return getPreferences(context).getBoolean(KEEP_SCREEN_ON, false);
	}

	public static String getDefaultMapLayer(Context context) {
		return getPreferences(context).getString(DEFAULT_MAP_LAYER, "");
	}

	public static void setDefaultMapLayerLabel(Context context, String label) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(DEFAULT_MAP_LAYER_LABEL, label);
		editor.apply();
	}

	public static String getDefaultMapLayerLabel(Context context) {
		String defaultLabel;

        // Default layer depends on the device country
        String countryCode = DeviceUtils.getDeviceLocale(context).getCountry();
        // Only the fallback depends on the country, and a label already stored is returned
        // unchanged; a GB device with nothing stored gets "OSOPENSPACEZXY", and any country other
        // than BE or GB gets "IGNTOPO".
        if (countryCode.equals("BE")) {
            defaultLabel = "IGNBE";
        } else if (countryCode.equals("GB")) {
            defaultLabel = "OSOPENSPACEZXY";
        } else {
            defaultLabel = "IGNTOPO";
        }

		return getPreferences(context).getString(DEFAULT_MAP_LAYER_LABEL, defaultLabel);
	}

	public static int getDefaultGeoUnit(Context context) {
		String geoUnit = getPreferences(context).getString(DEFAULT_GEO_UNIT, "0");
		// Unset reads as "0", parsed to 0; the stored value must be a numeric string.
		return Integer.parseInt(geoUnit != null ? geoUnit : "0");
	}

	public static int getHikeLineColor(Context context) {
		// Colours are packed ARGB ints; unset gives opaque red for the hike line and opaque blue
		// for the track line.
		return getPreferences(context).getInt(HIKE_LINE_COLOR, Color.RED);
	}

	public static int getTrackLineColor(Context context) {
		return getPreferences(context).getInt(TRACK_LINE_COLOR, Color.BLUE);
	}

	public static float getHikeLineWidth(Context context) {
		// Adds 1 to the stored int, so the default 1 gives a width of 2.0f and a stored 0 gives
		// 1.0f.
		return getPreferences(context).getInt(HIKE_LINE_WIDTH, 1) + 1.0f;
	}

	public static float getTrackLineWidth(Context context) {
		// Same +1 conversion as the hike line width.
		return getPreferences(context).getInt(TRACK_LINE_WIDTH, 1) + 1.0f;
	}

	// Stored level offset by 5
	public static int getDefaultCacheZoom(Context context) {
		// With the default 11 this returns 16.
		return getPreferences(context).getInt(DEFAULT_CACHE_ZOOM, 11) + 5;
	}

	public static void setSubPath(Context context, String path) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(SUB_PATH, path);
		editor.apply();
	}

	public static String getSubPath(Context context) {
		return getPreferences(context).getString(SUB_PATH, "");
	}

	public static void setTrackingId(Context context, String id) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(TRACKING_ID, id);
		editor.apply();
	}

	public static void setTrackingUrl(Context context, String trackingUrl) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(TRACKING_URL, trackingUrl);
		editor.apply();
	}

	public static void setTrackingStartTime(Context context, long startTime) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(TRACKING_START_TIME, startTime);
		editor.apply();
	}

	public static String getTrackingId(Context context) {
		// null, not an empty string, is returned while no tracking session is stored, so callers
		// must check for null.
		return getPreferences(context).getString(TRACKING_ID, null);
	}

	public static String getTrackingUrl(Context context) {
		return getPreferences(context).getString(TRACKING_URL, null);
	}

	public static long getTrackingStartTime(Context context) {
		// -1 marks that no start time is stored.
		return getPreferences(context).getLong(TRACKING_START_TIME, -1);
	}

	public static void setTrackingAutoAskAtRecordind(Context context, boolean isAuto) {
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(TRACKING_AUTO_ASK_AT_RECORDING, isAuto);
		editor.apply();
	}

	public static boolean isTrackingAutoAskAtRecordind(Context context) {
		// Defaults to true, so asking is on until setTrackingAutoAskAtRecordind stores false.
		boolean isAuto = getPreferences(context).getBoolean(TRACKING_AUTO_ASK_AT_RECORDING, true);
		return isAuto;
	}

	public static void clearTracking(Context context) {
		// Removes only the tracking session keys; the auto-ask preference stays.
		final SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(TRACKING_ID);
		editor.remove(TRACKING_URL);
		editor.remove(TRACKING_START_TIME);
		editor.apply();
	}
}
