/*
 * Holds a displayable hike and, optionally, the recorded trace linked to it, and turns their
 * stored values into strings, waypoint lists and a map bounding box for the UI. setHike decides
 * which object is the hike and which is the trace, and sets the title once at that moment, so the
 * title does not follow later changes to the model. The trace reference is checked with isValid()
 * whenever it is read and is dropped once that check fails. Formatting goes through the
 * UserPreferences singleton, and the offline check asks every tile layer from
 * VelvetecTileLayerFactory.
 */
package org.velvetec.android.managers;

import android.content.Context;
import android.text.TextUtils;

import com.mapbox.mapboxsdk.geometry.BoundingBox;

import io.realm.RealmList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.api.objects.Waypoint;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;

public class HikeWrapper {

    public static final String TAG = "HikeWrapper";

    private Context mContext;
    private String mTitle;
    /**
     * The main hike. When a trace is linked, this is the trace's linked model, which may be null.
     */
    private HikeModel mHike;
    /**
     * The trace behind mHike. It is null when setHike was given a plain hike, and it is reset to
     * null by getTrace() or hasTrace() once isValid() reports false.
     */
    private HikeModel mTrace;

    public HikeWrapper(Context context) {

        mContext = context;
    }

    public HikeWrapper(Context context, HikeModel hike) {

        mContext = context;

        setHike(hike);
    }

    public void setHike(HikeModel hike) {

        // Trace status 0 or 3 means the object is used as the hike itself, with no trace. Any
        // other status, or an object that fails isValid(), is treated as a trace.
        if (hike == null || (hike.isValid() && (hike.getTraceStatus() == 0 || hike.getTraceStatus() == 3))) {

            setHike(hike, null);
        }
        else {

            // For example, an object with status 1 becomes the trace, and its getLinkedHikeModel()
            // becomes the hike.
            setHike(hike.getLinkedHikeModel(), hike);
        }
    }

    /**
     * The title falls back in three steps: the hike's own title, then a title built from the
     * hike's creation date, then the trace string when only a trace exists, and finally the app
     * name when both are null.
     */
    public void setHike(HikeModel hike, HikeModel trace) {

        mTrace = trace;
        mHike = hike;

        if (mHike != null) {

            mTitle = mHike.getR_title();

            if (TextUtils.isEmpty(mTitle)) {

                // The creation value is multiplied by 1000 because Date expects milliseconds, so
                // the stored value is treated as seconds.
                Date date = new Date(mHike.getR_dateCreation() * 1000L);

                // The short date and the short time are formatted separately in the device locale,
                // and both are passed to the hike_from string resource.
                mTitle = mContext.getString(R.string.hike_from, DateFormat.getDateInstance(DateFormat.SHORT).format(date), DateFormat.getTimeInstance(DateFormat.SHORT).format(date));
            }
        }
        else if (mTrace != null) {

            mTitle = mContext.getString(R.string.trace);
        }
        else {

            mTitle = mContext.getString(R.string.app_name);
        }
    }

    public HikeModel getHike() {

        return mHike;
    }

    /**
     * Uses hasTrace() and getTrace(), so an invalid trace never matches and is cleared as a side
     * effect.
     */
    public boolean isHikeOrTrace(int id) {

        return (hasHike() && getHike().getR_id() == id) || (hasTrace() && getTrace().getR_id() == id);
    }

    /**
     * The trace is cleared here rather than returned, so callers never receive an object that has
     * failed isValid().
     */
    public HikeModel getTrace() {

        if (mTrace != null && !mTrace.isValid()) {

            mTrace = null;
        }

        return mTrace;
    }

    public boolean hasHike() {

        return mHike != null;
    }

    public boolean hasTrace() {

        if (mTrace != null && !mTrace.isValid()) {

            mTrace = null;
        }

        return mTrace != null;
    }

    /**
     * Status 3 is one of the two statuses that setHike treats as a standalone hike.
     */
    public boolean isTrace() {

        return mHike != null && mHike.isValid() && mHike.getTraceStatus() == 3;
    }

    /**
     * True only when both objects are present, that is, when setHike received a trace whose linked
     * hike is not null.
     */
    public boolean hasLinkedHike() {

        return hasTrace() && mHike != null;
    }

    public String getTitle() {

        return mTitle;
    }

    /**
     * Returns "" for a null model or for a model with no title and no points. isValid() is not
     * checked here, unlike the distance getters.
     */
    public String getStart(HikeModel hikeOrTrace) {

        String start = "";

        if (hikeOrTrace != null) {

            if (!TextUtils.isEmpty(hikeOrTrace.getEG_title())) {

                start = hikeOrTrace.getEG_title();
            }
            else if (hikeOrTrace.getPoints().size() > 0) {

                HikePointModel point = hikeOrTrace.getPoints().get(0);

                // Without a start title, the first point's getL() and getG() values are formatted
                // as a location by UserPreferences.
                start = UserPreferences.getSingleton(mContext).formatLocation(point.getL(), point.getG());
            }
        }

        return start;
    }

    /**
     * A null or invalid model is formatted as 0 instead of being read. The same rule holds for the
     * four elevation getters below.
     */
    public String getDistance(HikeModel hikeOrTrace) {

        return UserPreferences.getSingleton(mContext).formatDistance(hikeOrTrace != null && hikeOrTrace.isValid() ? hikeOrTrace.getVA_distance(): 0, true);
    }

    /**
     * The sign is added here as text. The stored positive and negative gains are formatted as
     * plain values and then prefixed with "+" or "-".
     */
    public String getDenivelePlus(HikeModel hikeOrTrace) {

        return "+" + UserPreferences.getSingleton(mContext).formatDistance(hikeOrTrace != null && hikeOrTrace.isValid() ? hikeOrTrace.getVA_denivelePos() : 0, false);
    }

    public String getDeniveleMoins(HikeModel hikeOrTrace) {

        return "-" + UserPreferences.getSingleton(mContext).formatDistance(hikeOrTrace != null && hikeOrTrace.isValid() ? hikeOrTrace.getVA_deniveleNeg() : 0, false);
    }

    public String getPointHaut(HikeModel hikeOrTrace) {

        return UserPreferences.getSingleton(mContext).formatDistance(hikeOrTrace != null && hikeOrTrace.isValid() ? hikeOrTrace.getVA_sommet() : 0, false);
    }

    public String getPointBas(HikeModel hikeOrTrace) {

        return UserPreferences.getSingleton(mContext).formatDistance(hikeOrTrace != null && hikeOrTrace.isValid() ? hikeOrTrace.getVA_pointBas(): 0, false);
    }

    public String getHikeStart() {

        return getStart(mHike);
    }

    public String getHikeDistance() {

        return getDistance(mHike);
    }

    public String getHikeDenivelePlus() {

        return getDenivelePlus(mHike);
    }

    public String getHikeDeniveleMoins() {

        return getDeniveleMoins(mHike);
    }

    public String getHikePointHaut() {

        return getPointHaut(mHike);
    }

    public String getHikePointBas() {

        return getPointBas(mHike);
    }

    /**
     * Keeps the points flagged with getW() == 1, plus the first and last points when requested.
     * The start and end flags come from each point's position in the list, not from the reason it
     * was kept.
     */
    private ArrayList<Waypoint> getWaypoints(RealmList<HikePointModel> points, boolean startPoint, boolean endPoint) {

        ArrayList<Waypoint> waypoints = new ArrayList<>();

        Waypoint m;
        int l = points.size();

        for (int i = 0; i < l; i++) {

            m = new Waypoint(points.get(i));

            // For example, with 5 unflagged points and both options on, the result is index 0
            // marked as start and index 4 marked as end. A single point is marked as both.
            if (m.getHikePointModel().getW() == 1 || (startPoint && i == 0) || (endPoint && i == l - 1)) {

                m.setStart(i == 0);
                m.setEnd(i == l - 1);

                waypoints.add(m);
            }
        }

        return waypoints;
    }

    public ArrayList<Waypoint> getHikeWaypoints(boolean startEndPoint) {

        return hasHike() ? getWaypoints(getHike().getPoints(), startEndPoint, startEndPoint) : new ArrayList<Waypoint>();
    }

    public ArrayList<Waypoint> getTraceWaypoints(boolean startEndPoint) {

        // For traces, only the first point is ever added because of its position. The last point
        // is added only when it is flagged.
        return hasTrace() ? getWaypoints(getTrace().getPoints(), startEndPoint, false) : new ArrayList<Waypoint>();
    }

    public BoundingBox getHikeBoundingBox() {

        BoundingBox boundingBox = null;

        if (mHike != null && mHike.isValid()) {

            // Each edge is pushed outward by 0.0005, so the box is slightly larger than the stored
            // extent. For example, a latPlus of 45.0 becomes 45.0005 and a latMoins of 44.0
            // becomes 43.9995.
            boundingBox = new BoundingBox(mHike.getLatPlus() + 0.0005, mHike.getLngPlus() + 0.0005, mHike.getLatMoins() - 0.0005, mHike.getLngMoins() - 0.0005);
        }

        return boundingBox;
    }

    /**
     * False when there is no valid hike. Otherwise the hike counts as cached only if every tile
     * layer reports an offline zone covering the padded box, so an empty layer list yields true.
     */
    public boolean hikeIsCached() {

        boolean cached = false;

        BoundingBox boundingBox = getHikeBoundingBox();

        if (boundingBox != null) {

            cached = true;

            for (VelvetecTileLayer tileLayer : VelvetecTileLayerFactory.getTileLayers(mContext)) {

                if (!tileLayer.hasOfflineZone(boundingBox)) {

                    cached = false;
                    break;
                }
            }
        }

        return cached;
    }

    /**
     * Returns null instead of reading from a missing or invalid hike.
     */
    public String getUrl() {

        return mHike != null && mHike.isValid() ? mHike.getUrl() : null;
    }
}
