/*
 * Static setters used to inject RecordingService: one stores a HikeRepository into hikeStore, the
 * other a RecordRepository into hikeRecorder.
 */
package org.velvetec.android.services;

import app.folders.HikeRepository;
import app.folders.RecordRepository;

public final class RecordingServiceFieldInjector {

    public static void injectRecordingSettings(RecordingService instance,
            HikeRepository recordingSettings) {
        instance.hikeStore = recordingSettings;
    }

    public static void injectRecordingRepository(RecordingService instance,
            RecordRepository recordingRepository) {
        instance.hikeRecorder = recordingRepository;
    }
}
