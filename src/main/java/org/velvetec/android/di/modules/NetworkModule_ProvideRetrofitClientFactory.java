package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every get() resolves an OkHttpClient first, then builds Retrofit from it.
 */
public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A failure while building the client surfaces here, before the Retrofit builder runs.
    return provideRetrofitClient(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitClient(NetworkModule instance, OkHttpClient okHttpClient) {
    // Rejects a null Retrofit with NullPointerException instead of handing it to injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(okHttpClient));
  }
}
