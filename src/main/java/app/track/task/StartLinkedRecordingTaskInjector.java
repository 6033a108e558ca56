/*
 * Assigns the record repository onto StartLinkedRecordingTask's public injected field, which its
 * getter requires.
 */
package app.track.task;

import app.folders.RecordRepository;

public final class StartLinkedRecordingTaskInjector {
    public static void injectRecordRepository(StartLinkedRecordingTask startLinkedRecordingTask, RecordRepository recordRepository) {
        startLinkedRecordingTask.recordRepository = recordRepository;
    }
}
