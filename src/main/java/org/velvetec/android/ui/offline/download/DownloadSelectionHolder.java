/*
 * Declares an empty final class with no fields, methods or state.
 */
package org.velvetec.android.ui.offline.download;

public final class DownloadSelectionHolder {}
