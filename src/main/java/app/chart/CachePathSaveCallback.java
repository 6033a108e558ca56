package app.chart;

import app.export.AppPreferences;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.storage.FileSource;

import app.fastitem.Resource;

import n6.x_2;

/**
 * Relays a cache path change to an optional listener and saves the new path on success.
 */
public final class CachePathSaveCallback implements FileSource.ResourcesCachePathChangeCallback {
    final Context context;
    final B6.l_2<Resource<String>, x_2> callback;

    CachePathSaveCallback(Context context, B6.l_2<? super Resource<String>, x_2> callback) {
        this.context = context;
        this.callback = (B6.l_2<Resource<String>, x_2>) (B6.l_2) callback;
    }

    @Override
    public void onError(String message) {
        h9.a_2.a.e(new Exception(message), "Visolog - StorageLocationHelper.onError: ");
        FirebaseCrashlytics.getInstance().recordException(new StorageHelper.Companion.CachePathErrorException(message));
        B6.l_2<Resource<String>, x_2> listener = this.callback;
        // The message is passed on as the error text; the listener is optional.
        if (listener != null) {
            listener.k(Resource.Companion.error$default(Resource.Companion, message, null, null, 6, null));
        }
    }

    @Override
    public void onSuccess(String path) {
        // The path is saved only when a context was given; the listener is still told in every
        // case.
        if (this.context != null) {
            AppPreferences.setMapStoragePath(this.context, path);
        }

        B6.l_2<Resource<String>, x_2> listener = this.callback;
        if (listener != null) {
            listener.k(Resource.Companion.success(path));
        }

    }
}
