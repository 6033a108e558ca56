/*
 * Binds to OfflineService and passes connect and disconnect events to one optional listener. Three
 * flags coordinate the work: bound means a bindService request is outstanding, connected means the
 * binder has arrived, and pendingUnbind records an unbind asked for too early. bind clears any
 * pending unbind and issues at most one request. The connect callback then either hands the
 * service to the listener or, if an unbind was requested meanwhile, unbinds at once instead.
 */
package org.velvetec.android.services.offline;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineServiceConnection {
    // region Members

    private final OfflineServiceListener listener;

    /**
     * Set from the binder on connect and cleared on disconnect or unbind, so getService returns
     * null whenever no connection is live.
     */
    private OfflineService service;

    private final AtomicBoolean bound = new AtomicBoolean(false);

    private final AtomicBoolean connected = new AtomicBoolean(false);

    private final AtomicBoolean pendingUnbind = new AtomicBoolean(false);

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binderObj) {
            Intrinsics.checkNotNullParameter(className, "name");
            Intrinsics.checkNotNullParameter(binderObj, "serviceBinder");

            OfflineService.LocalBinder binder = (OfflineService.LocalBinder) binderObj;
            service = binder.getService();
            connected.set(true);
            bound.set(false);

            // getAndSet reads and clears the flag in one step, so a deferred unbind runs once; in
            // that case the listener never receives onConnected for this connection.
            if (pendingUnbind.getAndSet(false)) {
                // Unbind now!
                unbind(service.getApplicationContext());
            } else {
                OfflineServiceListener listener = getListener();
                if (listener != null) {
                    listener.onConnected(service);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Intrinsics.checkNotNullParameter(className, "name");

            connected.set(false);
            bound.set(false);

            OfflineServiceListener listener = getListener();
            if (listener != null) {
                listener.onDisconnected();
            }

            service = null;
        }
    };

    // endregion Members


    // region Methods / Constructor

    public OfflineServiceConnection(OfflineServiceListener listener) {
        this.listener = listener;
    }

    public final void bind(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        pendingUnbind.set(false);
        // Only the first of several bind calls issues bindService until the connect callback
        // resets the flag. Binding through the application context keeps the binding independent
        // of the caller's own context.
        if (!bound.getAndSet(true)) {
            Intent imtent = new Intent(context.getApplicationContext(), OfflineService.class);
            context.getApplicationContext().bindService(imtent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public final OfflineServiceListener getListener() {
        return listener;
    }

    public final OfflineService getService() {
        return service;
    }

    public final AtomicBoolean getConnected() {
        return connected;
    }

    public final void unbind(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // While a bind is outstanding or nothing is connected, the unbind is only recorded, and
        // onServiceConnected carries it out later; a flag recorded with no bind in progress is
        // cleared by the next bind.
        if (bound.get() || !connected.get()) {
            // Can't unbind: not connected or still binding
            pendingUnbind.set(true);
        } else {
            try {
                context.getApplicationContext().unbindService(connection);
            } catch (Throwable th) {
                Logger.INSTANCE.error(th, "Visolog - SyncServiceConnection.unbind: ");
                FirebaseCrashlytics.getInstance().recordException(th);
            }

            // The local state is reset whether or not unbindService succeeded, so a later bind
            // starts from a disconnected state.
            service = null;
            connected.set(false);
        }
    }

    // endregion Methods / Constructor


    // region Nested Types

    public interface OfflineServiceListener {
        void onConnected(OfflineService service);

        void onDisconnected();
    }

    // endregion Nested Types
}
