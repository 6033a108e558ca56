/*
 * Declares the injection method the fragment base calls once to fill a PlacesFragment.
 */
package org.velvetec.android.ui.places;

public interface PlacesFragmentComponent {
  void inject(PlacesFragment fragment);
}
