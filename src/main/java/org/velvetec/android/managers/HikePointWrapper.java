/*
 * Wraps one HikePointModel, optionally with the Waypoint it came from, and turns its coordinates
 * into Android Location values for distance and nearest-point-on-segment math. getLocation builds
 * and caches the Location that the distance and projection methods reuse, while the other
 * accessors read straight through to the model.
 */
package org.velvetec.android.managers;

import android.content.Context;
import android.location.Location;

import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.api.objects.Waypoint;
import org.velvetec.android.data.UserPreferences;

public class HikePointWrapper {
    public static final String TAG = "HikePointWrapper";

    private final HikePointModel mPoint;
    private Waypoint mWaypoint = null;
    /**
     * Built lazily on the first getLocation call and kept, so later edits to the model's
     * coordinates or time do not reach it.
     */
    private Location mLocation;


    public HikePointWrapper(HikePointModel point) {
        mPoint = point;
    }

    public HikePointWrapper(Waypoint waypoint) {
        mWaypoint = waypoint;
        mPoint = waypoint.getHikePointModel();
    }

    public HikePointModel getPoint () {
        return mPoint;
    }

    public Location getLocation() {
        if (mLocation == null) {
            mLocation = new Location("point");
            mLocation.setLatitude(getLatitude());
            mLocation.setLongitude(getLongitude());
            mLocation.setAltitude(getAltitude());
            // The model time is in seconds and Location time in milliseconds; the long multiplier
            // avoids int overflow, e.g. 3,000,000 s becomes 3,000,000,000 ms, past the int
            // maximum.
            mLocation.setTime(getUnixTimestamp() * 1000L);
        }
        return mLocation;
    }

    public float distance(HikePointModel point) {
        Location location = new HikePointWrapper(point).getLocation();
        return distance(location);
    }

    public float distance(HikePointWrapper point) {
        return distance(point.getLocation());
    }

    public float distance (Location location) {
        // distanceTo gives meters on the earth's surface, unlike getNearLocation, which works on
        // raw degrees.
        return getLocation().distanceTo(location);
    }

    public Location getNearLocation (HikePointWrapper bound1, HikePointWrapper bound2) {
        return getNearLocation(bound1.getLocation(), bound2.getLocation());
    }

    /**
     * Projects this point onto segment bound1–bound2, treating degrees as flat x/y, and clamps to
     * the ends. Example: bounds (0,0) and (0,2), point (1,1): normAB is 2, coef is (1·0 + 1·2)/4 =
     * 0.5, giving (0,1); point (0,3) gives coef 1.5 and returns bound2.
     */
    public Location getNearLocation (Location bound1, Location bound2) {
        double normAB = getMagnitudeFromCoordinate(bound1, bound2);

        // Scalar product (AB . AM), divided by Norm(AB)^2
        double coef = ((getLatitude() - bound1.getLatitude()) * (bound2.getLatitude() - bound1.getLatitude()) +
                (getLongitude() - bound1.getLongitude()) * (bound2.getLongitude() - bound1.getLongitude())
                ) / Math.pow(normAB, 2);

        // Coincident bounds make normAB zero, so bound1 is returned; the bound objects themselves
        // are returned, not copies.
        if(normAB == 0 || coef < 0) {
            return bound1;
        }
        else if(coef > 1) {
            return bound2;
        }

        Location center = new Location("intersection");
        center.setLatitude(bound1.getLatitude() + (bound2.getLatitude() - bound1.getLatitude()) * coef);
        center.setLongitude(bound1.getLongitude() + coef * (bound2.getLongitude() - bound1.getLongitude()));

        return center;
    }


    public double getLatitude () {
        return mPoint.getL();
    }

    public double getLongitude () {
        return mPoint.getG();
    }

    public int getAltitude () {
        return mPoint.getA();
    }

    public int getOrder() {
        return mPoint.getO();
    }

    public int getUnixTimestamp () {
        return mPoint.getT();
    }

    public boolean isWaypoint () {
        // True when built from a Waypoint, or when the model's getW() is 1.
        return mWaypoint != null || mPoint.getW() == 1;
    }

    public String getWaypointTitle () {
        // Prefers the Waypoint's title and falls back to the model's getX().
        return mWaypoint != null ? mWaypoint.getTitle() : mPoint.getX();
    }

    public void setIsDone (boolean isDone) {
        mPoint.setIsDone(isDone);
    }

    public boolean isDone () {
        return mPoint.isDone();
    }

    public float getDistanceFromStart () {
        return mPoint.getDistanceFromStart();
    }

    public float getDistanceToEnd () {
        return mPoint.getDistanceToEnd();
    }

    public String getLocationString (Context context) {
        UserPreferences preferences = UserPreferences.getSingleton(context);
        return preferences.formatLocation(getLatitude(), getLongitude());
    }


    private double getMagnitudeFromCoordinate (Location bound1, Location bound2) {
        double latMagnitude = bound2.getLatitude() - bound1.getLatitude();
        double longMagnitude = bound2.getLongitude() - bound1.getLongitude();
        return Math.sqrt(Math.pow(latMagnitude, 2) + Math.pow(longMagnitude, 2));
    }

}
