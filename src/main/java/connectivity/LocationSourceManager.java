/*
 * Reports changes to the device's default network as true when a network becomes available and
 * false when it is lost. create registers one network callback with the system connectivity
 * service. That callback forwards to whichever listener is set at the time it fires. unregister
 * clears the listener and removes the callback; a missing service means nothing is registered and
 * the listener is never called.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Watches the device's default network and tells its listener when it comes up or goes away.
 * unregister stops the watch.
 */
public final class LocationSourceManager {

    public interface LocationSourceListener {
        void onConnectivityChanged(boolean connected);
    }

    private final ConnectivityManager connectivityManager;
    private LocationSourceListener listener;
    /**
     * For a default-network callback, Android reports onAvailable right after registration when a
     * network is already up, so a connected device hears true soon after create.
     */
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyListener(true);
        }

        @Override
        public void onLost(Network network) {
            notifyListener(false);
        }
    };

    private LocationSourceManager(Context context, LocationSourceListener listener) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
    }

    public static LocationSourceManager create(Context context, LocationSourceListener listener) {
        LocationSourceManager manager = new LocationSourceManager(context, listener);
        if (manager.connectivityManager != null) {
            manager.connectivityManager.registerDefaultNetworkCallback(manager.callback);
        }
        return manager;
    }

    private void notifyListener(boolean connected) {
        // The listener is read once into a local, so an unregister that clears the field between
        // the check and the call cannot make the call fail.
        LocationSourceListener current = listener;
        if (current != null) {
            current.onConnectivityChanged(connected);
        }
    }

    /** Stops the watch; only the listener given to create can stop it. */
    public void unregister(LocationSourceListener listener) {
        // Listeners are compared by identity, so a different instance leaves the watch running.
        if (this.listener != listener) {
            return;
        }
        this.listener = null;
        if (connectivityManager != null) {
            try {
                // A repeat call with null passes the identity check once the field is cleared; the
                // system then rejects a callback that is not registered, and that exception is
                // ignored here.
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
    }
}
