/*
 * Empty final class with no fields or methods, so it carries no behaviour.
 */
package app.track.task;

public final class HandleRecordingTrackFollowStep {}
