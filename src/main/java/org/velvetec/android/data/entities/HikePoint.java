/*
 * Carries one point through the app: the Location constructor turns a raw fix into a point, the
 * setters fill the columns that are read back, and toTreeMap turns the stored fields into a
 * name-to-value map. The lat and lng pair is the position in use, while latOri and lngOri keep the
 * fix. Fields that may be unknown use either null wrappers or -1, and the code tests for each in
 * its own way.
 */
package org.velvetec.android.data.entities;

import android.location.Location;
import android.os.Build;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * One point of a hike or recorded track: a row of the HikePoint table (schema version 21), owned
 * by the hike whose appId is hikeId. alt is the altitude in use; altGps, altDem, altBar and
 * altSmooth keep the value of each source, null while unknown. tmstp is in seconds, time in
 * milliseconds. Speed, bearing and satellite values are -1 while unknown.
 */
public class HikePoint {

    private int id;

    private double lat;

    private double lng;

    /**
     * Filled by the Location constructor with the fix's own position. toOriLatLng falls back to
     * lat when this is null.
     */
    private Double latOri = null;

    private Double lngOri = null;

    private Double latSmo = null;

    private Double lngSmo = null;

    /**
     * A plain int, so it reads 0, not null, when the fix had no altitude. altGps tells whether a
     * value was measured.
     */
    private int alt;

    private Integer altGps = null;

    private Integer altDem = null;

    private Integer altBar = null;

    private Integer altSmooth = null;

    /**
     * Whole seconds, cut down from time. For example, time 5250 ms gives tmstp 5.
     */
    private int tmstp;

    /**
     * Stored as an int. isWpt() treats any value other than 0 as a waypoint.
     */
    private int isWpt;

    private String label = "";

    private String bikeInformation = "";

    private String bikeType = "";

    private double bikeArrowAngle;

    private int poiId;

    private String poiLabel = null;

    /**
     * Rounded meters. It stays 0, not -1, when the fix reports no accuracy.
     */
    private int accuracy;

    private int verticalAccuracy;

    private float distanceFromStart;

    private float speed = -1f;

    private float speedAccuracy = -1f;

    private int bearing = -1;

    private int bearingAccuracy = -1;

    private int satsUsedInFix = -1;

    private int satsUsedInFixSnr = -1;

    private boolean isDone;

    private float distanceToEnd;

    private boolean isPause;

    private long time;

    private int hikeId;

    /**
     * Set by the bike navigation on the points it ranks, never stored: the distance left to the
     * arrival and to the user (meters), and the rank.
     */
    public transient float distanceToArrival;

    public transient int distanceFromUser;

    public transient int index;

    /**
     * Leaves every field at its default: 0 for the numbers, -1 for speed, bearing and the
     * satellite counts, null for the wrappers.
     */
    public HikePoint() {
    }

    public HikePoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * A point at the fix: position, GPS altitude, accuracies, speed and bearing where the fix has
     * them, and its time.
     */
    public HikePoint(Location location) {
        // Sets lat and lng through the two-argument constructor. The lines below then copy the
        // same values into latOri and lngOri, so both pairs start out equal.
        this(location.getLatitude(), location.getLongitude());
        this.latOri = location.getLatitude();
        this.lngOri = location.getLongitude();
        // Without altitude, alt keeps 0 and altGps stays null, which marks the GPS altitude as
        // unknown.
        if (location.hasAltitude()) {
            // Rounds to the nearest meter. For example, 123.6 becomes 124 and 123.4 becomes 123.
            this.alt = (int) Math.round(location.getAltitude());
            this.altGps = this.alt;
        }
        this.time = location.getTime();
        // Integer division drops the milliseconds before the cast to int.
        this.tmstp = (int) (location.getTime() / 1000L);
        if (location.hasAccuracy()) {
            this.accuracy = Math.round(location.getAccuracy());
        }
        if (location.hasSpeed()) {
            // Kept as a float, unrounded. Without a speed, the -1 default remains.
            this.speed = location.getSpeed();
        }
        if (location.hasBearing()) {
            // Rounded to whole degrees. For example, 89.5 gives 90.
            this.bearing = Math.round(location.getBearing());
        }
        // The vertical, speed and bearing accuracy getters exist only from Android O. On older
        // devices verticalAccuracy stays 0 and the other two stay -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (location.hasVerticalAccuracy()) {
                this.verticalAccuracy = Math.round(location.getVerticalAccuracyMeters());
            }
            if (location.hasSpeedAccuracy()) {
                this.speedAccuracy = location.getSpeedAccuracyMetersPerSecond();
            }
            if (location.hasBearingAccuracy()) {
                this.bearingAccuracy = Math.round(location.getBearingAccuracyDegrees());
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public Double getLatOri() {
        return latOri;
    }

    public void setLatOri(Double latOri) {
        this.latOri = latOri;
    }

    public Double getLngOri() {
        return lngOri;
    }

    public void setLngOri(Double lngOri) {
        this.lngOri = lngOri;
    }

    public Double getLatSmo() {
        return latSmo;
    }

    public void setLatSmo(Double latSmo) {
        this.latSmo = latSmo;
    }

    public Double getLngSmo() {
        return lngSmo;
    }

    public void setLngSmo(Double lngSmo) {
        this.lngSmo = lngSmo;
    }

    public int getAlt() {
        return alt;
    }

    public void setAlt(int alt) {
        this.alt = alt;
    }

    public Integer getAltGps() {
        return altGps;
    }

    public void setAltGps(Integer altGps) {
        this.altGps = altGps;
    }

    public Integer getAltDem() {
        return altDem;
    }

    public void setAltDem(Integer altDem) {
        this.altDem = altDem;
    }

    public Integer getAltBar() {
        return altBar;
    }

    public void setAltBar(Integer altBar) {
        this.altBar = altBar;
    }

    public Integer getAltSmooth() {
        return altSmooth;
    }

    public void setAltSmooth(Integer altSmooth) {
        this.altSmooth = altSmooth;
    }

    public int getTmstp() {
        return tmstp;
    }

    public void setTmstp(int tmstp) {
        this.tmstp = tmstp;
    }

    public int getIsWpt() {
        return isWpt;
    }

    public void setIsWpt(int isWpt) {
        this.isWpt = isWpt;
    }

    /**
     * Reads the int flag as a boolean. For example, 1 and 2 both give true.
     */
    public boolean isWpt() {
        return isWpt != 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBikeInformation() {
        return bikeInformation;
    }

    public void setBikeInformation(String bikeInformation) {
        this.bikeInformation = bikeInformation;
    }

    /**
     * True when the point carries a bike direction text.
     */
    public boolean isBikeIndication() {
        // Null and empty text both count as no indication.
        return bikeInformation != null && !bikeInformation.isEmpty();
    }

    /**
     * True when the point carries a bike turn (its bikeType).
     */
    public boolean isBikeDirection() {
        return bikeType != null && !bikeType.isEmpty();
    }

    public String getBikeType() {
        return bikeType;
    }

    public void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    public double getBikeArrowAngle() {
        return bikeArrowAngle;
    }

    public void setBikeArrowAngle(double bikeArrowAngle) {
        this.bikeArrowAngle = bikeArrowAngle;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getPoiLabel() {
        return poiLabel;
    }

    public void setPoiLabel(String poiLabel) {
        this.poiLabel = poiLabel;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public void setVerticalAccuracy(int verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public float getDistanceFromStart() {
        return distanceFromStart;
    }

    public void setDistanceFromStart(float distanceFromStart) {
        this.distanceFromStart = distanceFromStart;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeedAccuracy() {
        return speedAccuracy;
    }

    public void setSpeedAccuracy(float speedAccuracy) {
        this.speedAccuracy = speedAccuracy;
    }

    public int getBearing() {
        return bearing;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    public int getBearingAccuracy() {
        return bearingAccuracy;
    }

    public void setBearingAccuracy(int bearingAccuracy) {
        this.bearingAccuracy = bearingAccuracy;
    }

    public int getSatsUsedInFix() {
        return satsUsedInFix;
    }

    public void setSatsUsedInFix(int satsUsedInFix) {
        this.satsUsedInFix = satsUsedInFix;
    }

    public int getSatsUsedInFixSnr() {
        return satsUsedInFixSnr;
    }

    public void setSatsUsedInFixSnr(int satsUsedInFixSnr) {
        this.satsUsedInFixSnr = satsUsedInFixSnr;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public float getDistanceToEnd() {
        return distanceToEnd;
    }

    public void setDistanceToEnd(float distanceToEnd) {
        this.distanceToEnd = distanceToEnd;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getHikeId() {
        return hikeId;
    }

    public void setHikeId(int hikeId) {
        this.hikeId = hikeId;
    }

    public LatLng toLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * The position as first recorded, before smoothing; the current one when it has none.
     */
    public LatLng toOriLatLng() {
        // Each coordinate falls back on its own. A point with only latOri set mixes latOri with
        // the current lng.
        return new LatLng(latOri != null ? latOri : lat, lngOri != null ? lngOri : lng);
    }

    /**
     * Works the same way as Hike.toTreeMap: every declared instance field under its name, keys
     * compared case-insensitively.
     */
    public Map<String, Object> toTreeMap() {
        // The case-insensitive order makes "lat" and "LAT" the same key and sorts the keys
        // alphabetically without regard to case.
        Map<String, Object> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // getClass() is the runtime class, and getDeclaredFields returns only the fields that
        // class itself declares.
        for (Field field : this.getClass().getDeclaredFields()) {
            // Skipping transient fields leaves out distanceToArrival, distanceFromUser and index.
            // Skipping static and synthetic fields leaves out class-level and compiler-added
            // members.
            if (field.isSynthetic() || Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            try {
                // Every field here is private, so reading it by reflection needs this.
                field.setAccessible(true);
                // Primitives are boxed, so an int becomes an Integer, and the null wrappers such
                // as altDem are put in as null values.
                map.put(field.getName(), field.get(this));
            } catch (IllegalAccessException e) {
                // A field that cannot be read is only printed and left out, and the loop goes on
                // with the others.
                e.printStackTrace();
            }
        }
        return map;
    }

    @Override
    public String toString() {
        // Shows only the identity, position, altitude and time fields, not the whole row.
        return "HikePoint(id=" + id + ", hikeId=" + hikeId + ", lat=" + lat + ", lng=" + lng
                + ", alt=" + alt + ", tmstp=" + tmstp + ")";
    }
}
