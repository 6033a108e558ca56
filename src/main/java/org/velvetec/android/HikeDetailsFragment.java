/*
 * Shows one hike or recorded trace in swipeable tabs and lets the user act on it. createInstance
 * stores either a hike id or a URL in the arguments, and getHikeWrapper lazily turns that into a
 * cached HikeWrapper, using local data when an id is given. onCreateView inflates the layout once,
 * restores saved flags, calls refreshUI and, when needed, asks HikeManager to load the hike. The
 * answer comes back through APIRequestCallback, which stores the hike and calls refreshUI again.
 * refreshUI builds the tabs when their set has changed and hands the shared wrapper to every tab.
 * Action menu callbacks start, pause, stop or delete traces through TraceService and HikeManager,
 * and TraceService events drive the next point view.
 */
package org.velvetec.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.viewpagerindicator.TitlePageIndicator;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.viewpagerindicator.NxTabPager;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.managers.VelvetecStatsManager;
import org.velvetec.android.services.TraceService;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsDeniveleView;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsDescriptionView;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsMapView;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsPhotos;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsSummaryView;
import org.velvetec.android.ui.HikeDetailsFragment.HikeDetailsWaypointsView;
import org.velvetec.android.views.HikeDetailsActionsMenuView;
import org.velvetec.android.views.HikeDetailsSummaryTiles;
import org.velvetec.android.views.MapDownloaderView;
import org.velvetec.android.views.NextPointView;
import org.velvetec.android.views.VelvetecMapView;

/**
 * Show hike details.
 */
public class HikeDetailsFragment extends AbsAppGeneralFragment implements ViewPager.OnPageChangeListener, APIRequest.APIRequestListener<HikeModel>, TraceService.TraceServiceListener, HikeDetailsActionsMenuView.HikeDetailsActionsMenuListener, HikeDetailsSummaryTiles.HikeDetailsSummaryTilesListener, MapDownloaderView.MapDownloaderViewListener, NextPointView.NextPointViewListener, VelvetecMapView.VelvetecMapViewListener {

    /**
     * TAG for class name.
     */
    public final static String TAG = "TrekDetailsFragment";

    /**
     * Bundle key to know if the hike is already loaded.
     */
    private final static String SAVE_INSTANCE_STATE_ALREADY_LOADED = "hikeAlreadyLoaded";

    /**
     * Saved-state key, written as true by every onSaveInstanceState; when it is present on
     * recreation, onCreateView does not record a second stats hit for the same screen.
     */
    private final static String SAVE_INSTANCE_STATE_IS_RESUME_OR_ROTATE = "hikeAlreadyIsResumeOrRotate";

    /**
     * Saved-state key for mShowNoPremiumAlert, so the no-premium alert is not shown again after a
     * rotation.
     */
    private final static String SAVE_INSTANCE_STATE_SHOW_NO_PREMIUM_ALERT = "mShowNoPremiumAlert";

    /**
     * Saved-state key telling whether the next point view was visible, so that onCreateView can
     * show it again.
     */
    private final static String SAVE_INSTANCE_STATE_SHOW_NEXT_POINT_VIEW = "mShowNextPointView";

    /**
     * Flag set to true when hike is on load.
     */
    private boolean mIsOnLoadHike = false;

    /**
     * Inflated on the first onCreateView only and kept; later calls detach it from its old parent
     * and return the same instance, so every child field below survives view recreation.
     */
    private View mRootView;

    /**
     * Set from the inflater on the first onCreateView; most methods pass it to managers and views,
     * so they need onCreateView to have run first.
     */
    private Context mContext;

    /**
     * Holds the tab pager; refreshUI hides it and shows mLinearLayoutWaiter while the hike has a
     * server id but no points yet.
     */
    private LinearLayout mLinearLayoutContent;
    /**
     * Waiter.
     */
    private LinearLayout mLinearLayoutWaiter;

    /**
     * Pager whose pages are the tab views built in refreshUI; mTitlePageIndicator is bound to it.
     */
    private NxTabPager mNxTabPager;

    /**
     * Page indicator that forwards page changes to this fragment, which reacts in onPageSelected.
     */
    private TitlePageIndicator mTitlePageIndicator;

    /**
     * Always-present summary tab; it also shows or hides the next point tile.
     */
    private HikeDetailsSummaryView mHikeDetailsSummary;

    /**
     * Always-present map tab; paused, resumed and cache-cleared from the lifecycle methods.
     */
    private HikeDetailsMapView mHikeMapView;

    /**
     * Description tab, only built for a real hike, otherwise null; refreshUI compares this nullity
     * with the current need to decide whether to rebuild the tabs.
     */
    private HikeDetailsDescriptionView mHikeDetailDescriptionView;

    /**
     * Photos tab, only built for a hike with at least one photo, otherwise null; its nullity is
     * compared the same way as the description tab.
     */
    private HikeDetailsPhotos mHikeDetailsPhotos;

    /**
     * Waypoints tab; addPOI and the TraceService callback also update it directly.
     */
    private HikeDetailsWaypointsView mHikeDetailWaypointsView;

    /**
     * Elevation tab, always the last page; onPageSelected animates its icon when it is selected.
     */
    private HikeDetailsDeniveleView mHikeDetailsDeniveleView;

    /**
     * Actions menu.
     */
    private HikeDetailsActionsMenuView mHikeDetailsActionsMenuView;

    /**
     * Next point view.
     */
    private NextPointView mNextPointView;

    /**
     * Hike wrapper with all methods to get information about hike.
     */
    protected HikeWrapper mHikeWrapper;

    /**
     * True until the map tab is first built; the value is passed to the map view so the no-premium
     * alert shows at most once, then cleared. It is saved and restored across recreation.
     */
    private boolean mShowNoPremiumAlert = true;

    /**
     * Pager index of the summary tab, -1 until the tabs are built; it is always 0 once they are.
     */
    private int mSummaryPage = -1;

    /**
     * Pager index of the elevation tab, -1 until built. It is last, so it ranges from 3 to 5: a
     * hike with photos gives summary 0, map 1, description 2, photos 3, waypoints 4, elevation 5;
     * a trace with no hike gives elevation 3.
     */
    private int mDenivelePage = -1;

    /**
     * Pager index of the map tab, always 1 once built; onPageSelected recenters the map when this
     * page is selected.
     */
    private int mMapPage = -1;

    public static HikeDetailsFragment createInstance(Context context, int hikeId) {
        // Opens the hike in a new window by default.
        return createInstance(context, hikeId, true);
    }

    /**
     * Create new instance with hike Id.
     *
     * @param context    Current context to get HikeManager.
     * @param hikeId     Hike model id.
     * @param showWindow Show this class in a new window or not.
     * @return New instance.
     */
    public static HikeDetailsFragment createInstance(Context context, int hikeId, boolean showWindow) {
        // If the id is the trace being recorded now and that trace follows a hike, the linked
        // hike's id is stored instead; getHikeWrapper maps it back to the trace. For example,
        // trace 7 linked to hike 3 makes createInstance(ctx, 7) store 3.
        HikeModel trace = HikeManager.getSingleton(context).getCurrentTrace();

        int trueHikeId = hikeId;
        if (trace != null && trace.getR_id() == hikeId && trace.getLinkedHikeModel() != null) {
            trueHikeId = trace.getLinkedHikeModel().getR_id();
        }

        HikeDetailsFragment fragment = new HikeDetailsFragment();
        Bundle bundle = new Bundle();
        // Exactly one of "hikeModelId" or "url" is set; getHikeWrapper and onCreateView test which
        // one is present to choose how to load.
        bundle.putInt("hikeModelId", trueHikeId);
        bundle.putBoolean("newWindow", showWindow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Create new instance with hike.
     *
     * @param url URL to get hike.
     * @return New instance.
     */
    public static HikeDetailsFragment createInstance(String url) {
        // Opens the hike in a new window by default.
        return createInstance(url, true);
    }

    /**
     * Create new instance with hike.
     *
     * @param url        URL to get hike.
     * @param showWindow Show this class in a new window or not.
     * @return New instance.
     */
    public static HikeDetailsFragment createInstance(String url, boolean showWindow) {
        HikeDetailsFragment fragment = new HikeDetailsFragment();
        Bundle bundle = new Bundle();
        // No hike id is stored, so getHikeWrapper builds an empty wrapper and the hike arrives
        // only through the API callback.
        bundle.putString("url", url);
        bundle.putBoolean("newWindow", showWindow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the wrapper on first call and then returns the cached one, whatever context is
     * passed. With an id argument it loads the local model from HikeManager. Otherwise an empty
     * wrapper is created and filled later by APIRequestCallback. Because the constructor always
     * yields an object, the result is never null.
     */
    public HikeWrapper getHikeWrapper(Context context) {
        if (mHikeWrapper == null) {
            if (getArguments().containsKey("hikeModelId")) {
                HikeManager manager = HikeManager.getSingleton(context);
                int hikeId = getArguments().getInt("hikeModelId");
                HikeModel trace = manager.getCurrentTrace();

                boolean isTrace = false;

                if (trace != null) {
                    if (trace.getLinkedHikeModel() != null) {
                        if (trace.getLinkedHikeModel().getR_id() == hikeId) {
                            // Try to get Trace instead of hike.
                            isTrace = true;
                        }
                    }
                }

                // Reverses the mapping in createInstance: if stored id 3 is the hike linked to
                // current trace 7, the trace 7 is loaded, so the wrapper shows the recording
                // rather than the plain hike.
                int currentHikeId = isTrace ? trace.getR_id() : hikeId;
                mHikeWrapper = new HikeWrapper(context, manager.loadLocalHike(currentHikeId));
            } else {
                mHikeWrapper = new HikeWrapper(context);
            }
        }
        return mHikeWrapper;
    }

    public String getUrl() {
        // Null when the fragment was created with a hike id.
        return getArguments().getString("url");
    }

    @Override
    public int getToolbarColor(Context context) {
        return context.getResources().getColor(R.color.hike_detail_toolbar_background);
    }

    /**
     * Toolbar text color.
     *
     * @param context Current context.
     * @return Text color (white).
     */
    @Override
    public int getToolbarTextColor(Context context) {
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        return -1;
    }

    @Override
    public boolean hasToolbarShadow() {
        return false;
    }

    @Override
    public boolean getLeftDrawerToggleState() {
        return false;
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment itself.
        if (mHikeMapView != null) {
            mHikeMapView.onPause();
        }
        super.onPause();
    }

    // -------------------------------------------------------------------------
    // Life cycle
    // -------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // The map view is resumed only after the fragment, mirroring onPause.
        if (mHikeMapView != null) {
            mHikeMapView.onResume();
        }

        // Add a white color for back arrow in details
        Drawable drawable = getResources().getDrawable(R.drawable.nx_core_back).mutate();
        // mutate() gives this drawable its own state, so tinting it white does not change other
        // users of the same resource.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // mCurrentActivity comes from the base class; this needs the activity to have a support
        // action bar.
        mCurrentActivity.getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    @Override
    public boolean onBackPressed() {

        // Back is consumed step by step: first an open actions menu is collapsed, then the next
        // point view is closed, and only then is the default handling used.
        if (mHikeDetailsActionsMenuView != null && mHikeDetailsActionsMenuView.isExpanded()) {
            mHikeDetailsActionsMenuView.collapse();
            return true;
        }

        if (isShowNextPointView()) {
            hideNextPointView();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public boolean isMainFragment() {
        // Main fragment only when created with showWindow false; a missing key defaults to true,
        // so it is not treated as main.
        return !getArguments().getBoolean("newWindow", true);
    }

    @Override
    public String getTitle(Context context) {
        // Before a URL load finishes, this reads the title from the empty wrapper.
        return getHikeWrapper(context).getTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RootView.
        if (mRootView == null) {
            // Everything in this branch runs once per fragment instance, because mRootView is kept
            // afterwards.
            mContext = inflater.getContext();
            mRootView = inflater.inflate(R.layout.fragment_hike_details, container, false);
            mLinearLayoutContent = (LinearLayout) mRootView.findViewById(R.id.hikeDetailsLinearLayoutContent);
            mLinearLayoutWaiter = (LinearLayout) mRootView.findViewById(R.id.hikeDetailsLinearLayoutWaiter);
            mNxTabPager = (NxTabPager) mRootView.findViewById(R.id.hikeDetailsNxTabPager);
            mTitlePageIndicator = (TitlePageIndicator) mRootView.findViewById(R.id.hikeDetailsTitlePageIndicator);
            mTitlePageIndicator.setOnPageChangeListener(this);

            mHikeDetailsActionsMenuView = (HikeDetailsActionsMenuView) mRootView.findViewById(R.id.hikeDetailsActionsMenuView);
            mHikeDetailsActionsMenuView.setHikeDetailsActionsMenuListener(this);

            mNextPointView = (NextPointView) mRootView.findViewById(R.id.nextPointView);
            mNextPointView.setNextPointViewListener(this);


            // Saved state is read only here; when the root view is reused, the fields already hold
            // their values.
            if (savedInstanceState != null) {
                mShowNoPremiumAlert = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_SHOW_NO_PREMIUM_ALERT);
                boolean showNextPointView = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_SHOW_NEXT_POINT_VIEW);
                if (showNextPointView) {
                    // Runs before refreshUI, when the summary tab may not exist yet; refreshUI
                    // then sets the summary tile from isShowNextPointView.
                    showNextPointView();
                }
            }

            // The stats hit is recorded only on a real first display, not when the fragment is
            // rebuilt with saved state from onSaveInstanceState.
            if (savedInstanceState == null || !savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_IS_RESUME_OR_ROTATE)) {
                if (getHikeWrapper(mContext).hasHike()) {
                    // Add hit for STAT if we have hike.
                    VelvetecStatsManager.getSingleton(mContext).hitsFiche(getHikeWrapper(mContext).getHike());
                }
            }
        } else {
            // A view can have only one parent, so the kept root view is removed from its previous
            // container before it is returned again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        // Refresh container.
        refreshUI();

        // On first load, call API.
        if ((savedInstanceState == null || !savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_ALREADY_LOADED)) && getHikeWrapper(mContext).hasHike() && getHikeWrapper(mContext).getHike().getR_id() > 0 || !getHikeWrapper(mContext).hasHike() && !getHikeWrapper(mContext).hasTrace()) {
            // Since && binds tighter than ||, the load runs either when this is the first load and
            // the hike has a positive server id, or when the wrapper has neither hike nor trace,
            // as in the URL case. A trace with no hike is never loaded here.
            setOnWork(true);
            // Marks the request as pending so that onSaveInstanceState stores ALREADY_LOADED as
            // false and a recreated fragment sends the request again.
            mIsOnLoadHike = true;
            if (getHikeWrapper(mContext).hasHike()) {
                // The wrapper's hike is preferred; otherwise the id argument, then the URL is
                // used. All three paths answer through APIRequestCallback.
                HikeManager.getSingleton(mContext).loadHike(getHikeWrapper(mContext).getHike(), this);
            } else {
                if (getArguments().containsKey("hikeModelId")) {
                    HikeManager.getSingleton(mContext).loadHike(getArguments().getInt("hikeModelId"), this);
                } else if (!TextUtils.isEmpty(getUrl())) {
                    HikeManager.getSingleton(mContext).loadHike(getUrl(), this);
                }
            }
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (mHikeMapView != null) {
            // Only the map cache is cleared; the view objects stay referenced by the kept root
            // view.
            mHikeMapView.clearCache();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment gets TraceService events while it is attached; onDetach removes the
        // listener.
        TraceService.addListener(this);
    }

    @Override
    public void onDetach() {
        TraceService.removeListener(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Used to check if we are on resume or rotate.
        outState.putBoolean(SAVE_INSTANCE_STATE_IS_RESUME_OR_ROTATE, true);
        // False while a request is pending, so that a recreated fragment sends the request again.
        outState.putBoolean(SAVE_INSTANCE_STATE_ALREADY_LOADED, !mIsOnLoadHike);
        outState.putBoolean(SAVE_INSTANCE_STATE_SHOW_NO_PREMIUM_ALERT, mShowNoPremiumAlert);
        outState.putBoolean(SAVE_INSTANCE_STATE_SHOW_NEXT_POINT_VIEW, isShowNextPointView());
    }

    /**
     * Refresh toolbar, container etc ...
     */
    private void refreshUI() {
        // Nothing is shown until the wrapper holds a hike or a trace, as in the URL case before
        // the API answers.
        if (getHikeWrapper(mContext) == null || (!getHikeWrapper(mContext).hasHike() && !getHikeWrapper(mContext).hasTrace())) {
            return;
        }

        // Refresh toolbar (title etc...).
        askRefreshToolbar();

        // The actions menu gets the wrapper before the waiter decision, so its actions reflect the
        // hike even while the waiter is shown.
        mHikeDetailsActionsMenuView.setHikeWrapper(getHikeWrapper(mContext));

        // No data => waiter.
        if (!getHikeWrapper(mContext).hasHike() && !getHikeWrapper(mContext).hasTrace() || (getHikeWrapper(mContext).hasHike() && getHikeWrapper(mContext).getHike().getR_id() > 0 && (getHikeWrapper(mContext).getHike().getPoints() == null || getHikeWrapper(mContext).getHike().getPoints().size() == 0))) {
            // The waiter is shown when the hike has a server id but no points yet, meaning only
            // its summary is known before the full load; the next point view is closed with it.
            mLinearLayoutContent.setVisibility(View.GONE);
            hideNextPointView();
            mLinearLayoutWaiter.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutContent.setVisibility(View.VISIBLE);
            mLinearLayoutWaiter.setVisibility(View.GONE);

            // Tabs and viewPager is already init ?
            final boolean hikeHasDescription = getHikeWrapper(mContext).hasHike();
            // A photos tab is needed only for a real hike with at least one photo.
            final boolean hikeHasPhotos = getHikeWrapper(mContext).hasHike() && getHikeWrapper(mContext).getHike().getPhotos().size() > 0;
            // (view == null) == needed is true exactly when a tab's presence is wrong. For
            // example, a hike that now has 2 photos with no photos tab gives true == true and a
            // rebuild; no photos and no tab gives true == false and no rebuild. A missing
            // always-present tab also forces a rebuild.
            boolean mustInitTabs = mHikeDetailsSummary == null || mHikeMapView == null || (mHikeDetailDescriptionView == null) == hikeHasDescription || (mHikeDetailsPhotos == null) == hikeHasPhotos || mHikeDetailWaypointsView == null || mHikeDetailsDeniveleView == null;
            if (mustInitTabs) {
                List<Integer> titles = new ArrayList<>();
                List<View> views = new ArrayList<>();

                // Each page index is read from titles.size() before its add, so it equals the
                // page's position in the pager.
                mSummaryPage = titles.size();
                mHikeDetailsSummary = new HikeDetailsSummaryView(mContext);
                // The summary tile stays hidden while the next point view is open.
                mHikeDetailsSummary.setShowNextPointTile(!isShowNextPointView());
                titles.add(R.string.tab_summary);
                views.add(mHikeDetailsSummary);

                mMapPage = titles.size();
                mHikeMapView = new HikeDetailsMapView(mContext);
                mHikeMapView.setAutoShowNoPremiumAlert(mShowNoPremiumAlert);
                mHikeMapView.setVelvetecMapViewListener(this);
                titles.add(R.string.tab_map);
                views.add(mHikeMapView);
                // Cleared after the first map build, so rebuilt tabs and later saved state do not
                // show the alert again.
                mShowNoPremiumAlert = false;

                if (hikeHasDescription) {
                    mHikeDetailDescriptionView = new HikeDetailsDescriptionView(mContext);
                    titles.add(R.string.tab_description);
                    views.add(mHikeDetailDescriptionView);
                } else {
                    mHikeDetailDescriptionView = null;
                }

                if (hikeHasPhotos) {
                    mHikeDetailsPhotos = new HikeDetailsPhotos(mContext);
                    titles.add(R.string.tab_photos);
                    views.add(mHikeDetailsPhotos);
                } else {
                    mHikeDetailsPhotos = null;
                }

                mHikeDetailWaypointsView = new HikeDetailsWaypointsView(mContext);
                titles.add(R.string.tab_waypoints);
                views.add(mHikeDetailWaypointsView);

                mDenivelePage = titles.size();
                mHikeDetailsDeniveleView = new HikeDetailsDeniveleView(mContext);
                titles.add(R.string.tab_denivele);
                views.add(mHikeDetailsDeniveleView);

                // initTabs takes an int array, so the boxed titles are copied into one.
                int[] titlesArray = new int[titles.size()];
                for (int i = 0; i < titlesArray.length; i++) {
                    titlesArray[i] = titles.get(i);
                }
                View[] viewsArray = views.toArray(new View[0]);

                mNxTabPager.initTabs(titlesArray, viewsArray);
                // The indicator is rebound after each rebuild so it tracks the new page set.
                mTitlePageIndicator.setViewPager(mNxTabPager);

            }


            // On every refresh, rebuilt or not, the current wrapper is pushed into each existing
            // tab so they show the latest hike or trace.
            if (mHikeDetailsSummary != null) {
                mHikeDetailsSummary.setHikeWrapper(getHikeWrapper(mContext));
                mHikeDetailsSummary.setHikeDetailsSummaryViewListener(this);
            }

            if (mHikeMapView != null) {
                mHikeMapView.setHikeWrapper(getHikeWrapper(mContext));
            }

            if (mHikeDetailDescriptionView != null) {
                mHikeDetailDescriptionView.setHikeWrapper(getHikeWrapper(mContext));
            }

            if (mHikeDetailsPhotos != null) {
                mHikeDetailsPhotos.setHikeWrapper(getHikeWrapper(mContext));
            }

            if (mHikeDetailWaypointsView != null) {
                mHikeDetailWaypointsView.setHikeWrapper(getHikeWrapper(mContext));
            }

            if (mHikeDetailsDeniveleView != null) {
                mHikeDetailsDeniveleView.setHikeWrapper(getHikeWrapper(mContext));
            }
        }
    }

    @Override
    public void APIRequestCallback(APIRequest.Result<HikeModel> result) {
        // The callback may arrive after the fragment has left its activity; in that case it is
        // ignored.
        if (getActivity() == null) {
            return;
        }

        setOnWork(false);
        // Cleared before handling so that the next saved state counts the load as done, even on
        // failure.
        mIsOnLoadHike = false;
        if (result.success && result.data != null) {
            // Replaces the hike with the server data but keeps any existing trace in the wrapper.
            getHikeWrapper(mContext).setHike(result.data, getHikeWrapper(mContext).getTrace());
            refreshUI();
        } else {
            // On failure, the screen is left only when there is nothing useful to show: no hike,
            // or a server hike without points, which is the waiter state in refreshUI. Otherwise
            // the local data stays on screen with no message.
            if (!getHikeWrapper(mContext).hasHike() || (getHikeWrapper(mContext).getHike().getR_id() > 0 && (getHikeWrapper(mContext).getHike().getPoints() == null || getHikeWrapper(mContext).getHike().getPoints().size() == 0))) {
                askBack(true);
                // The error is shown after the back request, using the activity for its text.
                mUIHelper.alert(result.getError(getActivity()));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Favorite
    // -------------------------------------------------------------------------

    private void setFavorite(boolean favorite) {
        ALog.d(TAG, "setFavorite : " + favorite);
        // The change is stored through HikeManager, then the menu is refreshed so it offers the
        // opposite action.
        HikeManager.getSingleton(mContext).setFavorite(getHikeWrapper(mContext).getHike(), favorite);
        mHikeDetailsActionsMenuView.refreshUI();
        Toast.makeText(mContext, favorite ? R.string.hike_detail_added_to_favorite : R.string.hike_detail_removed_to_favorite, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------------------------------------
    // HikeDetailsActionsMenuView.HikeDetailsActionsMenuListener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onHikeActionShare() {
        shareHike();
    }

    private void shareHike() {
        // Shares the wrapper's URL as plain text; when it is empty, nothing happens.
        String text = getHikeWrapper(mContext).getUrl();
        if (!TextUtils.isEmpty(text)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // When the task is reset, the chooser and whatever it started are cleared from the
            // task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.hike_share_chooser_title)));
        }
    }

    @Override
    public void onHikeActionStartTrace() {
        /**
         * If another trace is currently running,
         * it must be stopped before starting this one.
         */

        final HikeModel trace = HikeManager.getSingleton(mContext).getCurrentTrace();
        // A trace may start at once when nothing is recording, or when the recording is this
        // wrapper's own trace.
        if (trace == null || (getHikeWrapper(mContext).hasTrace() && trace.getR_id() == getHikeWrapper(mContext).getTrace().getR_id())) {
            if (TraceService.isCompatible(mContext)) {
                // The model returned by startTrace replaces the hike in mHikeWrapper, which
                // getHikeWrapper must already have built.
                HikeModel hike = TraceService.startTrace(mContext, getHikeWrapper(mContext).getHike());
                mHikeWrapper.setHike(hike);
                refreshUI();
            } else {
                mUIHelper.alert(R.string.trace_no_gps);
            }
        } else {
            // The message depends on whether the running trace follows a hike. After the user
            // confirms, that recording is stopped and this method runs again so the checks are
            // made afresh.
            int res = new HikeWrapper(mContext, trace).hasHike() ? R.string.hike_detail_confirm_stop_hike_for_hike : R.string.hike_detail_confirm_stop_trace_for_hike;
            mUIHelper.showQuestionAlert(res, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TraceService.stopTrace(mContext);
                    onHikeActionStartTrace();
                }
            });
        }
    }

    @Override
    public void onHikeActionPauseTrace() {
        TraceService.pauseTrace(mContext);
        refreshUI();
    }

    @Override
    public void onHikeActionStopTrace() {
        // The confirmation text is chosen from two facts: whether the running trace follows a
        // hike, and whether it has at most one point. No hike with ≤1 point gives trace_and_loose,
        // a hike with ≤1 point gives hike_and_loose, a hike with more points gives stop_hike, and
        // no hike with more points keeps stop_trace.
        final HikeModel trace = HikeManager.getSingleton(mContext).getCurrentTrace();
        if (trace != null) {
            final HikeModel hike = new HikeWrapper(mContext, trace).getHike();
            // True when the running trace follows a hike.
            final boolean hasTrace = hike != null;
            final boolean traceEmpty = trace.getPoints().size() <= 1;

            int messageId = R.string.hike_detail_confirm_stop_trace;
            if (!hasTrace && traceEmpty) {
                messageId = R.string.hike_detail_confirm_stop_trace_and_loose;
            } else if (hasTrace && traceEmpty) {
                messageId = R.string.hike_detail_confirm_stop_hike_and_loose;
            } else if (hasTrace && !traceEmpty) {
                messageId = R.string.hike_detail_confirm_stop_hike;

            }

            mUIHelper.showQuestionAlert(messageId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After stopping, if the trace reports itself invalid, a secondary window
                    // switches to the followed hike, if any, and otherwise the screen is left; if
                    // the trace is still valid, it is shown.
                    TraceService.stopTrace(mContext);
                    if (trace != null) {
                        if (!trace.isValid()) {
                            if (hike != null && !isMainFragment()) {
                                mHikeWrapper.setHike(hike);
                                refreshUI();
                            } else {
                                askBack(false);
                            }
                        } else {
                            mHikeWrapper.setHike(trace);
                            refreshUI();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onHikeActionDeleteTrace() {
        // Only offered for a wrapper holding a trace; the check is repeated on confirmation in
        // case the wrapper changed while the dialog was open.
        if (mHikeWrapper != null && mHikeWrapper.isTrace()) {
            mUIHelper.showQuestionAlert(R.string.hike_detail_confirm_delete_trace, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mHikeWrapper != null && mHikeWrapper.isTrace()) {
                        HikeManager.getSingleton(mContext).deleteHike(mHikeWrapper.getHike());
                        askBack(false);
                    }
                }
            });
        }
    }

    @Override
    public void onHikeActionAddPOI() {
        // The POI is placed at the last recorded point of the running trace; with no trace or no
        // points, a toast asks for a location instead.
        final HikeModel trace = HikeManager.getSingleton(mContext).getCurrentTrace();
        if (trace != null && trace.getPoints().size() != 0) {
            HikePointModel currentPoint = trace.getPoints().last();
            addPOI(currentPoint);
        } else {
            Toast.makeText(mContext, R.string.unknown_location_and_find, Toast.LENGTH_LONG).show();
        }
    }

    private void addPOI(final HikePointModel hikePointModel) {
        // A point whose W is 1 is already a waypoint; naming it sets W to 1 and X to the entered
        // name.
        if (hikePointModel.getW() == 1) {
            Toast.makeText(mContext, R.string.already_waypoint, Toast.LENGTH_LONG).show();
        } else {
            mUIHelper.showInputAlert(R.string.hike_detail_poi_name, new UIHelper.InputAlertListener() {
                @Override
                public void onInputAlertCallback(@Nullable String name) {
                    // Click on OK
                    if (name != null) {
                        if (!name.equals("")) {
                            // The point is changed inside a database transaction, then added
                            // directly to the waypoints tab and the map without a full refreshUI.
                            RealmApp.getInstance(getActivity()).beginTransaction();
                            hikePointModel.setW(1);
                            hikePointModel.setX(name);
                            RealmApp.getInstance(getActivity()).commitTransaction();
                            if (mHikeDetailWaypointsView != null) {
                                mHikeDetailWaypointsView.addTraceWaypoint(hikePointModel);
                            }
                            if (mHikeMapView != null) {
                                mHikeMapView.addTraceMarker(hikePointModel);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.hike_detail_poi_please_set_name, Toast.LENGTH_SHORT).show();
                            // Launch input box again
                            addPOI(hikePointModel);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onHikeActionAddToFavorite() {
        ALog.d(TAG, "onHikeActionAddToFavorite");
        setFavorite(true);
    }

    @Override
    public void onHikeActionRemoveFromFavorite() {
        ALog.d(TAG, "onHikeActionRemoveFromFavorite");
        setFavorite(false);
    }

    @Override
    public void onHikeActionManageCache() {
        // Opens the download dialog for this hike; results come back through the
        // MapDownloaderViewListener callbacks.
        MapDownloaderView.showAlertDialog(mContext, mHikeWrapper, this);
    }

    // ---------------------------------------------------------------------------------------------
    // ViewPager.OnPageChangeListener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do.
    }

    @Override
    public void onPageSelected(int position) {
        ALog.d(TAG, "onPageSelected : " + position);
        // While the tabs are not built, the page fields hold -1 and match no position.
        if (position == mDenivelePage) {
            mHikeDetailsDeniveleView.animateRotateIcon();
        } else if (position == mMapPage && mHikeMapView != null && !mHikeMapView.getKeepMove()) {
            mHikeMapView.centerMap();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do.
    }

    @Override
    public void onAskShowPremiumOffers() {
        // Opens the premium screen when the map view asks to show the offers.
        askOpenFragment(PremiumFragment.createInstance(true));
    }

    // ---------------------------------------------------------------------------------------------
    // HikeDetailsSummaryTiles.HikeDetailsSummaryTilesListener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onNextPointTileClick() {
        // The summary's next point tile opens the next point view, which also hides the tile.
        showNextPointView();
    }

    @Override
    public void onTraceServiceAskPermission() {

    }

    @Override
    public void onTraceServiceNoGPS() {

    }

    @Override
    public void onTraceServiceStatusChange(int status) {
        // Any change of trace status closes the next point view.
        hideNextPointView();
    }

    @Override
    public void onTraceServiceUpdateHikePoint(HikeModel trace, HikePointWrapper waypoint) {
    }

    @Override
    public void onTraceServiceAsNewPoint(HikeModel trace, HikePointWrapper hikePointWrapper, @Nullable TraceService.HikePointWithWaypointWrapper hikePointWithWaypointWrapper, @Nullable Location location) {
        HikeWrapper currentHikeWrapper = getHikeWrapper(getContext());
        // The next point view is updated only when the trace shown here equals the trace the
        // running TraceService is recording.
        if (mNextPointView != null && currentHikeWrapper != null && currentHikeWrapper.hasHike() && currentHikeWrapper.hasTrace() && TraceService.getSingleton() != null && currentHikeWrapper.getTrace().equals(TraceService.getSingleton().getHikeWrapper().getTrace())) {
            // The arrow is enabled only when the service has a nearby next point and the distance
            // to the trace is at most 400; otherwise it is disabled.
            if (TraceService.getSingleton().getNextHikeNearPoint() != null && TraceService.getSingleton().getDistanceToTrace() <= 400) {
                mNextPointView.disable(false);
                mNextPointView.setLocations(TraceService.getSingleton().getCurrentLocation(), TraceService.getSingleton().getNextHikeNearPoint().getLocation());
            } else {
                mNextPointView.disable(true);
            }
        }

        // Reload if is the first point
        if (mHikeDetailWaypointsView != null && currentHikeWrapper != null && currentHikeWrapper.hasTrace() && TraceService.getSingleton() != null && currentHikeWrapper.getTrace().equals(TraceService.getSingleton().getHikeWrapper().getTrace()) && currentHikeWrapper.getTrace().getPoints().size() == 1) {
            // When the trace holds exactly one point, meaning its first point just arrived, the
            // waypoints tab is given the wrapper again to refresh it.
            mHikeDetailWaypointsView.setHikeWrapper(currentHikeWrapper);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // NextPointView.NextPointViewListener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onNextPointViewCloseClick() {
        hideNextPointView();
    }

    @Override
    public void onNextPointViewWarnClick() {
        // Information dialog about the direction arrow; the OK button does nothing beyond closing
        // the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(R.string.infos_direction_arrow);

        alertDialogBuilder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        alertDialogBuilder.show();
    }

    private void showNextPointView() {
        // Showing the view hides the summary tile, so only one of the two is visible at a time.
        if (mNextPointView != null) {
            mNextPointView.setVisibility(View.VISIBLE);
        }
        if (mHikeDetailsSummary != null) {
            mHikeDetailsSummary.setShowNextPointTile(false);
        }
    }

    private void hideNextPointView() {
        // Hiding the view shows the summary tile again, reversing showNextPointView.
        if (mNextPointView != null) {
            mNextPointView.setVisibility(View.GONE);
        }
        if (mHikeDetailsSummary != null) {
            mHikeDetailsSummary.setShowNextPointTile(true);
        }
    }

    private boolean isShowNextPointView() {
        // This visibility is the single source for saved state, back handling and the summary tile
        // at tab build.
        return mNextPointView != null && mNextPointView.getVisibility() == View.VISIBLE;
    }
}
