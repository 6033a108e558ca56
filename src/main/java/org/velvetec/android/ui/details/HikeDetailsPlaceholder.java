/*
 * Declares an empty final class with no members.
 */
package org.velvetec.android.ui.details;

public final class HikeDetailsPlaceholder
{
}
