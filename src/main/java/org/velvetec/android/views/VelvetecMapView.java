package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.GpsLocationProvider;
import com.mapbox.mapboxsdk.overlay.UserLocationOverlay;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxcore.views.CustomTextView;

import java.util.HashMap;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.LayerManager;
import org.velvetec.android.managers.UserManager;
import org.velvetec.android.map.MapViewEx;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;
import org.velvetec.android.services.TraceService;

public class VelvetecMapView extends LinearLayout implements View.OnClickListener, UserManager.UserManagerListener, MapViewEx.MapViewExLayedOutListener {

    public static final String TAG = "VelvetecMapView";

    /**
     * Corners of the box returned by getDefaultBoundingBox, which every centerMap call zooms to
     * before any finer centering.
     */
    protected static final double BOUND_DEFAULT_LAT_NORTH = 51.462614;
    protected static final double BOUND_DEFAULT_LAT_SOUTH = 41.290212;
    protected static final double BOUND_DEFAULT_LNG_EAST = 10.553112;
    protected static final double BOUND_DEFAULT_LNG_WEST = -5.968230;

    protected Context mContext = null;
    protected UIHelper mUIHelper = null;

    protected MapViewEx mMapView;
    protected VelvetecTileLayer mCurrentTileLayer = null;

    protected View mBtnCenter;
    protected View mBtnLayers;
    protected Button mBtnGoToPremium;
    protected CustomTextView mTvIgnCopyright;

    protected UserLocationOverlay mUserLocationOverlay;

    /**
     * When true, onMapViewExLayedOut shows the offers alert if the fallback layer is displayed;
     * showAlertOffers sets it false, and it survives recreation through State.
     */
    protected boolean mAutoShowNoPremiumAlert = true;

    private VelvetecMapViewListener mVelvetecMapViewListener;
    /**
     * A null center means centerMap follows the user's location when the location overlay is
     * shown.
     */
    private LatLng mCenter = null;
    /**
     * Last zoom passed to centerMap, reused by the shorter overloads; starts at 16.
     */
    private float mCenterZoom = 16;

    /**
     * Set only when showUserPosition actually adds or removes the overlay; onResume reads it to
     * decide whether to restart location updates.
     */
    private boolean mShowUserLocation;

    /**
     * Cache of tile layers by preference key; a layer is stored only if its setForceOffline(false)
     * call did not throw.
     */
    private HashMap<String, VelvetecTileLayer> mTileLayers = new HashMap<>();
    /**
     * Applied only to the layer chosen as current, not to every cached layer.
     */
    private boolean forceOffline = false;

    public VelvetecMapView(Context context) {
        super(context);
        init(context);
    }

    /**
     * setForceOffline runs before init, while mCurrentTileLayer is still null, so it only stores
     * the flag, and the getTileLayer call inside init then applies it.
     */
    public VelvetecMapView(Context context, boolean offline) {
        super(context);
        setForceOffline(offline);
        init(context);
    }

    public VelvetecMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VelvetecMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public VelvetecMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context pContext) {
        mContext = pContext;
        mUIHelper = new UIHelper(mContext);
        LayoutInflater.from(pContext).inflate(R.layout.view_velvetec_map, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(pContext.getResources().getColor(R.color.beige_darkest));

        mBtnGoToPremium = (Button) findViewById(R.id.btnGoToPremium);
        mTvIgnCopyright = (CustomTextView) findViewById(R.id.TvIgnCopyright);
        mMapView = (MapViewEx) findViewById(R.id.traceMapViewEx);

        setTileLayer(getTileLayer());

        mMapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mBtnCenter = findViewById(R.id.traceBtnCenter);
        mBtnCenter.setOnClickListener(this);

        mBtnLayers = findViewById(R.id.traceBtnLayers);
        mBtnLayers.setOnClickListener(this);

        // The overlay gets its fixes from a GPS provider; it stays inactive until enableMyLocation
        // is called in showUserPosition or onResume.
        mUserLocationOverlay = new UserLocationOverlay(new GpsLocationProvider(mContext), mMapView);
        Bitmap arrow = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_navigation_white_36dp);

        mUserLocationOverlay.setDirectionArrowBitmap(arrow);
        mUserLocationOverlay.setDrawAccuracyEnabled(true);
        mBtnGoToPremium.setOnClickListener(this);

        mMapView.setMapViewExLayedOutListener(this);

        View btnTarget = findViewById(R.id.traceBtnTarget);
        // The target button is hidden, so its case in onClick is not reached through normal taps.
        btnTarget.setVisibility(GONE);

        showUserPosition(true);
        // mCenter is still null here, so centering zooms to the default box and then to the user's
        // location, unless the map's keepMove flag is already set.
        if(!mMapView.keepMove)
            centerMap();
    }

    /**
     * Clears the cache of every layer held in mTileLayers; a layer that was never stored there is
     * not cleared.
     */
    public void clearCache() {
        for(String key : mTileLayers.keySet()) {
            mTileLayers.get(key).clearCache();
        }
    }

    /*
	 * GETTERS / SETTERS
	 */

    public VelvetecMapViewListener getVelvetecMapViewListener() {
        return mVelvetecMapViewListener;
    }

    public void setVelvetecMapViewListener(VelvetecMapViewListener pVelvetecMapViewListener) {
        mVelvetecMapViewListener = pVelvetecMapViewListener;
    }

    public void setAutoShowNoPremiumAlert(boolean pAutoShowNoPremiumAlert) {
        mAutoShowNoPremiumAlert = pAutoShowNoPremiumAlert;
    }

    /**
     * Acts only when the overlay's presence differs from the request, so repeated calls with the
     * same value do nothing and leave mShowUserLocation unchanged.
     */
    public void showUserPosition(boolean show) {
        if (show && !mMapView.getOverlays().contains(mUserLocationOverlay)) {
            mShowUserLocation = true;
            mMapView.getOverlays().add(mUserLocationOverlay);
            mUserLocationOverlay.enableMyLocation();
        } else if (!show && mMapView.getOverlays().contains(mUserLocationOverlay)) {
            mShowUserLocation = false;
            mMapView.getOverlays().remove(mUserLocationOverlay);
            mUserLocationOverlay.disableMyLocation();
        }
    }

    /**
     * Restarts location updates only if the overlay is meant to be shown, undoing onPause.
     */
    public void onResume() {
        if (mUserLocationOverlay != null && mShowUserLocation) {
            mUserLocationOverlay.enableMyLocation();
        }
    }

    public void onPause() {
        if (mUserLocationOverlay != null && mUserLocationOverlay.isMyLocationEnabled()) {
            mUserLocationOverlay.disableMyLocation();
        }
    }

    public MapViewEx getMapView() {
        return mMapView;
    }

    /**
     * Lazily resolves the layer from the stored preference and keeps it until a caller resets
     * mCurrentTileLayer to null. A NullPointerException from setForceOffline is logged instead of
     * thrown.
     */
    public VelvetecTileLayer getTileLayer() {
        if (mCurrentTileLayer == null) {
            mCurrentTileLayer = getTileLayer(UserPreferences.getSingleton(mContext).getMapLayer());
            try {
                mCurrentTileLayer.setForceOffline(forceOffline);
            } catch (NullPointerException e) {
                ALog.e(TAG, e.getMessage());
            }
        }

        return mCurrentTileLayer;
    }

    /**
     * Takes the layer from the cache or builds it, then checks access. For example, if the
     * preference names a non-free layer and the user is not premium, the recursive call returns
     * the "mapnik" layer; its key then differs from the preference, and that difference is what
     * shows the premium banner.
     */
    private VelvetecTileLayer getTileLayer(String layerKey) {
        VelvetecTileLayer tileLayer;
        if (mTileLayers.containsKey(layerKey)) {
            tileLayer = mTileLayers.get(layerKey);
        } else {
            tileLayer = VelvetecTileLayerFactory.getTileLayer(mContext, layerKey);
            try {
                tileLayer.setForceOffline(false);
                mTileLayers.put(layerKey, tileLayer);
            } catch (NullPointerException e) {
                ALog.e(TAG, layerKey + " : " + e.getMessage());
            }
        }

        if (!tileLayer.isFree() && !UserManager.getSingleton(mContext).isPremium(true)) {
            tileLayer = getTileLayer("mapnik");
        }

        return tileLayer;
    }

    /**
     * Builds a new box on each call, with arguments in north, east, south, west order.
     */
    public BoundingBox getDefaultBoundingBox() {
        BoundingBox pBoundingBox = new BoundingBox(BOUND_DEFAULT_LAT_NORTH, BOUND_DEFAULT_LNG_EAST, BOUND_DEFAULT_LAT_SOUTH, BOUND_DEFAULT_LNG_WEST);
        return pBoundingBox;
    }

	/*
	 * METHODS
	 */

    public final void centerMap() {
        centerMap(mCenter);
    }

    public final void centerMap(LatLng pCenter) {
        centerMap(pCenter, mCenterZoom);
    }

    /**
     * A zoom outside the map's min..max range is replaced by 16; for example, 25 with a maximum of
     * 18 becomes 16. Both values are stored for centerMap(). The map first zooms to the default
     * box; a non-null center is applied last, so it overrides the user-location zoom.
     */
    public void centerMap(LatLng pCenter, float pZoom) {
        if (pZoom < mMapView.getMinZoomLevel() || pZoom > mMapView.getMaxZoomLevel()) {
            pZoom = 16;
        }

        mCenter = pCenter;
        mCenterZoom = pZoom;

        mMapView.zoomToBoundingBox(getDefaultBoundingBox(), true, false);

        if (mShowUserLocation) {
            if (pCenter == null) {
                mMapView.zoomToCenter(mUserLocationOverlay.getMyLocation(), pZoom);
            }

            // Set whenever the location overlay is shown, whether or not a center was given.
            mMapView.setUserLocationRequiredZoom(16);
        }

        if (pCenter != null) {
            ALog.d(TAG, "centerMap: " + pCenter.toString() + " zoom : " + pZoom);
            mMapView.zoomToCenter(pCenter, pZoom);
        }
    }

    /**
     * A registered listener takes over the offers flow; without one, the fallback is an
     * informational alert.
     */
    public void showPremiumOffers() {
        if (mVelvetecMapViewListener != null) {
            getVelvetecMapViewListener().onAskShowPremiumOffers();
        } else {
            showAlertOffers();
        }
    }

    /**
     * Clearing the flag stops onMapViewExLayedOut from showing the alert again. With a listener,
     * the dialog offers "later" and "show offers" buttons; without one, it has a single
     * acknowledging button.
     */
    public void showAlertOffers() {
        // User will be prompted to upgrade his account
        mAutoShowNoPremiumAlert = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.alert_demo_expired_title);
        builder.setMessage(R.string.alert_demo_expired_message);

        DialogInterface.OnClickListener emptyListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // User has taken note
            }
        };

        if (mVelvetecMapViewListener != null) {
            builder.setNegativeButton(R.string.later, emptyListener);

            builder.setPositiveButton(R.string.show_offers, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    mVelvetecMapViewListener.onAskShowPremiumOffers();
                }
            });
        } else {
            builder.setNeutralButton(R.string.obderia_lib_yes, emptyListener);
        }

        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The center button clears keepMove and calls centerMap(null, 16), which also resets
        // mCenter to null, so later centerMap() calls follow the user's location.
        switch (v.getId()) {
            case R.id.traceBtnLayers:
                changeLayer();
                break;
            case R.id.traceBtnCenter:
                mMapView.keepMove = false;
                ALog.i(TAG, "keepMove false");
                centerMap(null, 16);
                break;
            case R.id.btnGoToPremium:
                showPremiumOffers();
                break;
            /* TEST */
            case R.id.traceBtnTarget:
                /* Simulate a location */
                TraceService.addFakeLocation(mMapView.getCenter());
                break;
        }
    }

    /**
     * Registering here and removing in onDetachedFromWindow keeps UserManager from holding a
     * detached view. Before the first layout, onMapViewExLayedOut handles the banner instead.
     * Resetting mCurrentTileLayer forces the preference and premium status to be read again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        UserManager.getSingleton(getContext()).addListener(this);

        if (mMapView.isLayedOut()) {
            mCurrentTileLayer = null;
            setTileLayer(getTileLayer());
            refreshPremiumBannerAndTiles();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach runs.
        UserManager.getSingleton(getContext()).removeListener(this);

        super.onDetachedFromWindow();
    }

    /**
     * Shows the banner only when the displayed layer is not the preferred one, which happens after
     * the premium fallback; mCurrentTileLayer must be non-null here.
     */
    private void refreshPremiumBannerAndTiles() {
        if (mCurrentTileLayer.getKey().equals(UserPreferences.getSingleton(mContext).getMapLayer())) {
            mBtnGoToPremium.setVisibility(GONE);
        } else {
            mBtnGoToPremium.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs once the map has been laid out; the alert appears only while auto-show is still allowed
     * and the fallback layer is in use.
     */
    @Override
    public void onMapViewExLayedOut(MapViewEx mapView) {
        refreshPremiumBannerAndTiles();

        if (mAutoShowNoPremiumAlert && !mCurrentTileLayer.getKey().equals(UserPreferences.getSingleton(mContext).getMapLayer())) {
            showAlertOffers();
        }
    }

    /**
     * When layers come from a JSON file, they are reloaded and the user is synced before the
     * dialog's list is built. Each item holds the layer's cache key and title. Picking a non-free
     * layer as a non-premium user stores the preference, shows the fallback layer and opens the
     * alert, whatever the auto-show flag says.
     */
    private void changeLayer() {
        // Get new tiles
        if (LayerManager.getSingleton(mContext).layersFromJsonFile) {
            LayerManager.getSingleton(mContext).loadLayers();
            UserManager.getSingleton(mContext).sync();
        }

        List<VelvetecTileLayer> tileLayers = VelvetecTileLayerFactory.getTileLayers(getContext());

        // The array is sized to the list, so each layer fills exactly one slot in list order.
        final UIHelper.SingleChoiceItem[] layers = new UIHelper.SingleChoiceItem[tileLayers.size()];
        int i = 0;

        for (VelvetecTileLayer tileLayer : tileLayers) {
            layers[i] = new UIHelper.SingleChoiceItem(tileLayer.getCacheKey(), tileLayer.getTitle());
            ++i;
        }

        mUIHelper.showSingleChoiceAlert(layers, new UIHelper.SingleChoiceAlertListener() {
            @Override
            public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
                // A null choice, such as a dismissed dialog, leaves the preference and the layer
                // unchanged.
                if (item != null) {
                    UserPreferences.getSingleton(mContext).setMapLayer(item.getValueAsString());

                    mCurrentTileLayer = null;
                    setTileLayer(getTileLayer());
                    refreshPremiumBannerAndTiles();

                    if (!mCurrentTileLayer.getKey().equals(UserPreferences.getSingleton(mContext).getMapLayer())) {
                        showAlertOffers();
                    }
                }
            }
        });
    }

    /**
     * Of the UserManager callbacks, only onPremiumChange does any work; the others are
     * intentionally empty.
     */
    @Override
    public void onUserError(String pErrorMessage) {
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    public void onUserOrdersSyncBegin() {
    }

    @Override
    public void onUserOrdersSyncFinish(boolean pIsSuccess, String pMessage) {
    }

    @Override
    public void onUserSync() {
    }

    @Override
    public void onUserUseCodeBegin() {
    }

    @Override
    public void onUserUseCodeFinish(boolean pIsSuccess, String pMessage) {
    }

    /**
     * A premium change can unlock or lock the preferred layer, so the layer is rebuilt the same
     * way as on attach, but only once the map is laid out.
     */
    @Override
    public void onPremiumChange() {
        // Get new tiles
        if (mMapView.isLayedOut()) {
            mCurrentTileLayer = null;
            setTileLayer(getTileLayer());
            refreshPremiumBannerAndTiles();
        }
    }

	/*
	 * SAVING INSTANCE STATES
	 */

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(State.STATE, new State(super.onSaveInstanceState(), mAutoShowNoPremiumAlert));
        return bundle;
    }

    /**
     * If the parcel is not a Bundle holding a State, the superclass gets EMPTY_STATE and the flag
     * keeps its current value.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable(State.STATE);
            if (parcelable instanceof State) {
                State st = (State) parcelable;
                mAutoShowNoPremiumAlert = st.autoShowNoPremiumAlert;
                super.onRestoreInstanceState(st.getSuperState());
                return;
            }
        }
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }

    /**
     * Holds only the auto-show flag besides the superclass state. writeToParcel writes it as 1 or
     * 0 after the super state, and the Parcel constructor reads it back in that same order, with
     * any non-zero value giving true.
     */
    protected static class State extends BaseSavedState {

        protected static final String STATE = "VelvetecMapView.STATE";
        private boolean autoShowNoPremiumAlert = false;

        public State(Parcelable superState, boolean pAutoShowNoPremiumAlert) {
            super(superState);
            autoShowNoPremiumAlert = pAutoShowNoPremiumAlert;
        }

        private State(Parcel in) {
            super(in);
            autoShowNoPremiumAlert = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(autoShowNoPremiumAlert ? 1 : 0);
        }

        /**
         * Parcelable requires this CREATOR to rebuild State objects from a Parcel during restore.
         */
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

    /**
     * When set, it receives offer requests from showPremiumOffers and from the alert's "show
     * offers" button.
     */
    public interface VelvetecMapViewListener {
        void onAskShowPremiumOffers();

    }

    public void setTileLayer(VelvetecTileLayer pLayer) {
        if (pLayer != null) {
            mTvIgnCopyright.setVisibility(TextUtils.isEmpty(pLayer.getCopyright()) ? GONE : VISIBLE);
            mTvIgnCopyright.setText(pLayer.getCopyright());
            mMapView.setTileSource(pLayer);
        }
    }

    /**
     * Also pushes the flag to the current layer if one exists; a layer resolved later gets it in
     * getTileLayer.
     */
    public void setForceOffline(boolean offline) {
        forceOffline = offline;
        if (mCurrentTileLayer != null)
            mCurrentTileLayer.setForceOffline(forceOffline);
    }

}
