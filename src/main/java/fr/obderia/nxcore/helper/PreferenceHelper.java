package fr.obderia.nxcore.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default SharedPreferences; preferenceName is a key
 * there, not a separate preferences file.
 */
public class PreferenceHelper {

	public static final String TAG = "PreferenceHelper";

	/*
	 * Attributes
	 */
	private String mPreferenceName = null;
	private SharedPreferences mPreferences = null;

	/**
	 * Create a new object to manage data saved in preferences.
	 *
	 * @param context Context used to get sharedPreferences.
	 * @param preferenceName Name of the preference save or retrieve by default.
	 */
	public PreferenceHelper(Context context, String preferenceName) {
		// This key is the one used by every overload without a name.
		mPreferenceName = preferenceName;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Save a string using default Preference name given at constructor.
	 *
	 * @param value String value to save.
	 */
	public void putString(String value) {
		putString(mPreferenceName, value);
	}

	/**
	 * Save a string using a specified Preference name.
	 *
	 * @param preferenceName Name used to save the string value.
	 * @param value String value to save.
	 */
	public void putString(String preferenceName, String value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString(preferenceName, value);
		// commit() writes synchronously on the calling thread, and each put commits on its own, so
		// several values are never written as one unit.
		editor.commit();
	}

	/**
	 * Save a boolean using default Preference name given at constructor.
	 *
	 * @param value Boolean value to save.
	 */
	public void putBoolean(Boolean value) {
		putBoolean(mPreferenceName, value);
	}

	/**
	 * Save a boolean using a specified Preference name.
	 *
	 * @param preferenceName Name used to save the boolean value.
	 * @param value Boolean value to save.
	 */
	public void putBoolean(String preferenceName, Boolean value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		// The boxed value is unboxed here, so null throws NullPointerException; the same holds for
		// putInt, putLong and putFloat.
		editor.putBoolean(preferenceName, value);
		editor.commit();
	}

	/**
	 * Save an int value using default Preference name given at constructor.
	 *
	 * @param value Int value to save.
	 */
	public void putInt(Integer value) {
		putInt(mPreferenceName, value);
	}

	/**
	 * Save an int value using a specified Preference name.
	 *
	 * @param preferenceName Name used to save the int value.
	 * @param value Int value to save.
	 */
	public void putInt(String preferenceName, Integer value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt(preferenceName, value);
		editor.commit();
	}

	/**
	 * Save a Long value using default Preference name given at constructor.
	 *
	 * @param value Long value to save.
	 */
	public void putLong(Long value) {
		putLong(mPreferenceName, value);
	}

	/**
	 * Save a Long value using a specified Preference name.
	 *
	 * @param preferenceName Name used to save the Long value.
	 * @param value Long value to save.
	 */
	public void putLong(String preferenceName, Long value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putLong(preferenceName, value);
		editor.commit();
	}

	/**
	 * Save a Float value using default Preference name given at constructor.
	 *
	 * @param value Float value to save.
	 */
	public void putFloat(Float value) {
		putFloat(mPreferenceName, value);
	}

	/**
	 * Save a Float value using a specified Preference name.
	 *
	 * @param preferenceName Name used to save the Float value.
	 * @param value Float value to save.
	 */
	public void putFloat(String preferenceName, Float value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putFloat(preferenceName, value);
		editor.commit();
	}

	/**
	 * Get a String stored in default Preference.
	 *
	 * @return Return saved value (default "" if no value exist).
	 */
	public String getString() {
		return getString(mPreferenceName);
	}

	/**
	 * Get a Boolean stored in default Preference.
	 *
	 * @return Return saved value (default false if no value exist).
	 */
	public Boolean getBoolean() {
		return getBoolean(mPreferenceName);
	}

	/**
	 * Get a Integer stored in default Preference.
	 *
	 * @return Return saved value (default 0 if no value exist).
	 */
	public Integer getInt() {
		return getInt(mPreferenceName);
	}

	/**
	 * Get a Long stored in default Preference.
	 *
	 * @return Return saved value (default 0 if no value exist).
	 */
	public Long getLong() {
		return getLong(mPreferenceName);
	}

	/**
	 * Get a Float stored in default Preference.
	 *
	 * @return Return saved value (default 0.0f if no value exist).
	 */
	public Float getFloat() {
		return getFloat(mPreferenceName);
	}

	/**
	 * Get a String stored in Specified Preference.
	 *
	 * @return Return saved value (default "" if no value exist).
	 */
	public String getString(String preferenceName) {
		// A missing key and a stored "" both return ""; use contain() to tell them apart.
		return mPreferences.getString(preferenceName, "");
	}

	/**
	 * Get a Boolean stored in Current Preference.
	 *
	 * @return Return saved value (default false if no value exist).
	 */
	public Boolean getBoolean(String preferenceName) {
		// The boxed getters never return null, since a default is always supplied.
		return mPreferences.getBoolean(preferenceName, false);
	}

	/**
	 * Get a int stored in Specified Preference.
	 *
	 * @return Return saved value (default 0 if no value exist).
	 */
	public Integer getInt(String preferenceName) {
		// Reading a key stored with another type throws ClassCastException.
		return mPreferences.getInt(preferenceName, 0);
	}

	/**
	 * Get a long stored in Specified Preference.
	 *
	 * @return Return saved value (default 0 if no value exist).
	 */
	public Long getLong(String preferenceName) {
		return mPreferences.getLong(preferenceName, 0);
	}

	/**
	 * Get a float stored in Specified Preference.
	 *
	 * @return Return saved value (default 0.0f if no value exist).
	 */
	public Float getFloat(String preferenceName) {
		return mPreferences.getFloat(preferenceName, 0.0f);
	}

	/**
	 * Delete default Preference.
	 */
	public void delete() {
		delete(mPreferenceName);
	}

	/**
	 * Delete a Preference name.
	 *
	 * @param preferenceName Name of the Preference to delete.
	 */
	public void delete(String preferenceName) {
		SharedPreferences.Editor editor = mPreferences.edit();
		// Removing a missing key is allowed and leaves other keys unchanged.
		editor.remove(preferenceName);
		editor.commit();
	}

	/**
	 * Verify if a default Preference exist.
	 *
	 * @return True is a Preference exist
	 */
	public boolean contain() {
		return contain(mPreferenceName);
	}

	/**
	 * Verify if a Preference exist.
	 *
	 * @return True is a Preference exist
	 */
	public boolean contain(String preferenceName) {
		// True even when the stored value equals the type's default.
		return mPreferences.contains(preferenceName);
	}

}
