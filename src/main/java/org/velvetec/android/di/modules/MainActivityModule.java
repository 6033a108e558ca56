/*
 * Asks Dagger to generate an injector subcomponent for MainActivity that also installs
 * FragmentBuildersModule, so fragment bindings live inside the activity's graph.
 */
package org.velvetec.android.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.velvetec.android.ui.activities.MainActivity;

@Module
public abstract class MainActivityModule {
    @ContributesAndroidInjector(modules = {
            FragmentBuildersModule.class
    })
    abstract MainActivity contributeMainActivity();
}
