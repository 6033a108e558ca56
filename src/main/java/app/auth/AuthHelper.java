package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.velvetec.android.data.entities.OfflineMap;

/**
 * Writes an offline map into the metadata bytes of its map region, and reads it back: the map's
 * JSON, without its transient fields (region, status, layer).
 */
public final class AuthHelper {
    public static final AuthHelper instance = new AuthHelper();
    public static final MetadataParser parser = new MetadataParser();
    private static final Gson gson = new Gson();

    private AuthHelper() {
    }

    public byte[] toMetadata(OfflineMap offlineMap) {
        return gson.toJson(offlineMap).getBytes(StandardCharsets.UTF_8);
    }

    public static final RegionSizes Companion = new RegionSizes();

    /** Sizes of offline map regions, for the offline maps list. */
    public static final class RegionSizes {
        RegionSizes() {
        }

        /** Number of map tiles the region's definition covers over its zoom range; 0 without a definition. */
        public int countResources(OfflineRegion offlineRegion) {
            OfflineRegionDefinition definition = offlineRegion != null ? offlineRegion.getDefinition() : null;
            if (definition == null || definition.getBounds() == null) {
                return 0;
            }
            LatLngBounds bounds = definition.getBounds();
            long count = 0;
            int maxZoom = (int) Math.min(definition.getMaxZoom(), 22);
            for (int zoom = (int) definition.getMinZoom(); zoom <= maxZoom; zoom++) {
                long columns = tileX(bounds.getLonEast(), zoom) - tileX(bounds.getLonWest(), zoom) + 1;
                long rows = tileY(bounds.getLatSouth(), zoom) - tileY(bounds.getLatNorth(), zoom) + 1;
                count += Math.max(columns, 1) * Math.max(rows, 1);
            }
            return (int) Math.min(count, Integer.MAX_VALUE);
        }

        /** Bytes downloaded so far for all the maps, from their region statuses. */
        public long computeTotalSize(List<OfflineMap> offlineMaps) {
            long total = 0;
            for (OfflineMap offlineMap : offlineMaps) {
                OfflineRegionStatus status = offlineMap.getOfflineRegionStatus();
                if (status != null) {
                    total += status.getCompletedResourceSize();
                }
            }
            return total;
        }

        private static long tileX(double longitude, int zoom) {
            return (long) Math.floor((longitude + 180.0) / 360.0 * (1L << zoom));
        }

        private static long tileY(double latitude, int zoom) {
            double rad = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
            return (long) Math.floor((1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0 * (1L << zoom));
        }
    }

    public static final class MetadataParser {
        MetadataParser() {
        }

        /** Null for missing or unreadable metadata. */
        public OfflineMap parse(byte[] metadata) {
            if (metadata == null || metadata.length == 0) {
                return null;
            }
            try {
                return gson.fromJson(new String(metadata, StandardCharsets.UTF_8), OfflineMap.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
