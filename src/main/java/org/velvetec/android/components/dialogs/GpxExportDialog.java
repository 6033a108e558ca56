package org.velvetec.android.components.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import org.velvetec.android.R;

/**
 * Tells that the hike's GPX file is being written (the export itself is GpxExporter's).
 */
public final class GpxExportDialog {

    private GpxExportDialog() {
    }

    /** Shows the notice over the given activity and returns it. */
    public static AlertDialog show(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.gpx_export_title)
                .setMessage(R.string.gpx_export_message)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
