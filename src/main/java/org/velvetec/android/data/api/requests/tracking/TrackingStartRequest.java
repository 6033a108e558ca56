/*
 * Request body that adds a hike id, battery and network readings and a departure time to the base
 * credentials. The hike id is a boxed Integer, so it may be null.
 */
package org.velvetec.android.data.api.requests.tracking;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.velvetec.android.data.api.requests.AbstractBaseRequest;

public class TrackingStartRequest extends AbstractBaseRequest {

    @SerializedName("idRandonnee") private final Integer hikeId;
    @SerializedName("battery") private final int battery;
    @SerializedName("network") private final int network;
    @SerializedName("departure") private final long departure;


    public TrackingStartRequest(Map<String, Object> credentials, Integer hikeId, int battery, int network, long departure) {
        super(credentials);

        this.hikeId = hikeId;
        this.battery = battery;
        this.network = network;
        // Integer division drops the remainder, so 12345 ms becomes 12 s and sub-second precision
        // is lost.
        this.departure = departure / 1000; // ms -> s
    }

}
