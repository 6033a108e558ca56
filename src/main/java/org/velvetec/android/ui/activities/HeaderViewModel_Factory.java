/*
 * Builds HeaderViewModel instances on request. get() draws a UserRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package org.velvetec.android.ui.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeaderViewModel_Factory implements Factory<HeaderViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HeaderViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HeaderViewModel get() {
    // A new view model per call; this factory keeps no instance.
    return newInstance(userRepositoryProvider.get());
  }

  public static HeaderViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new HeaderViewModel_Factory(userRepositoryProvider);
  }

  // Usable directly when a UserRepository is already at hand.
  public static HeaderViewModel newInstance(UserRepository userRepository) {
    return new HeaderViewModel(userRepository);
  }
}
