/*
 * Binds to TrackingService in the same process and reports the bound instance through a
 * ConnectionCallback. bind calls bindService with BIND_AUTO_CREATE, onServiceConnected unwraps the
 * LocalBinder, stores the service and calls onConnected, and unbind releases it. The callback is
 * read when the connection completes, so it may be assigned after construction.
 */
package org.velvetec.android.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.Logger;

public class TrackingServiceConnection {

    /**
     * True only from bind until the service connects or unbind runs; isBound reports this flag.
     */
    private final AtomicBoolean isBinding = new AtomicBoolean(false);

    public ConnectionCallback callback = null;

    private TrackingService boundService = null;

    public interface ConnectionCallback {

        void onConnected(TrackingService service);

        void onDisconnected();

    }

    public TrackingServiceConnection(ConnectionCallback callback) {
        this.callback = callback;
    }

    public TrackingServiceConnection()  {}

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TrackingService.LocalBinder binder = (TrackingService.LocalBinder) service;
            boundService = binder.getService();
            isBinding.set(false);
            if (callback != null)
                callback.onConnected(boundService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (callback != null)
                callback.onDisconnected();
            boundService = null;
        }

    };

    public void bind(Context context) {
        // getAndSet lets only the first of overlapping bind calls reach bindService.
        if (!isBinding.getAndSet(true)) {
            context.bindService(new Intent(context, TrackingService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbind(Context context) {
        isBinding.set(false);
        // A failure from unbindService, such as when nothing is bound, is logged and not rethrown,
        // and boundService then keeps its value.
        try {
            context.unbindService(connection);
            boundService = null;
        } catch (Exception e) {
            Logger.logException(e, "AppLog");
        }
    }

    public TrackingService getService() {
        return boundService;
    }

    public boolean isBound() {
        return isBinding.get();
    }

}
