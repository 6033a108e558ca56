/*
 * Reads device and app facts from Android system services and package info: battery, cell signal,
 * screen density, locale, version data, install state, location, power settings and manufacturer.
 * Each method queries the system fresh on every call and keeps no state. Where the platform API
 * changed, the method picks its code path by Build.VERSION.SDK_INT.
 */
package app.export;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

public final class DeviceUtils {

    public static void copyToClipboard(Context context, String content, String value) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        // The first argument becomes the clip's label, and the second is the text actually copied.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(content, value));
    }

    public static int getBatteryLevel(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService("batterymanager");
            // Property 4 is BatteryManager's capacity, which is already a percentage from 0 to
            // 100.
            return  batteryManager.getIntProperty(4);
        } else {
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing to later ones.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level = batteryIntent != null ? batteryIntent.getIntExtra("level", -1) : -1;
            int scale = batteryIntent != null ? batteryIntent.getIntExtra("scale", -1) : -1;
            double levelValue = (double) level;
	        double scaleValue = (double) scale;
	        // For example, level 50 with scale 200 gives 0.25 * 100 = 25.
	        return (int)((levelValue / scaleValue) * 100.0d);
        }
    }

    public static int getSignalStrength(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Returns -1 when there is no telephony manager, when fine location permission is not
        // granted (0 is PERMISSION_GRANTED), or when no cell info is available.
        if (telephonyManager == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 || telephonyManager.getAllCellInfo() == null || telephonyManager.getAllCellInfo().size() <= 0) {
            return -1;
        }
        int strength = -1;
        for (int i = 0; i < telephonyManager.getAllCellInfo().size(); i++) {
            int level = -1;
            try {
                // A cell whose level cannot be read keeps -1 and so never wins. The result is the
                // highest level seen, e.g. cells at 1, 3 and 2 give 3.
                level = telephonyManager.getAllCellInfo().get(i).getCellSignalStrength().getLevel();
            } catch (Throwable ignored) {
            }
            if (level > strength) {
                strength = level;
            }
        }
        return strength;
    }

    public static int getScreenDensity(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // densityDpi is the dots-per-inch value of the default display.
        return displayMetrics.densityDpi;
    }

    @SuppressLint({"HardwareIds"}) 
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static Locale getLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT < 24) {
            locale = context.getResources().getConfiguration().locale;
        } else {
            // From API 24 the first entry of the locale list, the user's top preference, is used.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return locale;
    }

    public static String getLocaleTag(Context context) {
        Locale locale = getLocale(context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(locale.getLanguage());
        // The underscore is added only when a country exists: "en" with "US" gives "en_US", and
        // "en" alone gives "en".
        stringBuilder.append(!locale.getCountry().isEmpty() ? "_" : "");
        stringBuilder.append(locale.getCountry());
        return stringBuilder.toString();
    }

    public static long getVersionCode(PackageInfo appInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return appInfo.getLongVersionCode();
        }
        // Before API 28 the int versionCode is widened to long.
        return (long) appInfo.versionCode;
    }

    public static int getUnixTimeSeconds() {
        // Dividing by 1000.0 and flooring drops the partial second, so 5999 ms gives 5.
        return (int) Math.floor(System.currentTimeMillis() / 1000.0);
    }
    
    public static long getUnixTimeSecondsLong() {
        return (long) Math.floor(System.currentTimeMillis() / 1000.0);
    }

    public static String getAppVersionName(Context context) {
        // If the package lookup fails, the empty string is returned.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean hasGpsFeature(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.location.gps");
    }

    public static boolean isFreshInstall(Context context) {
        boolean freshInstall = true;
        try {
            // An install that was never updated keeps equal first-install and last-update times; a
            // failed lookup also counts as fresh.
            if (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime != context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime) {
                freshInstall = false;
            }
            return freshInstall;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager;
        
        locationManager = (LocationManager) context.getApplicationContext().getSystemService("location");
        // Only the GPS provider is checked, so network-based location alone does not make this
        // true.
        return locationManager != null && locationManager.isProviderEnabled("gps");
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS; any other status counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    public static boolean isBatteryOptimizationIgnored(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String packageName = context.getApplicationContext().getPackageName();
        if (Build.VERSION.SDK_INT >= 23) {
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        // Below API 23 there are no battery optimizations, so they are reported as ignored.
        return true;
    }

    /** Background use restricted by the user (API 28+); never before. */
    public static boolean isBackgroundRestricted(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService("activity");
            return activityManager != null && activityManager.isBackgroundRestricted();
        }
        return false;
    }

    public static boolean isLandscape(Context context) {
        // A null context counts as landscape; 2 is Configuration.ORIENTATION_LANDSCAPE.
        return context == null || context.getResources().getConfiguration().orientation == 2;
    }

    public static boolean isPowerSaveEnabled(Context context) {
        return ((PowerManager) context.getSystemService("power")).isPowerSaveMode();
    }

    public static boolean isXiaomiDevice() {
        // The manufacturer match ignores case.
        return Build.MANUFACTURER.equalsIgnoreCase("xiaomi");
    }
}
