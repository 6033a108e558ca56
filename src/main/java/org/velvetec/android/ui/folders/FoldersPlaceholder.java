/*
 * Empty final class with no members, fields or methods to call.
 */
package org.velvetec.android.ui.folders;

public final class FoldersPlaceholder {
}
