/*
 * Implements EventTracker by passing each event name, checked non-null, to the shared
 * AnalyticsHelper's logEvent.
 */
package app.export;

import app.events.EventTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventForwarder implements EventTracker {
    @Override
    public void trackEvent(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        AnalyticsHelper.INSTANCE.logEvent(name);
    }
}
