package fr.obderia.nxcore.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * All child of this object could be load / save into a sharepreference
 *
 * @param <T> derived object
 */
public abstract class PersistantObject<T extends PersistantObject> {

	// Saved version of the object, used to init default values when the object is updated
	private int mCurrentVersion = 0;

	// Application context, not serialized
	protected transient Context mContext;

	private PersistantObject internalLoad(Context context) {
		mContext = context.getApplicationContext();

		PersistantObject obj;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Each subclass is stored under its fully qualified class name, so there is one saved
		// instance per class.
		String json = preferences.getString(this.getClass().getName(), null);
		if(json != null) { // a saved object exists
			// Load saved object
			obj = new Gson().fromJson(json, this.getClass());
			// Gson builds a new instance and skips the transient context, so it is set here.
			obj.mContext = mContext;
			// Older saves are migrated from their stored version; the result is not written until
			// save() is called.
			if(obj.mCurrentVersion < getVersion()) {
				obj.initDefaultValues(obj.mCurrentVersion, getVersion());
			}
		}
		else {
			// Nothing saved yet, so this instance is initialised from version 0.
			obj = this;
			this.initDefaultValues(mCurrentVersion, getVersion());
		}

		return obj;
	}

	/**
	 * Load last object saved
	 * @param context Caller context
	 * @return Object that extends from this class.
	 */
	public T load(Context context) {
		// Returns a different instance when saved data exists; callers must use the return value.
		return (T) internalLoad(context);
	}

	/**
	 * Save object state.
	 */
	public void save() {
		// load() must run first because it sets mContext. The current version is stamped so the
		// next load skips migration.
		mCurrentVersion = getVersion();
		
		// overwrite any previous save of this class
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString(this.getClass().getName(), new Gson().toJson(this, this.getClass()));
		editor.commit();
	}
	
	/**
	 * Return the version of the current object <p>
	 * Sub class should overwrite this methode to define the version<p>
	 * <u>WARNING</u>: Default return 1
	 */
	protected int getVersion() {
		return 1;
	}
	
	/**
	 * Verify each values in the object and + sets default values<p>
	 * Sub class can override this method to define default values<p>
	 * <u>WARNING</u>: Default behaviour is to do nothing<p>
	 * 
	 * @param fromVersion current object version
	 * @param toVersion updated version of the object
	 */
	protected void initDefaultValues(int fromVersion, int toVersion) {
		return;
	}
}
