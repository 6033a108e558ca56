/*
 * Sets the viewModelFactory field of a HikeReviewsFragment. injectMembers asks the provider for a
 * factory on each call and passes it to the static injectViewModelFactory, which can also be
 * called directly with a factory already in hand; create is a static shortcut for the constructor.
 */
package org.velvetec.android.ui.hike;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class HikeReviewsFragment_MembersInjector implements MembersInjector<HikeReviewsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HikeReviewsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HikeReviewsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HikeReviewsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HikeReviewsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HikeReviewsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
