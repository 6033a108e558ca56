/*
 * Immutable request body that carries the auth parameters handed to DeviceMetadata, plus a map id,
 * a maximum zoom and a bounding box given by its north-east and south-west corners. Gson's
 * @SerializedName maps the fields to snake_case JSON keys. Equality covers all seven fields, and
 * hashCode folds the same fields in the same order, so equal requests hash equally.
 */
package tiles;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.model.DeviceMetadata;

import java.util.Map;

public final class TilesDownloadStatsRequest extends DeviceMetadata {
    /**
     * Kept here as well as passed to super, because equals, hashCode and toString all read this
     * field.
     */
    private final Map<String, Object> authParams;
    @SerializedName("max_zoom")
    private final int maxZoom;
    @SerializedName("map_id")
    private final String mapId;
    @SerializedName("ne_lng")
    private final double neLng;
    @SerializedName("ne_lat")
    private final double neLat;
    @SerializedName("sw_lng")
    private final double swLng;
    @SerializedName("sw_lat")
    private final double swLat;

    public TilesDownloadStatsRequest(
            final Map<String, ? extends Object> authParams,
            final int maxZoom,
            final String mapId,
            final double neLng,
            final double neLat,
            final double swLng,
            final double swLat) {
        // Java requires super to come first, so DeviceMetadata receives authParams before the null
        // checks below run; a null mapId throws only after super has returned.
        super(authParams);
        Intrinsics.checkNotNullParameter(authParams, "authParams");
        Intrinsics.checkNotNullParameter(mapId, "mapId");
        // The cast only changes the static type, so the caller's map object itself is stored and
        // later changes to it affect equals and hashCode.
        this.authParams = (Map<String, Object>) authParams;
        this.maxZoom = maxZoom;
        this.mapId = mapId;
        this.neLng = neLng;
        this.neLat = neLat;
        this.swLng = swLng;
        this.swLat = swLat;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TilesDownloadStatsRequest)) {
            return false;
        }
        final TilesDownloadStatsRequest tilesDownloadStatsRequest = (TilesDownloadStatsRequest) other;
        if (!Intrinsics.areEqual(this.authParams, tilesDownloadStatsRequest.authParams)) {
            return false;
        }
        if (this.maxZoom != tilesDownloadStatsRequest.maxZoom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapId, tilesDownloadStatsRequest.mapId)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.neLng, tilesDownloadStatsRequest.neLng) != 0) {
            return false;
        }
        if (Double.compare(this.neLat, tilesDownloadStatsRequest.neLat) != 0) {
            return false;
        }
        if (Double.compare(this.swLng, tilesDownloadStatsRequest.swLng) != 0) {
            return false;
        }
        return Double.compare(this.swLat, tilesDownloadStatsRequest.swLat) == 0;
    }

    public int hashCode() {
        // Standard 31-multiplier fold in field order: starting from the map's hash h, the next
        // step is h * 31 + maxZoom, and so on through swLat. Int overflow simply wraps, which is
        // harmless for a hash.
        return (((((this.authParams.hashCode() * 31 + this.maxZoom) * 31 + this.mapId.hashCode()) * 31 + Double.hashCode(this.neLng)) * 31 + Double.hashCode(this.neLat)) * 31 + Double.hashCode(this.swLng)) * 31 + Double.hashCode(this.swLat);
    }

    public String toString() {
        final Map<String, Object> authParams = this.authParams;
        final int maxZoom = this.maxZoom;
        final String mapId = this.mapId;
        final double neLng = this.neLng;
        final double neLat = this.neLat;
        final double swLng = this.swLng;
        final double swLat = this.swLat;
        // Lists every field in declaration order, including the auth map as its own toString
        // renders it.
        return "TilesDownloadStatsRequest(authParams=" + authParams + ", maxZoom=" + maxZoom + ", mapId=" + mapId + ", neLng=" + neLng + ", neLat=" + neLat + ", swLng=" + swLng + ", swLat=" + swLat + ")";
    }
}
