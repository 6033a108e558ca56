/*
 * Writes the record repository into the task's public field; getRecordRepository throws until this
 * has run.
 */
package app.track.task;

import app.folders.RecordRepository;

public final class HandleRecordingTrackTask_MembersInjector {
    public static void injectRecordRepository(HandleRecordingTrackTask handleRecordingTrackTask, RecordRepository recordRepository) {
        handleRecordingTrackTask.recordRepository = recordRepository;
    }
}
