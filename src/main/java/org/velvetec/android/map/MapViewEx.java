package org.velvetec.android.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.views.MapView;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.viewpagerindicator.NxTabPager;

/**
 * Extended MapView with offline zone support
 */
public class MapViewEx extends MapView implements NxTabPager.NxTabPagerPageInterface {

    /// Attributes

    public static final String TAG = "MapViewEx";

    /**
     * When set to true, onSizeChanged has been called when mapView has a valid size
     */
    private boolean mLayedOut = false;
    private MapViewExLayedOutListener mMapViewExLayedOutListener;
    /**
     * Centre and zoom kept across instance-state save and restore, wrapping the parent's state.
     */
    protected static class State extends View.BaseSavedState  {
        protected final static String STATE = "MapViewEx.STATE";
        public final LatLng center;
        public final float zoom;

        public State(Parcelable superState, LatLng center, float zoom) {
            super(superState);
            this.center = center;
            this.zoom = zoom;
        }

        protected State(Parcel in) {
            super(in);
            this.center = new LatLng(in.readDouble(), in.readDouble());
            this.zoom = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeDouble(center.getLatitude());
            out.writeDouble(center.getLongitude());
            out.writeFloat(zoom);
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    public interface MapViewExLayedOutListener {
        void onMapViewExLayedOut(MapViewEx mapView);
    }
    private Context mContext;
    /**
     * Pending centre from zoomToCenter before layout; null when nothing is waiting.
     */
    private LatLng mWaitingZoomToCenterLatLng = null;
    private float mWaitingZoomToCenterZoom = 0;
    private ScaleBarOverlay mScaleBarOverlay;

    private VelvetecTileLayer mCurrentTileLayer;

    /// Constructor

    public MapViewEx(Context context) {
        super(context);
        mContext = context;
        mScaleBarOverlay = new ScaleBarOverlay(mContext);
    }

    public MapViewEx(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mScaleBarOverlay = new ScaleBarOverlay(mContext);
    }

    /// Properties

    public void setTileSource(VelvetecTileLayer tileLayer) {
        // Stored so the offline-zone methods can reach the tile layer; they return null until this
        // is called.
        mCurrentTileLayer = tileLayer;
        super.setTileSource(tileLayer);
        addOverlay(mScaleBarOverlay);
    }

    /// Public methods

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change after the view reports a valid layout flips mLayedOut once, so the
        // queued zoom and the listener each fire only on that first pass.
        if (!mLayedOut && isLayedOut()) {
            mLayedOut = true;
            // A null centre means no zoomToCenter call was queued; the stored zoom is ignored in
            // that case.
            if (mWaitingZoomToCenterLatLng != null) {
                zoomToCenter(mWaitingZoomToCenterLatLng, mWaitingZoomToCenterZoom);
            }
            if (mMapViewExLayedOutListener != null) {
                mMapViewExLayedOutListener.onMapViewExLayedOut(this);
            }
        }
    }

    /**
     * Centers and zooms the map, or remembers the request until the view is laid out
     */
    public void zoomToCenter(LatLng center, float newZoom) {
        // Only the latest request is kept while waiting for layout; earlier calls are overwritten.
        if (!mLayedOut) {
            mWaitingZoomToCenterLatLng = center;
            mWaitingZoomToCenterZoom = newZoom;
        } else {
            // Clears any queued request so a later first layout cannot replay an older one.
            mWaitingZoomToCenterLatLng = null;
            mWaitingZoomToCenterZoom = 0;
            setCenter(center);
            setZoom(newZoom);
        }
    }

    public MapViewExLayedOutListener getMapViewExLayedOutListener() {
        return mMapViewExLayedOutListener;
    }

    public void setMapViewExLayedOutListener(MapViewExLayedOutListener listener) {
        mMapViewExLayedOutListener = listener;

    }

    /**
     * Offline zone
     */

    /**
     * Add current zoomed area in offline zone list
     * @param listener AddOfflineZoneListener to be triggered for start and stop events
     * @return OfflineZoneDownloader if the current zoom is at least MinZoomForOffline, otherwise null
     */
    public ObderiaTileLayer.OfflineZoneDownloader addOfflineZone(ObderiaTileLayer.AddOfflineZoneListener listener) {
        return addOfflineZone(this.getBoundingBox(), listener);
    }

    /**
     * Add specified area in offline zone list
     * @param boundingBox BoundingBox to be added for offline
     * @param listener AddOfflineZoneListener to be triggered for start and stop events
     * @return OfflineZoneDownloader if the current zoom is at least MinZoomForOffline, otherwise null
     */
    public ObderiaTileLayer.OfflineZoneDownloader addOfflineZone(BoundingBox boundingBox, ObderiaTileLayer.AddOfflineZoneListener listener) {
        // When no tile layer is set, null is returned without notifying the listener.
        if (mCurrentTileLayer == null) {
            Log.e(TAG, "addOfflineZone -> Please set VelvetecTileLayer with setTileSource(VelvetecTileLayer tileLayer)");
            return null;
        }
        // The check uses the map's current zoom even when an explicit bounding box is given. The
        // listener must be non-null here and receives failure code 1.
        if (this.getZoomLevel() < mCurrentTileLayer.getMinZoomForOffline()) {
            listener.onAddOfflineZoneFailure(mCurrentTileLayer, 1);
            return null;
        }
        return mCurrentTileLayer.addOfflineZone(boundingBox, listener);
    }

    /**
     * Remove all offline zones that intercept the current visible area
     * @param listener OfflineZoneRemoverListener to be triggered for start and stop events
     * @return OfflineZoneRemover, or null if no tile layer is set
     */
    public ObderiaTileLayer.OfflineZoneRemover removeOfflineZone(ObderiaTileLayer.OfflineZoneRemoverListener listener) {
        return removeOfflineZone(this.getBoundingBox(), listener);
    }

    /**
     * Remove offline zone from specified area
     * @param boundingBox BoundingBox to be removed
     * @param listener OfflineZoneRemoverListener to be triggered for start and stop events
     * @return OfflineZoneRemover, or null if no tile layer is set
     */
    public ObderiaTileLayer.OfflineZoneRemover removeOfflineZone(BoundingBox boundingBox, ObderiaTileLayer.OfflineZoneRemoverListener listener) {
        if (mCurrentTileLayer == null) {
            Log.e(TAG, "removeOfflineZone -> Please set VelvetecTileLayer with setTileSource(VelvetecTileLayer tileLayer)");
            return null;
        }
       return mCurrentTileLayer.removeOfflineZone(boundingBox, listener);
    }

    /**
     * Check whether the current visible area has an offline zone
     * @param listener OfflineZoneCheckerListener to be triggered for start and stop events
     * @return OfflineZoneChecker containing an hasOfflineZone boolean
     */
    public ObderiaTileLayer.OfflineZoneChecker hasOfflineZone(ObderiaTileLayer.OfflineZoneCheckerListener listener) {
        return hasOfflineZone(this.getBoundingBox(), listener);
    }

    /**
     * Check whether the specified area has an offline zone
     * @param boundingBox BoundingBox to be checked
     * @param listener OfflineZoneCheckerListener to be triggered for start and stop events
     * @return OfflineZoneChecker containing an hasOfflineZone boolean result set to true if at least one offline zone intercept the boundingBox
     */
    public ObderiaTileLayer.OfflineZoneChecker hasOfflineZone(BoundingBox boundingBox, ObderiaTileLayer.OfflineZoneCheckerListener listener) {
        if (mCurrentTileLayer == null) {
            Log.e(TAG, "removeOfflineZone -> Please set VelvetecTileLayer with setTileSource(VelvetecTileLayer tileLayer)");
            return null;
        }
       return mCurrentTileLayer.hasOfflineZone(boundingBox, listener);
    }

    @SuppressWarnings("unused")
    private void clearOfflineZones() {
        if (mCurrentTileLayer == null) {
            Log.e(TAG, "removeOfflineZone -> Please set VelvetecTileLayer with setTileSource(VelvetecTileLayer tileLayer)");
            return;
        }
        mCurrentTileLayer.clearOfflineZones();
        mCurrentTileLayer.clearCache();
        // Zones and cached tiles are both dropped, then the view is redrawn so stale tiles are not
        // shown.
        invalidate();
    }

    /**
     * Save and Restore Instance support
     */

    @Override
    public Parcelable onSaveInstanceState() {
        // A Bundle is always returned, so onRestoreInstanceState must unwrap it rather than pass
        // it to the parent.
        Bundle result = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        if (mLayedOut) {
            // State is saved only once laid out. Before that the Bundle is empty and restore falls
            // back to EMPTY_STATE.
            State state = new State(superState, getCenter(), getZoomLevel());
            ALog.d(TAG, "onSaveInstanceState : " + state.center.toString() + " -> " + state.zoom);
            result.putParcelable(State.STATE, state);
        }
        return result;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Parcelable superState = ((Bundle)state).getParcelable(State.STATE);
            if (superState instanceof State) {
                State ss = (State) superState;
                ALog.d(TAG, "onRestoreInstanceState : " + ss.center.toString() + " -> " + ss.zoom);
                // If the view is not laid out yet, this call only queues the centre and zoom until
                // onSizeChanged.
                zoomToCenter(ss.center, ss.zoom);
                super.onRestoreInstanceState(ss.getSuperState());
                return;
            }
        }
        // The parent never receives the Bundle itself, only its own saved state or EMPTY_STATE.
        super.onRestoreInstanceState(View.BaseSavedState.EMPTY_STATE);
    }

    /**
     * NxTabPagerPageInterface
     */
    @Override
    public boolean isSwipablePage() {
        // The tab pager is told this page is not swipable.
        return false;
    }

    public boolean keepMove = false;

    @Override
    public boolean onTouchEvent(final MotionEvent ev)
    {
        // Set on every touch event and never reset in this class.
        this.keepMove = true;
        return super.onTouchEvent(ev);
    }
}
