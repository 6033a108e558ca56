// Stand-in for Play Core's in-app update API (not served on Maven Central). Without the Play
// Store no update is ever available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UpdateAvailability: 0 unknown, 1 not available, 2 available, 3 in progress. */
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** AppUpdateType: 0 flexible, 1 immediate. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == 2;
    }
}
