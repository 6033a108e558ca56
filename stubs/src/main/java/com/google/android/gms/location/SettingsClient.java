// Stand-in for Google Play services' SettingsClient (play-services-location, not served on Maven
// Central). Without Play services no settings dialog can be offered: the check simply succeeds.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
