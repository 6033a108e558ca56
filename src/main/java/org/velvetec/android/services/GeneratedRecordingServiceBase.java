/*
 * Base class for RecordingService that gives it a Hilt service component and field injection.
 * getComponentManager creates one ServiceComponentManager on first use, generatedComponent returns
 * that manager's component, and onCreate casts the component to RecordingServiceInjector and
 * passes this service to it before LifecycleService's own onCreate runs.
 */
package org.velvetec.android.services;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class GeneratedRecordingServiceBase extends LifecycleService
        implements GeneratedComponentManager<Object> {
    // Generated component handler
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public final ServiceComponentManager getComponentManager() {
        // The volatile read skips the lock once the manager is set; the second check under
        // componentLock stops two racing callers from each creating a manager.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a later call on the same instance never injects
            // a second time.
            injected = true;
            RecordingServiceInjector injector =
                    (RecordingServiceInjector) generatedComponent();
            injector.injectRecordingService(
                    (RecordingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }

}
