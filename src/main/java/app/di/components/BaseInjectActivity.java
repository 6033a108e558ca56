package app.di.components;

import org.velvetec.android.VelvetecApplication;

public abstract class BaseInjectActivity extends Z.b_2 implements W5.c_2 {

    /**
     * The supplier builds the component with this object as its context module.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager
            = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponents.builder()
                            .applicationContextModule(new U5.a_2(BaseInjectActivity.this)).build();
                }
            });

    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectIfNecessary() {
        // Set before inject, so injection runs at most once, even if inject throws.
        if(!injected) {
            injected = true;
            ((ApplicationInjector) j())
                    .inject(((VelvetecApplication) W5.e_2.a(this)));
        }
    }

    @Override
    public final Object j() {
        return componentManager().j();
    }

    @Override
    public void onCreate() {
        // Inject first, so fields are set before superclass startup code runs.
        injectIfNecessary();
        super.onCreate();
    }

}
