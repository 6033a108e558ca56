/*
 * Assigns the repository dependency onto CheckTrackFollowingTask's public injected field.
 */
package app.track.task;

import app.folders.RecordRepository;

public final class CheckTrackFollowingTaskInjector {
    public static void injectRecordRepository(CheckTrackFollowingTask checkTrackFollowingTask, RecordRepository recordRepository) {
        checkTrackFollowingTask.recordRepository = recordRepository;
    }
}
