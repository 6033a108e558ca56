package app.di.components;

import app.entrypoints.AppEntryPoint;

/**
 * Includes ApplicationInjector, so implementations also provide inject(VelvetecApplication).
 */
public abstract class ViewModelBase implements Q5.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.h_2.a_2, W5.a_2, ApplicationInjector, AppEntryPoint {}
