/*
 * Reacts to the map library's result after its resource cache path is changed: a failure is
 * reported to Crashlytics with the message, a success saves the new path in app preferences, and
 * in both cases the dialog it was given is shown.
 */
package app.chart;

import app.export.AppPreferences;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.velvetec.android.components.dialogs.MessageDialog;

public final class CachePathDialogCallback implements FileSource.ResourcesCachePathChangeCallback {
    final MessageDialog dialog;
    final Activity activity;

    CachePathDialogCallback(MessageDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        FirebaseCrashlytics.getInstance().recordException(new StorageHelper.Companion.CachePathErrorException(message));
        // The dialog is shown even on failure, so the user gets the same message whether or not
        // the move worked.
        this.dialog.show();
    }

    @Override
    public void onSuccess(String path) {
        AppPreferences.setMapStoragePath(this.activity, path);
        this.dialog.show();
    }
}
