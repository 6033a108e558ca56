// Stand-in for Google Play services' ResolvableApiException (not served on Maven Central):
// an API error that a system dialog could resolve. Without Play services no such dialog exists,
// so startResolutionForResult reports that nothing can be started.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    public ResolvableApiException(String message) {
        super(message);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no Google Play services here");
    }
}
