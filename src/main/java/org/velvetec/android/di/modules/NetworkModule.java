package org.velvetec.android.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.net.ApiClient;
import app.net.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    @Singleton
    @Provides
    HttpLoggingInterceptor provideOkHttpInterceptors() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full request and response bodies for every call.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Singleton
    @Provides
    OkHttpClient okHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    /**
     * Call adapters are tried in the order added, so LiveDataCallAdapterFactory gets first pick of
     * each return type, then RxJava. The base URL is the app's API setting (ApiClient.baseUrl),
     * which ends with "/" as Retrofit requires.
     */
    @Singleton
    @Provides
    Retrofit provideRetrofitClient(Application application, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl(application))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
