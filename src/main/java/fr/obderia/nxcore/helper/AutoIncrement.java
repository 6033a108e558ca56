/*
 * Hands out numbered counters that survive restarts, kept in the default shared preferences
 * through one lazily created shared instance. get(key) reads the stored value, adds one, commits
 * it and returns the new value. get(key, false) only reads it.
 */
package fr.obderia.nxcore.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AutoIncrement {

	// Constants
	public static final String TAG = "AutoIncrement";
	
	// Singleton
	private static AutoIncrement sSingleton;
	public static AutoIncrement getSingleton(Context context) {
		if(sSingleton == null) {
			sSingleton = new AutoIncrement(context);
		}
		return sSingleton;
	}
	private AutoIncrement(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	private SharedPreferences mPreferences;

	public long get(String key) {
		return get(key, true);
	}

	public long get(String key, boolean increment) {
		// A missing key reads as 0, so for key "order" the first get returns 1 and the second
		// returns 2, both stored under "nx_autoincrement_order".
		key = "nx_autoincrement_"+key; // Use prefix to avoid conflict
		
		long value = mPreferences.getLong(key, 0);

		if(increment) {
			value++;
			// Save
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putLong(key, value);
			editor.commit();
		}

		return value;
	}
}
