package org.velvetec.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class Tracking {

    @SerializedName("idTracking")
    private String id;

    @SerializedName("url")
    private String url;

    private long startTime;

    /**
     * startTime carries no SerializedName annotation, unlike id and url, and no setter; only the
     * three-argument constructor sets it.
     */
    public Tracking() {
    }

    public Tracking(String id, String url, long startTime) {
        this.id = id;
        this.url = url;
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }
}
