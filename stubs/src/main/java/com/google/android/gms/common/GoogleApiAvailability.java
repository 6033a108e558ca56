// Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms:play-services-base),
// which cannot run here: it answers that Play services are missing on this device.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    /** ConnectionResult.SUCCESS */
    public static final int SUCCESS = 0;
    /** ConnectionResult.SERVICE_MISSING */
    public static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
