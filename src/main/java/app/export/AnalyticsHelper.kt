package app.export

import android.os.Bundle
import app.logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper
import org.velvetec.android.VelvetecApplication

/**
 * Sends events to Matomo and Firebase and breadcrumbs to Crashlytics. Both trackers are null until
 * initialize runs. Java code reaches the one instance as INSTANCE, instance or Companion.
 */
object AnalyticsHelper {
    @JvmField
    val instance: AnalyticsHelper = this

    @JvmField
    val Companion: AnalyticsHelper = this

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var matomoTracker: Tracker? = null

    /**
     * Adds a Crashlytics log line, not an analytics event.
     */
    fun recordCrashlyticsEvent(name: String) {
        FirebaseCrashlytics.getInstance().log(name)
        Logger.log("Visolog - AnalyticsHelper.crashlyticsEvent: name=$name")
    }

    fun logEvent(name: String) {
        // Matomo event with category "App"
        TrackHelper.track().event("App", name).with(matomoTracker)
        // Firebase events logged before initialize are dropped.
        firebaseAnalytics?.logEvent(name, null)
        Logger.log("Visolog - AnalyticsHelper.event: name=$name")
    }

    fun log(name: String) = logEvent(name)

    /**
     * Goes to Firebase only, so Matomo does not see these events.
     */
    @JvmOverloads
    fun logFirebaseEvent(name: String, bundle: Bundle? = null) {
        firebaseAnalytics?.logEvent(name, bundle)
        Logger.log("Visolog - AnalyticsHelper.firebaseEvent: name=$name bundle=$bundle")
    }

    /** A screen shown, as Firebase's screen_view event. */
    fun logScreen(name: String) {
        logFirebaseEvent("screen_view", Bundle().apply { putString("screen_name", name) })
    }

    fun initialize(application: VelvetecApplication) {
        Logger.log("Visolog - AnalyticsHelper.initialize:")
        // A second call reports a non-fatal exception, then replaces the tracker anyway.
        if (matomoTracker != null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Matomo Tracker always initialized"))
        }
        matomoTracker = TrackerBuilder.createDefault("https://analytics.trailhub.example/matomo.php", 11).build(Matomo.getInstance(application))
        // Both trackers must exist before the updateUserId and logEvent calls below, or the user
        // id would not reach them.
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        updateUserId(AppPreferences.getUserId(application) ?: "")
        logEvent("Initialized")
    }

    fun updateUserId(userId: String) {
        Logger.log("Visolog - AnalyticsHelper.updateUserId: userId=$userId")
        // An empty id, including a missing stored one, changes nothing, so an earlier id is not
        // cleared.
        if (userId.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(userId)
            firebaseAnalytics?.setUserId(userId)
            matomoTracker?.setUserId(userId)
        }
    }
}
