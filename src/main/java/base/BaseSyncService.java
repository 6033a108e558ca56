/*
 * The service lazily builds a single ServiceComponentManager and casts its generated component to
 * SyncServiceInjector. That injector fills the SyncService fields in onCreate, before
 * super.onCreate runs.
 */
package base;

import android.app.Service;

import app.sync.SyncServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.velvetec.android.services.sync.SyncService;

/**
 * Base for SyncService that injects its fields once, before the rest of onCreate runs.
 */
public abstract class BaseSyncService extends Service implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so the double-checked locking in componentManager publishes the
     * finished manager to every thread.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check, inside the lock, stops two racing threads from each building
                // a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * This factory runs at most once per instance, under componentLock.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag makes a repeated inject call do nothing, so fields are filled only once; the
        // instance must really be a SyncService, or the cast fails.
        if (!injected) {
            injected = true;
            ((SyncServiceInjector) generatedComponent()).injectSyncService((SyncService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means the fields are already set when onCreate code that depends on them
        // runs.
        inject();
        super.onCreate();
    }
}
