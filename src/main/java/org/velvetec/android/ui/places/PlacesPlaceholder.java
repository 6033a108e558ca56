/*
 * Declares an empty final class with no fields or methods.
 */
package org.velvetec.android.ui.places;

public final class PlacesPlaceholder {
}
