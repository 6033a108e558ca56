package org.velvetec.android.ui.places;

// Class name of the search view model.
public final class SearchViewModelAlias {

  /**
   * Same string as SearchViewModelName.viewModelName; keep the two equal.
   */
  public static String viewModelName = "org.velvetec.android.ui.places.d";
}
