// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location, not served
// on Maven Central). Play services are missing here (see GoogleApiAvailability): there is no cached
// or current fused position and no update is ever delivered. The app's "android" location client
// reads the platform LocationManager instead.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
