/*
 * Declares one method that receives a RecordingService to inject into.
 */
package org.velvetec.android.services;

public interface RecordingServiceInjector {
    void injectRecordingService(RecordingService recordingService);
}
