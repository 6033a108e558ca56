/*
 * Declares the application-wide Dagger component, assembled from the Android injection module plus
 * the app, activity and Room modules. Its singleton-scoped bindings live as long as the component
 * does.
 */
package org.velvetec.android.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

import org.velvetec.android.VelvetecApplication;
import org.velvetec.android.di.modules.AppModule;
import org.velvetec.android.di.modules.MainActivityModule;
import org.velvetec.android.di.modules.RoomModule;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        MainActivityModule.class,
        RoomModule.class
})
public interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * The Application must be supplied before build, which makes it available to any binding
         * in the graph.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(VelvetecApplication velvetecApplication);
}
