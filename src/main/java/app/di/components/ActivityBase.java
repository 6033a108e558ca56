/*
 * Gathers Hilt's activity component interfaces and the app's MainActivityInjector into one
 * abstract type, so one implementation must supply all their members.
 */
package app.di.components;

import org.velvetec.android.ui.activities.MainActivityInjector;

public abstract class ActivityBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        MainActivityInjector {}
