/*
 * Wraps the Mapbox offline manager and offline plugin to download map regions and to maintain the
 * ambient tile cache, reporting results to the user with toasts. A region's name is stored as JSON
 * metadata bytes when a download starts, and is read back from that metadata to decide whether a
 * layer already has a region, so the two convertRegionName overloads must agree on the charset and
 * the field key. The cache operations are asynchronous, and most of their callbacks report through
 * showToast, which posts to the activity's UI thread.
 */
package org.velvetec.android.offline;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.plugins.offline.model.NotificationOptions;
import com.mapbox.mapboxsdk.plugins.offline.model.OfflineDownloadOptions;
import com.mapbox.mapboxsdk.plugins.offline.offline.OfflinePlugin;

import java.util.Locale;

import org.json.JSONObject;
import org.velvetec.android.R;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import timber.log.Timber;

/**
 * Utility class to create and manage offline regions.
 */
public class OfflineUtils {

  private static final String JSON_CHARSET = "UTF-8";
  private static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";

  /**
   * Encodes the name as a one-field JSON object in UTF-8. On any failure it logs and returns null,
   * and that null is passed straight into the download options as metadata.
   */
  private static byte[] convertRegionName(String regionName) {
    byte[] b = null;
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(JSON_FIELD_REGION_NAME, regionName);
      String json = jsonObject.toString();
      b = json.getBytes(JSON_CHARSET);
    } catch (Exception e) {
      Timber.e("Failed to encode metadata: %s", e.getMessage());
    }
    return b;
  }

  /**
   * Reverses the encoding. If the metadata is null, malformed or lacks the field, the exception is
   * caught and a label is built from the region ID instead (ID 7 gives "Region name : 7"), so
   * callers comparing names always get a non-null string.
   */
  public static String convertRegionName(OfflineRegion offlineRegion) {
    String regionName;

    try {
      byte[] metadata = offlineRegion.getMetadata();
      String json = new String(metadata, JSON_CHARSET);
      JSONObject jsonObject = new JSONObject(json);
      regionName = jsonObject.getString(JSON_FIELD_REGION_NAME);
    } catch (Exception e) {
      Timber.e("Failed to decode metadata: %s", e.getMessage());
      regionName = String.format(Locale.getDefault(), "Region name : %d", offlineRegion.getID());
    }

    return regionName;
  }

  /**
   * The upper zoom comes from the stored preference, and the lower zoom is clamped to it. A
   * minZoom of 14 with a cached maximum of 12 gives a 12–12 pyramid, so min never exceeds max. The
   * pixel ratio follows the screen density.
   */
  public static void downloadRegion(final Context context, String styleUrl, LatLngBounds latLngBounds, double minZoom,
                                    String layerName) {
    double maxZoom = SharedPrefsHelper.getDefaultCacheZoom(context);
    float pixelRatio = context.getResources().getDisplayMetrics().density;
    OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
      styleUrl, latLngBounds, (minZoom > maxZoom) ? maxZoom : minZoom, maxZoom, pixelRatio);

    // Start download
    NotificationOptions notificationOptions = NotificationOptions.builder(context)
      .contentTitle(context.getString(R.string.offline_download))
      .contentText(context.getString(R.string.downloading))
      .smallIconRes(R.drawable.ic_stat_download)
      .returnActivity(MainActivity.class.getName())
      .build();
    OfflinePlugin.getInstance(context).startDownload(
      OfflineDownloadOptions.builder()
        .definition(definition)
        .metadata(convertRegionName(layerName))
        .notificationOptions(notificationOptions)
        .build()
    );
  }


  /**
   * Lists the existing regions asynchronously and downloads only when no region's decoded name
   * equals layerName. The check and the download both happen inside the callback, so this method
   * returns before either has run.
   */
  public static void downloadRegionByLayer(final Context context, final String styleUrl, final LatLngBounds latLngBounds,
                                           final double minZoom, final String layerName) {
    // List offline regions
    OfflineManager.getInstance(context).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
      @Override
      public void onList(OfflineRegion[] offlineRegions) {
        if (offlineRegions != null) {
          for (OfflineRegion offlineRegion : offlineRegions) {
            if (convertRegionName(offlineRegion).equals(layerName)) {
              return;
            }
          }
        }

        // Without a style URL no download starts, and a message is shown instead.
        if (styleUrl == null || styleUrl.isEmpty()) {
          Toast.makeText(context, R.string.no_sub_hike, Toast.LENGTH_LONG).show();
        } else {
          // On API level 30 and above, a short toast also confirms that the download is starting.
          if (android.os.Build.VERSION.SDK_INT >= 30) {
            Toast.makeText(context, R.string.dl_ongoing, Toast.LENGTH_SHORT).show();
          }
          downloadRegion(context, styleUrl, latLngBounds, minZoom, layerName);
        }

      }

      @Override
      public void onError(String error) {
        Timber.e("Error: %s", error);
      }
    });
  }


  /**
   * The success and error messages appear only when showToast is true. Otherwise the reset
   * completes silently.
   */
  public static void resetDatabase(final Activity activity, final boolean showToast) {
    OfflineManager.getInstance(activity).resetDatabase(new OfflineManager.FileSourceCallback() {
      @Override
      public void onSuccess() {
        if (showToast) {
          showToast(activity, activity.getString(R.string.reset_database_toast_confirmation));
        }
      }

      @Override
      public void onError(String error) {
        if (showToast) {
          showToast(activity, String.format(activity.getString(R.string.reset_database_toast_error), error));
        }
      }
    });
  }

  public static void setNewMaxAmbientCache(final Activity activity, final long newMaxAmbientCacheSize) {
    OfflineManager offlineManager = OfflineManager.getInstance(activity);

    // Negative sizes are rejected before they reach the manager. Zero passes through.
    if (newMaxAmbientCacheSize < 0L) {
      showToast(activity, activity.getString(R.string.invalid_max_ambient_cache_size));
      return;
    }

    offlineManager.setMaximumAmbientCacheSize(newMaxAmbientCacheSize, new OfflineManager.FileSourceCallback() {
      @Override
      public void onSuccess() {
        // This success path builds the toast directly rather than through showToast, with the
        // accepted size formatted into the message.
        Toast.makeText(
          activity,
          String.format(activity.getString(R.string.set_max_ambient_cache_size_toast_confirmation), newMaxAmbientCacheSize),
          Toast.LENGTH_SHORT).show();

      }

      @Override
      public void onError(String error) {
        showToast(activity, String.format(activity.getString(R.string.set_max_ambient_cache_size_toast_error), error));
      }
    });
  }

  public static void invalidateAmbientCache(final Activity activity) {
    // Invalidation requires connectivity. When offline, the manager is never called and the user
    // is asked to check the connection.
    if (!ConnectivityUtils.isOnline(activity.getBaseContext())) {
      showToast(activity, activity.getString(R.string.check_internet));
      return;
    }

    OfflineManager.getInstance(activity).invalidateAmbientCache(new OfflineManager.FileSourceCallback() {
      @Override
      public void onSuccess() {
        showToast(activity, activity.getString(R.string.cache_invalidated_toast_confirmation));
      }

      @Override
      public void onError(String error) {
        showToast(activity, String.format(activity.getString(R.string.cache_invalidated_toast_error), error));
      }
    });
  }

  public static void clearAmbientCache(final Activity activity) {
    OfflineManager.getInstance(activity).clearAmbientCache(new OfflineManager.FileSourceCallback() {
      @Override
      public void onSuccess() {
        showToast(activity, activity.getString(R.string.clear_ambient_cache_size_toast_confirmation));
      }

      @Override
      public void onError(String error) {
        showToast(activity, String.format(activity.getString(R.string.clear_ambient_cache_size_toast_error), error));
      }
    });
  }

  /**
   * Posts the toast through runOnUiThread, so callers on any thread, including manager callbacks,
   * can use it.
   */
  private static void showToast(final Activity activity, final String message) {
    activity.runOnUiThread(() ->
      Toast.makeText(
        activity,
        message,
        Toast.LENGTH_SHORT).show());
  }

}
