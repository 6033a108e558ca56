/*
 * Passes the outcome of a cache path change on to a Kotlin listener as a Resource. An error is
 * logged, reported to Crashlytics and forwarded as an error Resource carrying the message. A
 * success saves the path in preferences and forwards a success Resource that holds the path.
 */
package app.chart;

import app.export.AppPreferences;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.storage.FileSource;

import app.resource.Resource;

import kotlin.Unit;

public final class CachePathSaveCallback implements FileSource.ResourcesCachePathChangeCallback {
    final Context context;
    final kotlin.jvm.functions.Function1<Resource<String>, Unit> callback;

    CachePathSaveCallback(Context context, kotlin.jvm.functions.Function1<? super Resource<String>, Unit> callback) {
        this.context = context;
        // The double cast only widens the listener's generic type so it can be stored as taking
        // exactly Resource<String>; nothing is converted at run time.
        this.callback = (kotlin.jvm.functions.Function1<Resource<String>, Unit>) (kotlin.jvm.functions.Function1) callback;
    }

    @Override
    public void onError(String message) {
        timber.log.Timber.Forest.e(new Exception(message), "Visolog - StorageLocationHelper.onError: ");
        FirebaseCrashlytics.getInstance().recordException(new StorageHelper.Companion.CachePathErrorException(message));
        kotlin.jvm.functions.Function1<Resource<String>, Unit> listener = this.callback;
        if (listener != null) {
            listener.invoke(Resource.Companion.error$default(Resource.Companion, message, null, null, 6, null));
        }
    }

    @Override
    public void onSuccess(String path) {
        // With a null context the path is not saved, but the listener is still told of the
        // success.
        if (this.context != null) {
            AppPreferences.setMapStoragePath(this.context, path);
        }

        kotlin.jvm.functions.Function1<Resource<String>, Unit> listener = this.callback;
        if (listener != null) {
            listener.invoke(Resource.Companion.success(path));
        }

    }
}
