package org.velvetec.android.components.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.velvetec.android.R;

/**
 * Warnings that Android may stop a recording in the background: battery optimisation is on for the
 * app, its background use is restricted, or power saving is on. Each offers the settings screen
 * that lifts the limit.
 */
public final class BatteryOptimizationDialog {

    private BatteryOptimizationDialog() {
    }

    /** Battery optimisation is on: asks the system to let the app ignore it. */
    public static MessageDialog show(Context context) {
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                Uri.parse("package:" + context.getPackageName()));
        return showWarning(context, R.string.battery_optimization_title, R.string.battery_optimization_message, intent);
    }

    /** Background use is restricted: opens the app's details page, where the restriction is lifted. */
    public static MessageDialog showRestrictionWarning(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context.getPackageName()));
        return showWarning(context, R.string.battery_restriction_title, R.string.battery_restriction_message, intent);
    }

    /** Power saving is on: opens the battery saver settings. */
    public static MessageDialog showPowerSaveWarning(Context context) {
        Intent intent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
        return showWarning(context, R.string.power_save_title, R.string.power_save_message, intent);
    }

    private static MessageDialog showWarning(Context context, int titleRes, int messageRes, Intent settings) {
        ConfirmationDialog.DialogClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    // no such settings screen on this device
                }
            }
        };
        return MessageDialog.Factory.createAndShow(context, null, null, null, null, null,
                titleRes, messageRes, R.string.battery_open_settings, R.string.action_later, null, null,
                ConfirmationDialog.Companion.toCallbacks(listener));
    }
}
