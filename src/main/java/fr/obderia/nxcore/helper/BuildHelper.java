/*
 * Reports the app's build type from a string resource looked up by name at runtime, and checks
 * runtime permissions through the support library's checkSelfPermission.
 */
package fr.obderia.nxcore.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class BuildHelper {

	public static String getBuildType(Context context) {
		String type = "UNKNOWN";
		// getIdentifier returns 0 when the app defines no string named NX_BUILD_TYPE; "UNKNOWN" is
		// then kept, so isRelease returns false.
		int id = context.getResources().getIdentifier("NX_BUILD_TYPE", "string", context.getPackageName());
		if(id != 0) {
			type = context.getString(id);
		}
		return type;
	}

	public static boolean isRelease(Context context) {
		return "RELEASE".equals(getBuildType(context));
	}
	
	/**
	 * Check if a permission was granted<br />
	 * Check done by using ContextCompat.checkSelfPermission()
	 */
	public static boolean hasPermission(Context context, String permission) {
		boolean hasPermission = (ContextCompat.checkSelfPermission(context, permission)
								== PackageManager.PERMISSION_GRANTED);
		return hasPermission;
	}
	
	/**
	 * Check multiple permissions were granted<br />
	 * Check done by using ContextCompat.checkSelfPermission()
	 */
	public static boolean hasPermissions(Context context, String[] permissions) {
		boolean hasPermissions = true;

		// Each permission is checked in order, and the loop stops at the first one not granted. An
		// empty array leaves the result true.
		for (int i = 0; i < permissions.length; i++) {
			hasPermissions = BuildHelper.hasPermission(context, permissions[i]);
			if(!hasPermissions) {
				break;
			}
		}

		return hasPermissions;
	}
}
