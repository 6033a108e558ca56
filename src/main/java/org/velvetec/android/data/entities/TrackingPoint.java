package org.velvetec.android.data.entities;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * A position sent to live tracking: a row of the TrackingPoint table. date is the fix time in
 * milliseconds (column time), index its rank in the session, sentToApi true once pushed.
 */
public class TrackingPoint {

    private int id;

    private double latitude;

    private double longitude;

    private long date;

    private int index;

    private boolean sentToApi;

    public TrackingPoint() {
    }

    public TrackingPoint(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.date = location.getTime();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSentToApi() {
        return sentToApi;
    }

    public void setSentToApi(boolean sentToApi) {
        this.sentToApi = sentToApi;
    }


    /**
     * The point as sent to the live-tracking push: position, time (ms) and rank.
     */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("time", date);
        map.put("index", index);
        return map;
    }
}
