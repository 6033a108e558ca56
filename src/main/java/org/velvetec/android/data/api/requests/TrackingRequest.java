package org.velvetec.android.data.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Body of startTracking: the hike being recorded and when the recording started. */
public class TrackingRequest extends AbstractBaseRequest {

    @SerializedName("hikeId") private final Integer hikeId;
    @SerializedName("idRandonnee") private final int hikeServerId;
    @SerializedName("allLang") private final int labelId;
    @SerializedName("departure") private final long departure;

    /** timestamp is in milliseconds and is sent in seconds. */
    public TrackingRequest(Map<String, Object> credentials, Integer hikeId, int hikeServerId, int labelId, long timestamp) {
        super(credentials);
        this.hikeId = hikeId;
        this.hikeServerId = hikeServerId;
        this.labelId = labelId;
        this.departure = timestamp / 1000;
    }
}
