/*
 * Static setter that injects a TrackingRepository into the repository field of TrackingService.
 */
package org.velvetec.android.services;

import app.folders.TrackingRepository;

public final class TrackingServiceFieldInjector {

    public static void injectTrackingRepository(TrackingService instance,
            TrackingRepository trackingRepository) {
        instance.repository = trackingRepository;
    }
}
