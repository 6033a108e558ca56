/*
 * Declares an empty final class with no fields or methods.
 */
package org.velvetec.android.ui.tracking;

public final class TrackingMarker {
}
