/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package org.velvetec.android.ui.misc;

public final class EmptyMarker {
}
