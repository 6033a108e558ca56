package org.velvetec.android.services;

import W5.c_2;
import W5.e_2;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base for TrackingService that injects repository once, before the rest of onCreate runs.
 */
abstract class GeneratedTrackingServiceBase extends LifecycleService
        implements c_2 {
    // Generated component handler
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Double-checked locking on a volatile field, so only one ServiceComponentManager is ever
     * created.
     */
    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object j() {
        return getComponentManager().generatedComponent();
    }

    /**
     * injected makes a repeated call a no-op.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            TrackingServiceInjector injector =
                    (TrackingServiceInjector) j();
            injector.injectTrackingService(
                    (TrackingService) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so repository is set before
        // TrackingService.onCreate uses it.
        injectIfNeeded();
        super.onCreate();
    }

}
