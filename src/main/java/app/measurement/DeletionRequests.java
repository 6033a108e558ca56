/*
 * Creates a fresh builder for an Android ad services measurement deletion request.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequests {
    public static DeletionRequest.Builder newBuilder() {
        return new DeletionRequest.Builder();
    }
}
