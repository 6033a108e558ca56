/*
 * Dagger factory for the Webservice binding. Each call to get takes a Retrofit from its provider
 * and delegates to the module method.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.api.Webservice;

import retrofit2.Retrofit;

public final class AppModule_ProvideWebserviceFactory implements Factory<Webservice> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideWebserviceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Webservice get() {
    return provideWebservice(module, retrofitProvider.get());
  }

  public static AppModule_ProvideWebserviceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideWebserviceFactory(module, retrofitProvider);
  }

  public static Webservice provideWebservice(AppModule instance, Retrofit retrofit) {
    // Wraps the module result in a not-null check, so a provides method that returns null fails
    // here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebservice(retrofit));
  }
}
