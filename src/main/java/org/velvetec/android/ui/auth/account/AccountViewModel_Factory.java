package org.velvetec.android.ui.auth.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.OrderRepository;
import org.velvetec.android.repositories.UserRepository;

/**
 * Dagger factory. Each get() resolves both providers and constructs a new AccountViewModel.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public AccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(userRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new AccountViewModel_Factory(userRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from given repositories without going through any provider.
   */
  public static AccountViewModel newInstance(UserRepository userRepository,
      OrderRepository orderRepository) {
    return new AccountViewModel(userRepository, orderRepository);
  }
}
