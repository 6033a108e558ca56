/*
 * Gives the base request the credentials, then turns each TrackingPoint into an ordered map of
 * lat, lng, time and index, which Gson writes as the points array beside the tracking id, hike
 * server id and label id under their annotated JSON names.
 */
package org.velvetec.android.data.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.entities.TrackingPoint;

/** Body of pushTracking: the points recorded since the last push, for one live session. */
public class TrackingPointRequest extends AbstractBaseRequest {

    /**
     * Built once in the constructor from the point values read then; an empty list is sent as an
     * empty array.
     */
    @SerializedName("points") private final List<Map<String, Object>> points;
    @SerializedName("idTracking") private final String trackingId;
    /**
     * The JSON names differ from the field names: the server sees idRandonnee and allLang.
     */
    @SerializedName("idRandonnee") private final int hikeServerId;
    @SerializedName("allLang") private final int labelId;

    public TrackingPointRequest(Map<String, Object> credentials, List<TrackingPoint> points, String trackingId, int hikeServerId, int labelId) {
        super(credentials);
        List<Map<String, Object>> pointMaps = new ArrayList<>();
        for (TrackingPoint point : points) {
            // LinkedHashMap keeps the keys in insertion order, so each point is written as lat,
            // lng, time, index.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("lat", point.getLatitude());
            map.put("lng", point.getLongitude());
            map.put("time", point.getDate());
            map.put("index", point.getIndex());
            pointMaps.add(map);
        }
        this.points = pointMaps;
        this.trackingId = trackingId;
        this.hikeServerId = hikeServerId;
        this.labelId = labelId;
    }
}
