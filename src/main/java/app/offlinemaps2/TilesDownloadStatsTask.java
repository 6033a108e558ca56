/*
 * Reports a downloaded offline map region to the server: its maximum zoom, its layer label, the
 * north-east and south-west corners of its bounds, and auth params. The label serves as the map
 * id. Without a label the task returns an error and sends nothing; otherwise the API call's
 * Resource is returned directly.
 */
package app.offlinemaps2;

import android.app.Application;

import app.net.ApiExecutor;
import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;

import java.util.Map;

import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;

import tiles.TilesDownloadStatsRequest;

public final class TilesDownloadStatsTask extends AbstractTask<Void> {
   private final VelvetecApi webservice;
   private final OfflineMap offlineMap;

   public TilesDownloadStatsTask(Application application, ThreadPools appExecutors, VelvetecApi webservice, OfflineMap offlineMap) {
      super(application, appExecutors);
      this.webservice = webservice;
      this.offlineMap = offlineMap;
   }

   @Override
   protected Resource<Void> doWork() {
      // Every value is read before the label check, so the region and its bounds must be present
      // even when the label turns out to be null.
      final OfflineRegionDefinition rd = this.offlineMap.getOfflineRegion().getDefinition();
      final MapLayer mapLayer = this.offlineMap.getMapLayer();
      // The maximum zoom is truncated to an int, so 15.7 becomes 15.
      final int zoom = (int) rd.getMaxZoom();
      final String mapId = mapLayer != null ? mapLayer.getLabel() : null;
      final double neLng = rd.getBounds().getNorthEast().getLongitude();
      final double neLat = rd.getBounds().getNorthEast().getLatitude();
      final double swLng = rd.getBounds().getSouthWest().getLongitude();
      final double swLat = rd.getBounds().getSouthWest().getLatitude();
      if (mapId == null) {
         return Resource.Companion.error$default(Resource.Companion, "MapLayer label is null", null, null, 6, null);
      } else {
         Map<String, Object> authParams = DeviceParams.getAuthParams(this.getApplication().getApplicationContext());
         // The corners are passed as separate longitude and latitude values in north-east then
         // south-west order.
         final TilesDownloadStatsRequest tilesDownloadStatsRequest =
            new TilesDownloadStatsRequest(authParams, zoom, mapId, neLng, neLat, swLng, swLat);
         return ApiExecutor.INSTANCE.execute(() -> this.webservice.pushDownloadMapStats(tilesDownloadStatsRequest));
      }
   }
}
