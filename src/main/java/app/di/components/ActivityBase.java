package app.di.components;

import org.velvetec.android.ui.activities.MainActivityInjector;

/**
 * Concrete subclasses must implement the methods of every listed interface.
 */
public abstract class ActivityBase implements P5.a_2, T5.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, W5.a_2,
        MainActivityInjector {}
