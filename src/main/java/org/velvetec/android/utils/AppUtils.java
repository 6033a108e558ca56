package org.velvetec.android.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.velvetec.android.R;

import permissions.dispatcher.PermissionRequest;

/**
 * The location dialogs of the older screens (criteria search, hike and record tabs): each is built,
 * shown and returned so the caller can tell whether one is already on screen.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** No position: asks to turn the location on, with a button to the location settings. */
    public static Dialog getGpsAlertDialog(Context context) {
        return app.export.AppUtils.createLocationDialog(context);
    }

    /** As {@link #getGpsAlertDialog(Context)}, with the given message. */
    public static Dialog getGpsAlertDialog(Context context, int message) {
        return app.export.AppUtils.buildDialog(context, message);
    }

    /** Tells why the position is needed; the positive button asks again, the negative gives up. */
    public static Dialog getLocationDialog(Context context, PermissionRequest request) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.permission_rationale_location)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }
}
