/*
 * Reports whether the device has an active network that is connected or still connecting, using
 * ConnectivityManager's active NetworkInfo. A missing service or no active network gives false.
 */
package app.export;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
   public static boolean isNetworkAvailable(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      boolean available = false;
      if (connectivityManager != null) {
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            available = true;
         }
      }

      return available;
   }
}
