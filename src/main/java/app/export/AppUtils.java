/*
 * Builds and shows Android location-settings prompts, checks whether a given service class is
 * running, opens the app's store listing and shows dialog fragments. buildDialog wires its two
 * buttons to the private handlers, and each handler acts and then cancels the dialog. The methods
 * keep no state, so any of them can be called on its own with a Context that can start activities.
 */
package app.export;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import org.velvetec.android.R;

public final class AppUtils {

    public static Dialog createLocationDialog(Context context) {
        return AppUtils.buildDialog(context, R.string.location_settings_message);
    }

    /**
     * The dialog is shown before it is returned and cannot be dismissed by back or by an outside
     * touch, so only one of the two buttons closes it.
     */
    public static AlertDialog buildDialog(Context context, int message) {
        return new AlertDialog.Builder(context).setTitle(R.string.location_settings_title).setMessage(message)
                .setPositiveButton(R.string.settings, (dialog, which) -> AppUtils.openLocationSettings(context, dialog, which))
                .setNegativeButton(R.string.not_now, (dialog, which) -> AppUtils.showLocationDeniedToast(context, dialog, which))
                .setCancelable(false)
                .show();
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A null activity manager gives false rather than an exception.
        if (activityManager != null) {
            for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                // Services are matched on the fully qualified class name, so a class with the same
                // simple name in another package does not count.
                if (!serviceClass.getName().equals(serviceInfo.service.getClassName())) continue;
                return true;
            }
        }
        return false;
    }

    private static void openLocationSettings(Context context, DialogInterface dialog, int which) {
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        // Cancelling after starting the settings screen closes the prompt, so it is not still open
        // when the user comes back.
        dialog.cancel();
    }

    private static void showLocationDeniedToast(Context context, DialogInterface dialog, int which) {
        Toast.makeText(context, R.string.location_denied_toast, Toast.LENGTH_LONG).show();
        dialog.cancel();
    }

    public static void openInPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme is tried first; if no app can handle it, the same package id is
            // opened as a web page instead.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void showFragment(AppCompatActivity activity, DialogFragment fragment, String tag) {
        fragment.show(activity.getSupportFragmentManager().beginTransaction(), tag);
    }
}
