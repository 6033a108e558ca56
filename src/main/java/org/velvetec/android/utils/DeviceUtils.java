/*
 * Static helpers that read device facts through Android system services: IDs, time, screen size,
 * locale, app version, GPS, Play Services, battery and cell signal. Several branch on SDK level,
 * using the newer API where present and an older one below it. checkBatteryOptimizations joins the
 * GPS check and the battery-exemption check to decide whether to show a settings dialog. Nothing
 * is cached between calls.
 */
package org.velvetec.android.utils;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

import org.velvetec.android.R;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whole seconds since the Unix epoch, rounded down; for example, 1 500 999 ms becomes 1500.
     */
    public static int getTimestamp() {
        return (int) Math.floor(System.currentTimeMillis() / 1000.0);
    }

    /**
     * Measures the default display in pixels, so any system bars the metrics exclude are not
     * counted.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Below API 24 the single deprecated locale field is used. From API 24 onward the first entry
     * of the user's locale list is used.
     */
    public static Locale getDeviceLocale(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().locale;
        } else {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
    }

    /**
     * Yields "en_US" when a country is set and just "en" when it is not, so the underscore appears
     * only with a country.
     */
    public static String getDeviceLocaleInfo(Context context) {
        Locale locale = getDeviceLocale(context);
        return locale.getLanguage() + (!locale.getCountry().isEmpty() ? "_" : "") + locale.getCountry();
    }

    /**
     * From API 28 the long code also carries the major version bits. Earlier releases only offer
     * the int versionCode.
     */
    public static long getLongVersionCode(PackageInfo info) {
        long version;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            version = info.getLongVersionCode();
        } else {
            version = info.versionCode;
        }
        return version;
    }

    /**
     * Returns "" if the package lookup fails, and whatever versionName the package holds
     * otherwise.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean hasGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    /**
     * Only SUCCESS counts, so states such as "update required" or "disabled" return false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static void copyTextToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Before API 23 there is no battery optimization to exempt from, so the app is treated as
     * exempt.
     */
    private static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        return true;
    }

    /**
     * A dialog is built and shown only when GPS is on, the app is not exempt and the SDK is 23 or
     * higher; the shown dialog is returned so the caller can keep or dismiss it, and null is
     * returned otherwise.
     */
    public static AlertDialog checkBatteryOptimizations(Context context) {
        if (isGPSEnabled(context) && !isIgnoringBatteryOptimizations(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String appName = context.getString(R.string.app_name);
                String message = String.format(context.getString(R.string.battery_opts_message), appName);

                return new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.battery_opts_title))
                        .setMessage(message)
                        .setPositiveButton(R.string.battery_opts_positive, (dialog, which) -> {
                            // Navigate to the Settings to modify the Battery Optimization
                            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            context.startActivity(intent);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setNeutralButton(R.string.dont_ask_again, (dialog, which) -> {
                            // Records a false battery-opts preference through SharedPrefsHelper,
                            // which this method does not read itself.
                            SharedPrefsHelper.setBatteryOpts(context, false);
                            dialog.cancel();
                        })
                        .show();
            }
        }
        return null;
    }

    /**
     * From API 23 the capacity property gives the percent directly. Earlier, registering a null
     * receiver returns the last sticky battery broadcast, and level / scale is scaled to a percent
     * and truncated, so level 45 of scale 50 gives 90.
     */
    public static int getBatteryPercent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            return (int) (((double) level / scale) * 100.0d);
        }
    }

    /**
     * Returns -1 when there is no telephony service, fine location permission is missing or no
     * cell info is reported. Otherwise it returns the highest level found over all cells, with any
     * cell whose level read throws counted as -1.
     */
    public static int getCellSignalStrengthLevel(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return -1;
        if (telephonyManager.getAllCellInfo() != null && telephonyManager.getAllCellInfo().size() > 0){
            int max = -1;
            for (int i = 0; i < telephonyManager.getAllCellInfo().size(); i++) {
                int level;
                try {
                    level = telephonyManager.getAllCellInfo().get(i).getCellSignalStrength().getLevel();
                } catch (Throwable t) {
                    level = -1;
                }
                if (level > max) max = level;
            }
            return max;
        }
        return -1;
    }
}
