/*
 * Declares a single inject call on a VelvetecApplication, which BaseInjectActivity invokes on its
 * component.
 */
package app.di.components;

import org.velvetec.android.VelvetecApplication;

public interface ApplicationInjector {
    void inject(VelvetecApplication application);
}
