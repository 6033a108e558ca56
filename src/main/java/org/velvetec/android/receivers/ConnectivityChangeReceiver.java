/*
 * Forwards system connectivity-change broadcasts to a single listener as an online/offline flag
 * computed by NetworkUtils. start creates and registers the receiver. stop clears the listener
 * before unregistering, so any broadcast still delivered is ignored, and it swallows unregister
 * failures such as a receiver that is already removed.
 */
package org.velvetec.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.velvetec.android.utils.NetworkUtils;

/**
 * <p>
 * Detecte tout changement dans l'état de la connectivité réseau
 * </p>
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {
  public interface Listener {
    void onConnectivityChange(boolean isOnline);
  }

  private Listener listener;

  /**
   * Package-private, so code outside the package obtains instances through start, which also
   * registers them.
   */
  ConnectivityChangeReceiver(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (listener != null) {
      listener.onConnectivityChange(NetworkUtils.isNetworkConnected(context));
    }
  }

  public void stop(Context context) {
    listener = null;
    try {
      context.unregisterReceiver(this);
    } catch (Exception e) {
    }
  }

  public static ConnectivityChangeReceiver start(Context context, Listener listener) {
    ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver(listener);
    context.registerReceiver(connectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    return connectivityChangeReceiver;
  }
}
