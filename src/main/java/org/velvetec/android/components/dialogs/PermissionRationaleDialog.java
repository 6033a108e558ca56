package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.velvetec.android.R;

/**
 * Explains why a permission is asked for before it is asked again. The listener hears the button
 * pressed: DialogInterface.BUTTON_POSITIVE to ask again, BUTTON_NEGATIVE to give up.
 */
public final class PermissionRationaleDialog {

    private PermissionRationaleDialog() {
    }

    public static AlertDialog showStorageRationale(Context context, DialogInterface.OnClickListener listener) {
        return show(context, R.string.permission_storage_rationale_title, R.string.permission_storage_rationale_message, listener);
    }

    public static AlertDialog showLocationRationale(Context context, DialogInterface.OnClickListener listener) {
        return show(context, R.string.permission_location_rationale_title, R.string.permission_location_rationale_message, listener);
    }

    private static AlertDialog show(Context context, int titleRes, int messageRes, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.permission_allow, listener)
                .setNegativeButton(R.string.common_cancel, listener)
                .show();
    }
}
