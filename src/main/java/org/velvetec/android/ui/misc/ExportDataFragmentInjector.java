/*
 * Declares the single injection entry point for ExportDataFragment dependencies.
 */
package org.velvetec.android.ui.misc;

public interface ExportDataFragmentInjector {
   void inject(ExportDataFragment fragment);
}
