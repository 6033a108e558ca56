package org.velvetec.android.ui.places;

// Class name of the places view model.
public final class PlacesViewModelName {

  /**
   * Same string as PlacesViewModelAlias.viewModelName; keep the two equal.
   */
  public static String viewModelName = "org.velvetec.android.ui.places.r";
}
