/*
 * Creates ClubViewModel instances from a ProductRepository provider, for use by the
 * dependency-injection graph.
 */
package org.velvetec.android.ui.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.ProductRepository;

public final class ClubViewModel_Factory implements Factory<ClubViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ClubViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ClubViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static ClubViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider) {
    return new ClubViewModel_Factory(productRepositoryProvider);
  }

  /**
   * Static path that builds a view model directly from an already resolved repository.
   */
  public static ClubViewModel newInstance(ProductRepository productRepository) {
    return new ClubViewModel(productRepository);
  }
}
