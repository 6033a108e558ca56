/*
 * Binds to SyncService and passes the in-process service object to one listener on connect,
 * clearing it on disconnect. The bound flag stops repeated bind calls from stacking requests while
 * one is outstanding. It is reset once the connection arrives, so a later bind issues a new
 * request.
 */
package org.velvetec.android.services.sync;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncServiceConnection {
    // region Members

    private SyncService service;

    private final SyncServiceListener listener;

    private final AtomicBoolean bound = new AtomicBoolean(false);

    private final ServiceConnection connection;


    // endregion Members

    // region Constructor / Methods

    public SyncServiceConnection(SyncServiceListener listener) {
        this.listener = listener;

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binderObj) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(binderObj, "serviceBinder");

                // The cast holds because SyncService.onBind returns its LocalBinder.
                SyncService.LocalBinder binder = (SyncService.LocalBinder) binderObj;

                service = binder.getService();
                // Clearing the flag here means a later bind on this object calls bindService
                // again.
                bound.set(false);

                SyncServiceListener listener = getListener();
                if (listener != null) {
                    listener.onConnected(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "name");

                SyncServiceListener listener = getListener();
                if (listener != null) {
                    listener.onDisconnected();
                }

                // The service is cleared only after the listener runs, so onDisconnected can still
                // read getService.
                service = null;
            }
        };
    }

    public final void bind(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The given context is used directly, so the binding belongs to that context rather than
        // the application context.
        if (!bound.getAndSet(true)) {
            Intent intent = new Intent(context, SyncService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public final SyncServiceListener getListener() {
        return listener;
    }

    public final SyncService getService() {
        return service;
    }

    // endregion Constructor / Methods

    // region Nested Types

    public interface SyncServiceListener {
        void onConnected(SyncService service);

        void onDisconnected();
    }

    // endregion Nested Types
}
