/*
 * Dagger factory for SearchViewModel, which has no dependencies. create hands out one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new view model
 * on every call.
 */
package org.velvetec.android.ui.search;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  private static final class InstanceHolder {
    private static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
