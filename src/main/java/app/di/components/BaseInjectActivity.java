/*
 * Application base class that builds the app's dependency component through a component manager
 * and injects the application into it once, before the superclass onCreate runs. The manager holds
 * a supplier that builds AppComponents around an ApplicationContextModule wrapping this
 * application. generatedComponent returns the manager's component, and injectIfNecessary casts it
 * to ApplicationInjector to call inject.
 */
package app.di.components;

import org.velvetec.android.VelvetecApplication;

public abstract class BaseInjectActivity extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager
            = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // The supplier runs when the manager needs the component, and the context
                    // module receives this application as its context.
                    return AppComponents.builder()
                            .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseInjectActivity.this)).build();
                }
            });

    /**
     * Set to true before inject runs, so any later call to injectIfNecessary returns without
     * injecting a second time.
     */
    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectIfNecessary() {
        if(!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject(((VelvetecApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means injected fields are already set while the
        // superclass's onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }

}
