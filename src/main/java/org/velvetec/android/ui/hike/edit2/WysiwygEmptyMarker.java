/*
 * Declares an empty final class with no fields or methods.
 */
package org.velvetec.android.ui.hike.edit2;

public final class WysiwygEmptyMarker
{
}
