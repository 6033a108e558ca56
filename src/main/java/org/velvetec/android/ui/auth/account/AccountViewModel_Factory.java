/*
 * Builds AccountViewModel instances from a user repository, an OrderSynchronizer and a record
 * repository, either through stored providers or, via newInstance, from values already in hand.
 */
package org.velvetec.android.ui.auth.account;

import app.folders.OrderSynchronizer;
import app.folders.RecordRepository;
import app.folders.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the three providers and constructs a new AccountViewModel.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Named for orders but yields an OrderSynchronizer; it fills the constructor's second argument.
   */
  private final Provider<OrderSynchronizer> orderRepositoryProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  public AccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSynchronizer> orderRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are resolved in constructor order (user, order, record) and nothing is kept, so
    // two get() calls give two distinct view models.
    return newInstance(userRepositoryProvider.get(), orderRepositoryProvider.get(), recordRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSynchronizer> orderRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    // Gives the same result as the constructor, as a static entry point.
    return new AccountViewModel_Factory(userRepositoryProvider, orderRepositoryProvider, recordRepositoryProvider);
  }

  public static AccountViewModel newInstance(UserRepository userRepository,
      OrderSynchronizer orderRepository, RecordRepository recordRepository) {
    // Skips the providers; arguments go straight to the AccountViewModel constructor in the same
    // order.
    return new AccountViewModel(userRepository, orderRepository, recordRepository);
  }
}
