/*
 * Sends app events to a Matomo tracker and to Firebase Analytics, writes Crashlytics log lines,
 * and keeps the user id the same in Crashlytics, Firebase and Matomo. Both clients live in static
 * fields that initialize fills, so Firebase events are skipped until it has run. initialize builds
 * the tracker, takes the Firebase instance, applies the stored user id and then logs an
 * Initialized event through the same logEvent path that callers use.
 */
package app.export;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;
import org.velvetec.android.VelvetecApplication;

public final class AnalyticsHelper {
    private static FirebaseAnalytics firebaseAnalytics;
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();
    /**
     * Extra names for the same single object, so callers can use instance or Companion as well as
     * INSTANCE.
     */
    public static final AnalyticsHelper instance = INSTANCE;
    public static final AnalyticsHelper Companion = INSTANCE;
    private static Tracker matomoTracker;

    private AnalyticsHelper() {
    }

    /**
     * Crashlytics only keeps this as a log line attached to later reports; it is not sent to
     * Matomo or Firebase Analytics.
     */
    public final void recordCrashlyticsEvent(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        FirebaseCrashlytics.getInstance().log(name);
        Logger.INSTANCE.log("Visolog - AnalyticsHelper.crashlyticsEvent: name=" + name);
    }

    public final void logEvent(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Matomo event with category "App"
        TrackHelper.track().event("App", name).with(matomoTracker);
        // Firebase is null before initialize has run, and the event then goes only to Matomo and
        // the local log.
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.logEvent(name, null);
        }
        Logger.INSTANCE.log("Visolog - AnalyticsHelper.event: name=" + name);
    }

    /**
     * Default-argument bridge: bit 2 of the mask means the bundle was left out, so it becomes null
     * and the event carries no parameters.
     */
    public static void logFirebaseEvent$default(AnalyticsHelper analyticsHelper, String str, Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = null;
        }
        analyticsHelper.logFirebaseEvent(str, bundle);
    }

    public final void logFirebaseEvent(String name, Bundle bundle) {
        Intrinsics.checkNotNullParameter(name, "name");
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.logEvent(name, bundle);
        }
        Logger.INSTANCE.log("Visolog - AnalyticsHelper.firebaseEvent: name=" + name + " bundle=" + bundle);
    }

    public final void initialize(VelvetecApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Logger.INSTANCE.log("Visolog - AnalyticsHelper.initialize:");
        // A repeat call reports an exception to Crashlytics but still goes on, replacing both the
        // tracker and the Firebase reference.
        if (matomoTracker != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Matomo Tracker always initialized"));
        }
        matomoTracker = TrackerBuilder.createDefault("https://analytics.trailhub.example/matomo.php", 11).build(Matomo.getInstance(application));
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        String userId = AppPreferences.getUserId(application);
        // A missing stored id becomes the empty string, which updateUserId ignores.
        updateUserId(userId == null ? "" : userId);
        logEvent("Initialized");
    }

    public final void updateUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Logger.INSTANCE.log("Visolog - AnalyticsHelper.updateUserId: userId=" + userId);
        // An empty id is skipped entirely, so none of the three services is told to change or
        // clear the id it already holds.
        if (userId.length() > 0) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
            FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.setUserId(userId);
            }
            Tracker matomoTracker2 = matomoTracker;
            if (matomoTracker2 != null) {
                matomoTracker2.setUserId(userId);
            }
        }
    }
}
