// Stand-in for the Matomo Android SDK (not served on Maven Central).
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class EventBuilder {
        private final String category;
        private final String action;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        /** A null tracker (analytics not initialised yet) drops the event. */
        public void with(Tracker tracker) {
            if (tracker != null) {
                tracker.trackEvent(category, action);
            }
        }
    }
}
