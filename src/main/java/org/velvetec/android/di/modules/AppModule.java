/*
 * Provides app-wide bindings and pulls in the network, service, view-model and worker modules.
 */
package org.velvetec.android.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.velvetec.android.data.api.Webservice;

import retrofit2.Retrofit;

@Module(includes = {
        NetworkModule.class,
        ServiceModule.class,
        ViewModelModule.class,
        WorkerModule.class
})
public class AppModule {

    @Provides
    @Singleton
    Webservice provideWebservice(Retrofit retrofit) {
        return retrofit.create(Webservice.class);
    }

}
