/*
 * Declares the single injection entry point for SettingsFragment dependencies.
 */
package org.velvetec.android.ui.misc;

public interface SettingsFragmentInjector {
   void inject(SettingsFragment fragment);
}
