/*
 * Dagger factory for the HttpLoggingInterceptor binding. Both get() and the static
 * provideOkHttpInterceptors call the module's no-argument method on the held NetworkModule
 * instance, then reject a null result.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpInterceptorsFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideOkHttpInterceptors(module);
  }

  public static NetworkModule_ProvideOkHttpInterceptorsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpInterceptorsFactory(module);
  }

  public static HttpLoggingInterceptor provideOkHttpInterceptors(NetworkModule instance) {
    // No caching: each call runs the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpInterceptors());
  }
}
