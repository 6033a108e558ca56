/*
 * Dagger factory for the OkHttpClient binding. get() pulls a logging interceptor from its provider
 * and passes it to NetworkModule.okHttpClient through the static helper, which other code can also
 * call directly with values already in hand.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here; each get() fetches an interceptor and builds a new client.
    return okHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(httpLoggingInterceptor));
  }
}
