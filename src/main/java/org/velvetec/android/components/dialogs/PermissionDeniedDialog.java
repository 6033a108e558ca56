package org.velvetec.android.components.dialogs;

import android.content.Context;

import org.velvetec.android.R;

/**
 * Tells that a permission was refused for good; its button opens the app settings (ActionDialog).
 */
public final class PermissionDeniedDialog {

    private PermissionDeniedDialog() {
    }

    public static void showStorageDenied(Context context) {
        ActionDialog.Companion.show(context, R.string.permission_denied_title, R.string.permission_storage_denied_message, R.string.permission_open_settings);
    }

    public static void showLocationDenied(Context context) {
        ActionDialog.Companion.show(context, R.string.permission_denied_title, R.string.permission_location_denied_message, R.string.permission_open_settings);
    }
}
