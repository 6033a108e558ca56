/*
 * Request body that adds a tracking id, battery and network readings, and a list of points to the
 * base credentials. Each point is turned into a map through its asMap method, and Gson then writes
 * that map in place of the entity.
 */
package org.velvetec.android.data.api.requests.tracking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.api.requests.AbstractBaseRequest;
import org.velvetec.android.data.entities.TrackingPoint;

public class TrackingPushRequest extends AbstractBaseRequest {

    @SerializedName("points") private final List<Map<String, Object>> points;
    @SerializedName("idTracking") private final String trackingId;
    @SerializedName("battery") private final int battery;
    @SerializedName("network") private final int network;


    public TrackingPushRequest(Map<String, Object> credentials, List<TrackingPoint> points, String trackingId, int battery, int network) {
        super(credentials);

        // The maps are built once here, in input order. An empty list gives an empty points array,
        // and a null list throws NullPointerException in the loop.
        List<Map<String, Object>> pointsMap = new ArrayList<>();
        for (TrackingPoint point: points) {
            pointsMap.add(point.asMap());
        }
        this.points = pointsMap;
        this.trackingId = trackingId;
        this.battery = battery;
        this.network = network;
    }
}
