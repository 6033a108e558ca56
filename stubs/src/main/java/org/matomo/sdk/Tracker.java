// Stand-in for the Matomo Android SDK (not served on Maven Central): keeps the user id and
// writes each event to the Android log instead of sending it.
package org.matomo.sdk;

import android.util.Log;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private String userId;

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void trackEvent(String category, String action) {
        Log.d("Matomo", "site " + siteId + " user " + userId + ": " + category + "/" + action);
    }
}
