/*
 * Builds AuthenticationViewModel objects for Dagger from five Providers, one per constructor
 * argument. get() asks each provider for a value and passes them in constructor order to
 * newInstance. create and the public constructor only store the providers; nothing is built until
 * get() is called.
 */
package org.velvetec.android.ui.auth;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.ProductRepository;
import org.velvetec.android.repositories.UserRepository;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  public AuthenticationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Every call asks all five providers again and returns a new view model; keeping one instance
    // per screen is left to ViewModelProvider.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), mapLayerRepositoryProvider.get(), productRepositoryProvider.get(), hikeRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider) {
    return new AuthenticationViewModel_Factory(applicationProvider, userRepositoryProvider, mapLayerRepositoryProvider, productRepositoryProvider, hikeRepositoryProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order: application, user, map layer,
   * product and hike repositories.
   */
  public static AuthenticationViewModel newInstance(Application application,
      UserRepository repository, MapLayerRepository mapLayerRepository,
      ProductRepository productRepository, HikeRepository hikeRepository) {
    return new AuthenticationViewModel(application, repository, mapLayerRepository, productRepository, hikeRepository);
  }
}
