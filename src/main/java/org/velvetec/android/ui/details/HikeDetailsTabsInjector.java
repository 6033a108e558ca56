package org.velvetec.android.ui.details;

/**
 * Injection entry point for the tabs fragment. The parameter is a fragment despite its name.
 */
public interface HikeDetailsTabsInjector {
  void inject(HikeDetailsTabsFragment activity);
}
