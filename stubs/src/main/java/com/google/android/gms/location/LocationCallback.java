// Stand-in for Google Play services' LocationCallback (play-services-location, not served on Maven
// Central).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationAvailability(LocationAvailability availability) {
    }

    public void onLocationResult(LocationResult result) {
    }
}
