/*
 * Declares an empty final class with no members.
 */
package org.velvetec.android.ui.map;

public final class MapUtilities {
}
