/*
 * Lets the generated component inject dependencies into a TrackingDialogFragment.
 */
package org.velvetec.android.ui.tracking;

public interface FragmentInjector {
  void inject(TrackingDialogFragment unused);
}
