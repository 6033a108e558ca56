package org.velvetec.android.ui.places;

// Class name of the places view model.
public final class PlacesViewModelAlias {

  /**
   * Same string as PlacesViewModelName.viewModelName; keep the two equal.
   */
  public static String viewModelName = "org.velvetec.android.ui.places.r";
}
