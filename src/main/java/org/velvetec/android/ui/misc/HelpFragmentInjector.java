/*
 * Declares the single injection entry point for HelpFragment dependencies.
 */
package org.velvetec.android.ui.misc;

public interface HelpFragmentInjector {
   void inject(HelpFragment fragment);
}
