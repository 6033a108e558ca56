/*
 * Declares an empty final class; it has no members and holds no state.
 */
package app.track.task;

public final class HandleRecordingTrackSmoothAltitudeStep {}
