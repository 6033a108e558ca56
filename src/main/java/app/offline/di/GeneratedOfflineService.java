/*
 * Supplies dependency injection to a Service. A Hilt ServiceComponentManager is built lazily on
 * first request, and its generated component is cast to OfflineServiceInjector. onCreate then
 * passes this instance to injectOfflineService before the platform's Service.onCreate runs.
 */
package app.offline.di;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import org.velvetec.android.services.offline.OfflineService;

public abstract class GeneratedOfflineService extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public final ServiceComponentManager getComponentManager() {
        // The volatile field lets this unlocked read see a fully built manager. The second check
        // under componentLock stops two threads from each creating one.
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

    protected void inject() {
        // The injected flag limits injection to one run per instance, even if inject is called
        // again.
        if (!injected) {
            injected = true;
            ((OfflineServiceInjector) generatedComponent())
                    .injectOfflineService((OfflineService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override public void onCreate() {
        // Fields are injected before super.onCreate, so they are set by the time any later startup
        // code runs.
        inject();
        super.onCreate();
    }
}
