/*
 * Dagger factory for the Retrofit binding. get() resolves the Application and then the
 * OkHttpClient from their providers, and hands both to NetworkModule.provideRetrofitClient through
 * the static helper, which null-checks the result.
 */
package org.velvetec.android.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the Application passed to the module, which uses it to look up the base URL.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again and runs the module method, which builds a new Retrofit.
    return provideRetrofitClient(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(module, applicationProvider,
        okHttpClientProvider);
  }

  public static Retrofit provideRetrofitClient(NetworkModule instance, Application application,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(application, okHttpClient));
  }
}
