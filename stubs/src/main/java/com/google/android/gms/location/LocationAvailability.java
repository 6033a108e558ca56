// Stand-in for Google Play services' LocationAvailability (play-services-location, not served on
// Maven Central).
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
