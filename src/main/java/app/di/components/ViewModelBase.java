package app.di.components;

import app.entrypoints.AppEntryPoint;

/**
 * Includes ApplicationInjector, so implementations also provide inject(VelvetecApplication).
 */
public abstract class ViewModelBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ApplicationInjector, AppEntryPoint {}
