/*
 * Keeps one shared remote-config instance in a static field. initialize obtains it, sets a
 * 43200-second (12-hour) minimum fetch interval, loads in-app defaults from an XML resource and
 * starts fetchAndActivate, logging when that succeeds. getTopoPopupShowFrequency then reads a long
 * key from it, so initialize must run before that getter.
 */
package app.export;

import com.google.android.gms.tasks.Task;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.logging.Logger;
import org.velvetec.android.R;

/** @noinspection unused*/
public final class RemoteConfigHelper {

    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    private static com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    private RemoteConfigHelper() {}

    /**
     * Logs only when the task succeeds; a failed fetch produces no log line.
     */
    private static final void onInitializeResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Exception exception = task.getException();
            Logger.write("Visolog - RemoteConfigHelper.initialize: SUCCESS result=" + result + " exc=" + exception);
        }
    }

    public final int getTopoPopupShowFrequency() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = remoteConfig;
        // The long is narrowed to int by a cast, which keeps its low 32 bits.
        return (int) config.getLong("TopoPopupShowFrequency");
    }

    public final void initialize(Application application) {
        // A repeated call reports a non-fatal exception to Crashlytics but still continues and
        // replaces the stored instance.
        if (remoteConfig != null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("Remote Config already initialized"));
        }
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        remoteConfig = config;
        if (config != null) {
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200L).build();
            config.setConfigSettingsAsync(settings);
            config.setDefaultsAsync(R.xml.remote_config_defaults);
            config.fetchAndActivate().addOnCompleteListener(task -> onInitializeResult(task));
        }
    }
}
