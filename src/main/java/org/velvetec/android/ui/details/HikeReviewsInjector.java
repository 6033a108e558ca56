package org.velvetec.android.ui.details;

/**
 * Injection entry point for the reviews fragment. The parameter is a fragment despite its name.
 */
public interface HikeReviewsInjector {
  void inject(HikeReviewsFragment activity);
}
