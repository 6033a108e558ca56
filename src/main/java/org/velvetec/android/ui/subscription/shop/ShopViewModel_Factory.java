/*
 * Creates ShopViewModel instances for injection. get takes a repository from the provider and
 * passes it to newInstance, so every get call yields a new view model.
 */
package org.velvetec.android.ui.subscription.shop;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.ProductRepository;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ShopViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider) {
    return new ShopViewModel_Factory(productRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository, without going through a provider.
   */
  public static ShopViewModel newInstance(ProductRepository productRepository) {
    return new ShopViewModel(productRepository);
  }
}
