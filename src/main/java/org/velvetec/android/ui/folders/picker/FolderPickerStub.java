/*
 * Declares an empty final class with no members or behaviour.
 */
package org.velvetec.android.ui.folders.picker;

public final class FolderPickerStub { }
