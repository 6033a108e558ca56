/*
 * Shows live GPS readings as text tiles (position, altitude, accuracy, speed) on one tab and a map
 * on the other, driven by the PositionManager singleton. The fragment registers as its listener in
 * onCreateView and unregisters in onDestroyView. Status changes pick which of three panels is
 * visible, and each location fix fills the tiles. When a fix has no speed, one is derived from the
 * previous fix and cleared by a two-second handler timer. Search opens SearchLocationFragment,
 * whose selection sets the entity that the next onCreateView pins and centers on the map, and the
 * cache menu action checks the visible area's tile state before offering a download.
 */
package org.velvetec.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;

import fr.obderia.nxcheckableviews.CheckableTextView;
import fr.obderia.nxcore.AbsGeneralFragment;
import fr.obderia.nxcore.AbsMainActivity;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxgeo.PositionManager;

import java.util.ArrayList;

import org.velvetec.android.api.objects.GeoEntity;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.helpers.LocationFormater;
import org.velvetec.android.map.VelvetecTileLayerFactory;
import org.velvetec.android.views.EnableGPSView;
import org.velvetec.android.views.MapDownloaderView;
import org.velvetec.android.views.TileView;
import org.velvetec.android.views.VelvetecMapView;

/**
 * Acts as its own listener for tab and button clicks, position updates, search selection, the
 * download dialog, tile subtitle text and map view events.
 */
public class PanelFragment extends AbsAppGeneralFragment implements View.OnClickListener,
        PositionManager.PositionManagerListener,
        SearchLocationFragment.SearchLocationFragmentListener,
        MapDownloaderView.MapDownloaderViewListener,
        TileView.TileViewTextCompleter,
        VelvetecMapView.VelvetecMapViewListener{
    public static final String TAG = "PanelFragment";


    //--- INSTANCE STATE
    private static final String SAVE_STATE_IS_ON_MAP = "SaveStateIsOnMap";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView: the flag restores
     * the map tab, the entity restores the marker.
     */
    private static final String SAVE_STATE_GEO_ENTITY = "SaveStateGeoEntity";

	//--- INTERNAL
	private Context mContext;
	/**
	 * Kept across view recreations so the layout is inflated and wired only once; later
	 * onCreateView calls reuse it.
	 */
	private View mRootView;
	private CheckableTextView mCheckableTextViewTabPosition;
    private CheckableTextView mCheckableTextViewTabMap;
	private VelvetecMapView mVelvetecMapView;
    private FloatingActionButton mFabSearch;

	//--- MAP
	private GeoEntity mGeoEntity;

	/**
	 * Set only when a non-null entity is selected, and reset after the map has been centered once,
	 * so later view recreations keep the user's current viewport.
	 */
	private boolean mCenterMapOnGeoEntity;
    /**
     * The single marker for mGeoEntity, removed and rebuilt each time onCreateView's posted
     * runnable runs.
     */
    private Marker mCurrentLocationMarker;
    private Drawable mMarkerDrawable;

	//--- POSITION

	private ScrollView mScrollViewTiles;
	private LinearLayout mLinearLayoutWaiter;
	private EnableGPSView mEnableGPSView;
	private TileView mTileViewPosition;
	private TileView mTileViewAltitude;
	private TileView mTileViewAccuracy;

	//--- SPEED
	private TileView mTileViewSpeed;
	/**
	 * Used both to defer marker placement and to schedule the speed reset.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Last fix received, used to derive a speed when the next fix reports none; cleared in
	 * onDestroyView so no speed is computed across the time the fragment was not listening.
	 */
	private Location mPreviousLocation = null;
	/**
	 * The pending reset, if any; ResetSpeedRunnable compares itself to this field so stale
	 * instances do nothing.
	 */
	private ResetSpeedRunnable mResetSpeedRunnable;

	//--- SEARCH
	private SearchLocationFragment mSearchLocationFragmentInstance;

	/**
	 * Gives the fragment an empty arguments bundle.
	 */
	public static PanelFragment createInstance() {
		PanelFragment instance = new PanelFragment();
		instance.setArguments(new Bundle());
		return instance;
	}

    @Override
	public String getTitle(Context context) {
		return context.getString(R.string.panel);
	}

    @Override
	public boolean isMainFragment() {
		return true;
	}

    @Override
	public int getMenuResource() {
		return R.menu.menu_panel;
	}

    @Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {

		if (mRootView == null) {
			mContext = pInflater.getContext();

			mRootView = pInflater.inflate(R.layout.fragment_panel, pContainer, false);

			mCheckableTextViewTabPosition = (CheckableTextView) mRootView.findViewById(R.id.panelCheckableTextViewTabPosition);
			mCheckableTextViewTabMap = (CheckableTextView) mRootView.findViewById(R.id.panelCheckableTextViewTabMap);

			mCheckableTextViewTabPosition.setOnClickListener(this);
			mCheckableTextViewTabMap.setOnClickListener(this);

			mCheckableTextViewTabPosition.setChecked(true);

			mScrollViewTiles = (ScrollView) mRootView.findViewById(R.id.panelScrollViewTiles);

			mTileViewPosition = (TileView) mRootView.findViewById(R.id.panelTileViewPosition);
			mTileViewAltitude = (TileView) mRootView.findViewById(R.id.panelTileViewAltitude);
			mTileViewAccuracy = (TileView) mRootView.findViewById(R.id.panelTileViewAccuracy);
			mTileViewSpeed = (TileView) mRootView.findViewById(R.id.panelTileViewSpeed);

			mLinearLayoutWaiter = (LinearLayout) mRootView.findViewById(R.id.panelLinearLayoutWaiter);

			mEnableGPSView = (EnableGPSView) mRootView.findViewById(R.id.panelEnableGPSView);

			mVelvetecMapView = (VelvetecMapView) mRootView.findViewById(R.id.panelVelvetecMapView);
            mVelvetecMapView.setVelvetecMapViewListener(this);

            mFabSearch = (FloatingActionButton) mRootView.findViewById(R.id.panelFabSearch);
            mFabSearch.setOnClickListener(this);

            mMarkerDrawable = UIHelper.getDrawable(mContext,R.drawable.marker_blue);

			mTileViewPosition.setTileViewTextCompleter(this);

		} else {
			// A reused view still attached to its old container must be detached first, or adding
			// it to the new container throws IllegalStateException.
			if (mRootView.getParent() != null) {
				((ViewGroup) mRootView.getParent()).removeView(mRootView);
			}
		}

		// Speed starts blank on every view creation because mPreviousLocation was cleared when the
		// view was destroyed.
		mTileViewSpeed.setText("-");

        // Paired with removeListener in onDestroyView.
        PositionManager.getSingleton(mContext).addListener(this);

		// With a fix already available, this fills the tiles at once through
		// onPositionManagerStatusReceiveLocation.
		refreshView();

        // Only a system-recreated fragment carries a bundle, so the tab and entity are restored
        // just in that case.
        if (pSavedInstanceState != null) {
			if (pSavedInstanceState.getBoolean(SAVE_STATE_IS_ON_MAP,false)) {
				showMap();
			}
			if (pSavedInstanceState.containsKey(SAVE_STATE_GEO_ENTITY)) {
				mGeoEntity = (GeoEntity) pSavedInstanceState.getSerializable(SAVE_STATE_GEO_ENTITY);
			}
		}

		// Deferred until after onCreateView returns, by which point mGeoEntity holds any restored
		// or newly selected value.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Removing the old marker first keeps at most one on the map; a null entity leaves
				// the map with none.
				if (mCurrentLocationMarker != null) {
                    mCurrentLocationMarker.closeToolTip();
                    mVelvetecMapView.getMapView().removeMarker(mCurrentLocationMarker);
                    mCurrentLocationMarker = null;
				}

				if (mGeoEntity != null) {

                    mCurrentLocationMarker = new Marker(mGeoEntity.getShortTitle(), "",
                            new LatLng(mGeoEntity.getLatitude(), mGeoEntity.getLongitude()));
                    mCurrentLocationMarker.setMarker(mMarkerDrawable);

					mVelvetecMapView.getMapView().addMarker(mCurrentLocationMarker);
                    mVelvetecMapView.getMapView().selectMarker(mCurrentLocationMarker, true);

					// For example, after a search selection the map centers on the entity at its
					// own zoom once, then the flag drops to false so a later recreation does not
					// re-center.
					if (mCenterMapOnGeoEntity) {
						mVelvetecMapView.centerMap(
                                mCurrentLocationMarker.getPosition(), mGeoEntity.getZoom());
						mCenterMapOnGeoEntity = false;
					}
				}
			}
		});

		return mRootView;
	}



    @Override
    public void onDestroyView() {
        PositionManager.getSingleton(mContext).removeListener(this);
        mPreviousLocation = null;
        stopResetSpeedTimer();
        super.onDestroyView();
    }

	@Override
	public void onSaveInstanceState(Bundle pOutState) {
		super.onSaveInstanceState(pOutState);
        // Nothing is saved if the view was never created.
        if (mVelvetecMapView != null) {
            pOutState.putBoolean(SAVE_STATE_IS_ON_MAP, mVelvetecMapView.getVisibility() == View.VISIBLE);
            if (mGeoEntity != null) {
                pOutState.putSerializable(SAVE_STATE_GEO_ENTITY, mGeoEntity);
            }
        }
	}



	@Override
	public void onPrepareOptionsMenu(Menu pMenu) {
		super.onPrepareOptionsMenu(pMenu);
		// The cache action is shown only on the map tab; showPosition and showMap invalidate the
		// menu so this runs again.
		pMenu.findItem(R.id.action_cache).setVisible(mCheckableTextViewTabMap.isChecked());
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem pItem) {
		if (pItem.getItemId() == R.id.action_cache) {
			// The super result is still returned after handling the cache item.
			saveMapInCache();
		}
		return super.onOptionsItemSelected(pItem);
	}

	private void refreshView() {
		// Status 0 shows EnableGPSView, 1 shows the waiting layout, 2 shows the tiles and fills
		// them; any other value leaves visibility unchanged.
		switch (PositionManager.getSingleton(mContext).getStatus()) {
			case 0:
				mScrollViewTiles.setVisibility(View.GONE);
				mLinearLayoutWaiter.setVisibility(View.GONE);
				mEnableGPSView.setVisibility(View.VISIBLE);
				break;
			case 1:
				mScrollViewTiles.setVisibility(View.GONE);
				mLinearLayoutWaiter.setVisibility(View.VISIBLE);
				mEnableGPSView.setVisibility(View.GONE);
				break;
			case 2:
				mScrollViewTiles.setVisibility(View.VISIBLE);
				mLinearLayoutWaiter.setVisibility(View.GONE);
				mEnableGPSView.setVisibility(View.GONE);
				onPositionManagerStatusReceiveLocation(PositionManager.getSingleton(mContext).getLocation());
				break;
			default:
				break;
		}
	}

    @Override
	public void onResume() {
		super.onResume();
        // Null-checked because the map exists only after the first onCreateView; the map view is
        // given the fragment's resume and pause events.
        if (mVelvetecMapView != null) {
            mVelvetecMapView.onResume();
        }
	}

    @Override
	public void onPause() {
        if (mVelvetecMapView != null) {
            mVelvetecMapView.onPause();
        }
		super.onPause();
	}

    /*******************************************************
     * POSITION MANAGEMENT
     ******************************************************/

    @Override
	public void onPositionManagerStatusChange(int pOldStatus) {
		refreshView();
	}

    @Override
	public void onPositionManagerStatusReceiveLocation(Location pLocation) {
		// The newline separator makes the position tile multi-line.
		mTileViewPosition.setText(UserPreferences.getSingleton(mContext).formatLocation(pLocation, "\n"));

		if (pLocation.hasAltitude()) {
			mTileViewAltitude.setText(UserPreferences.getSingleton(mContext).formatDistance(pLocation.getAltitude(), false));
		} else {
			mTileViewAltitude.setText("-");
		}

		if (pLocation.hasAccuracy()) {
			mTileViewAccuracy.setText(UserPreferences.getSingleton(mContext).formatDistance(pLocation.getAccuracy(), true));
		} else {
			mTileViewAccuracy.setText("-");
		}

		// A speed reported by the fix takes precedence and cancels any pending reset.
		if (pLocation.hasSpeed()) {
			stopResetSpeedTimer();
			mTileViewSpeed.setText(UserPreferences.getSingleton(mContext).formatSpeed(pLocation.getSpeed()));
		} else {
			if (mPreviousLocation != null) {
				// Example: fixes 2000 ms and 10 m apart give 10 * 1000 / 2000 = 5 m/s. A zero or
				// negative interval leaves the speed tile unchanged.
				long timeInterval = pLocation.getTime() - mPreviousLocation.getTime();
				float distanceInterval = pLocation.distanceTo(mPreviousLocation);
				if (timeInterval > 0) {
					// meters per second
					float speed = distanceInterval * 1000f / timeInterval;
					mTileViewSpeed.setText(UserPreferences.getSingleton(mContext).formatSpeed(speed));
					// The derived value falls back to "-" if no newer fix replaces it within two
					// seconds.
					startResetSpeedTimer();

				}
			} else {
				// With no previous fix there is nothing to derive from, so the tile is blanked.
				stopResetSpeedTimer();
				mTileViewSpeed.setText("-");
			}
		}
		// Stored on every branch, so the next fix is always compared with this one.
		mPreviousLocation = pLocation;
	}

    @Override
	public void onPositionManagerLocationOff(boolean pWasGPSActivated, boolean pWasNetworkActivated) {
		refreshView();
	}

	/*******************************************************
	 * SPEED
	 ******************************************************/

	private void startResetSpeedTimer() {
		// Cancelling first keeps at most one reset pending.
		if (mResetSpeedRunnable != null) {
			mHandler.removeCallbacks(mResetSpeedRunnable);
		}
		mResetSpeedRunnable = new ResetSpeedRunnable();
		mHandler.postDelayed(mResetSpeedRunnable, 2000);
	}

	private void stopResetSpeedTimer() {
		if (mResetSpeedRunnable != null) {
			mHandler.removeCallbacks(mResetSpeedRunnable);
			mResetSpeedRunnable = null;
		}
	}

	private class ResetSpeedRunnable implements Runnable {
        @Override
		public void run() {
			// Only the runnable still registered as current may clear the tile; a replaced or
			// stopped one that still runs does nothing.
			if (mResetSpeedRunnable == this) {
				mTileViewSpeed.setText("-");
				mResetSpeedRunnable = null;
			}
		}
	}

	/*******************************************************
	 * NAVIGATION
	 ******************************************************/

	private void showPosition() {
		// INVISIBLE rather than GONE keeps the map laid out while hidden.
		mVelvetecMapView.setVisibility(View.INVISIBLE);
		mCheckableTextViewTabPosition.setChecked(true);
		mCheckableTextViewTabMap.setChecked(false);
		// Triggers onPrepareOptionsMenu so the cache action follows the tab.
		getActivity().invalidateOptionsMenu();
	}

	private void showMap() {
		mVelvetecMapView.setVisibility(View.VISIBLE);
		mCheckableTextViewTabPosition.setChecked(false);
		mCheckableTextViewTabMap.setChecked(true);
		getActivity().invalidateOptionsMenu();
	}

    @Override
	public void onClick(View pView) {
		switch (pView.getId()) {
			case R.id.panelCheckableTextViewTabPosition:
				showPosition();
				break;
			case R.id.panelCheckableTextViewTabMap:
				showMap();
				break;
            case R.id.panelFabSearch:
                search();
                break;
			default:
				break;
		}
	}

	/*******************************************************
	 * CACHE
	 ******************************************************/

	private void saveMapInCache() {

        // The waiter stays up until the cache-state callback hides it.
        mUIHelper.showWaiter();

        // Captured as final so the dialog uses the area visible when the action was chosen.
        final BoundingBox boundingBox = mVelvetecMapView.getMapView().getBoundingBox();

        VelvetecTileLayerFactory.hasMapCache(getContext(), boundingBox, new VelvetecTileLayerFactory.HasMapCacheListener() {
            @Override
            public void onHasMapCacheListener(ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> pList) {
                mUIHelper.hideWaiter();

                // The dialog opens if any entry has downloadable status 1 or 2; otherwise,
                // including for an empty list, a toast asks the user to zoom in.
                boolean areTilesDownloadable = false;
                for (VelvetecTileLayerFactory.MapTilesCacheState info : pList) {
                    if (info.getDownloadableStatus() == 1
                            || info.getDownloadableStatus() == 2){
                        areTilesDownloadable = true;
                    }
                }

                if (areTilesDownloadable) {
                    MapDownloaderView.showAlertDialog(getContext(), boundingBox, pList, PanelFragment.this);
                } else {
                    Toast.makeText(getContext(), R.string.zone_too_large_please_zoom, Toast.LENGTH_SHORT).show();
                }
            }
        });
	}



	@Override
	public void onAskShowPremiumOffers() {
		// Called from the download dialog to open the premium offers screen.
		askOpenFragment(PremiumFragment.createInstance(true));
	}

	// RECEIVED WHEN A SubTitle NEEDS TO BE CREATED
	@Override
	public String onTileViewRequestString(TileView pTileView, int pResourceId) {
		// Only the position tile gets a subtitle: the resource string formatted with the title of
		// the current location format; other tiles get null.
		if (pTileView == mTileViewPosition) {
			return getContext().getString(pResourceId,
					getContext().getString(LocationFormater.getTitle(UserPreferences.getSingleton(mContext).getLocationFormat())));
		} else {
			return null;
		}
	}

	/**
	 * The map is shown first so the selected place is visible on return; one search fragment
	 * instance is reused across searches.
	 */
	private void search() {
        showMap();
		if (mSearchLocationFragmentInstance == null) {
			mSearchLocationFragmentInstance = SearchLocationFragment.createInstance(false);
		}
		askOpenFragment(mSearchLocationFragmentInstance);
	}

	@Override
	public void onOtherFragmentAttach(AbsMainActivity pActivity, AbsGeneralFragment pGeneralFragment) {
		super.onOtherFragmentAttach(pActivity, pGeneralFragment);
		if (pGeneralFragment instanceof SearchLocationFragment) {
			mSearchLocationFragmentInstance = (SearchLocationFragment) pGeneralFragment;
			mSearchLocationFragmentInstance.setSearchLocationFragmentListener(this);
		}
	}

	// LOCATION SELECTED ON SearchLocationFragment
	@Override
	public void onSelectLocation(@Nullable GeoEntity geoEntity) {
		// Null clears the entity without centering; the marker is updated on the next
		// onCreateView.
		mGeoEntity = geoEntity;
        mCenterMapOnGeoEntity = mGeoEntity != null;
    }
}
