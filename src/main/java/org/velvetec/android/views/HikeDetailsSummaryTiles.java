/*
 * Shows a grid of summary tiles that compare a planned hike with its recorded trace: distance,
 * duration with average speed, elevation gain and loss, high and low points, start, difficulty and
 * locomotion. A HikeWrapper supplies both models. setHikeWrapper, setShowNextPointTile and
 * new-point callbacks from TraceService all go through refresh(), which fills the tiles and then
 * decides which optional tiles are shown. The view listens to TraceService only while it is
 * attached to a window, so live updates stop after it is detached. Taps on the next-point tile are
 * passed on to the registered listener.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.services.TraceService;

public class HikeDetailsSummaryTiles
        extends TilesLayout
        implements View.OnClickListener, TraceService.TraceServiceListener {

    /**
     * Callback for the host screen, fired from onClick when the next-point tile is tapped.
     */
    public interface HikeDetailsSummaryTilesListener {
        public void onNextPointTileClick();

    }


    public static final String TAG = "HikeDetailsSummaryTiles";

    private HikeWrapper mHikeWrapper;

    private TileView mTileViewDistance;
    private TileView mTileViewDuree;
    private DoubleContentTileView mDoubleContentTileViewDenivele;
    private DoubleContentTileView mDoubleContentTileViewAltitude;

    private TileView mTileViewDepart;
    private TileView mTileViewDifficulte;
    private TileView mTileViewLocomotion;
    private NextPointTileView mNextPointTileView;

    /**
     * When false, refresh() hides the next-point tile whatever the trace state is.
     */
    private boolean mShowNextPointTile = true;

    /**
     * May be null; onClick checks for that before calling it.
     */
    private HikeDetailsSummaryTilesListener mHikeDetailsSummaryTilesListener;


    public HikeDetailsSummaryTiles(final Context context) {
        super(context);
    }


    public HikeDetailsSummaryTiles(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public HikeDetailsSummaryTiles(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HikeDetailsSummaryTiles(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The layout must contain every id looked up here, because the casts and calls that follow
     * assume each view exists. The view starts invisible and only becomes visible once refresh()
     * finds a HikeWrapper.
     */
    @Override
    protected void init(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.view_hike_detail_summary_tiles, this, true);
        setVisibility(INVISIBLE);

        mTileViewDistance = (TileView)findViewById(R.id.tileViewDistance);
        mTileViewDuree = (TileView)findViewById(R.id.tileViewDuree);
        mDoubleContentTileViewDenivele = (DoubleContentTileView)findViewById(R.id.doubleContentTileViewDenivele);
        mDoubleContentTileViewAltitude = (DoubleContentTileView)findViewById(R.id.doubleContentTileViewAltitude);

        mTileViewDepart = (TileView)findViewById(R.id.tileViewDepart);
        mTileViewDifficulte = (TileView)findViewById(R.id.tileViewDifficulte);
        mTileViewLocomotion = (TileView)findViewById(R.id.tileViewLocomotion);
        mNextPointTileView = (NextPointTileView)findViewById(R.id.nextPointTileView);


        mNextPointTileView.setOnClickListener(this);
    }


    public HikeDetailsSummaryTilesListener getHikeDetailsSummaryTilesListener() {
        return mHikeDetailsSummaryTilesListener;
    }


    public void setHikeDetailsSummaryTilesListener(HikeDetailsSummaryTilesListener hikeDetailsSummaryTilesListener) {
        mHikeDetailsSummaryTilesListener = hikeDetailsSummaryTilesListener;
    }


    /**
     * Registering on attach and removing on detach ties live trace updates to the window lifetime,
     * so TraceService does not keep calling a view that is off screen.
     */
    @Override
    protected void onAttachedToWindow() {
        TraceService.addListener(this);
        super.onAttachedToWindow();
    }


    @Override
    protected void onDetachedFromWindow() {
        TraceService.removeListener(this);
        super.onDetachedFromWindow();
    }


    /**
     * Stores the wrapper and repaints at once; passing null makes refresh() hide the whole view.
     */
    public void setHikeWrapper(final HikeWrapper hikeWrapper) {
        mHikeWrapper = hikeWrapper;
        refresh();
    }


    /**
     * Maps difficulty labels to summary-tile icons by exact, case-sensitive match. Any other
     * value, including the "Non précisée" placeholder set in refresh, gets the generic difficulty
     * icon.
     */
    private int getDifficultyIcon(final String difficulty) {
        if ("Facile".equals(difficulty)) {
            return R.drawable.resume_icon_difficulte_easy;
        } else if ("Moyenne".equals(difficulty)) {
            return R.drawable.resume_icon_difficulte_medium;
        } else if ("Difficile".equals(difficulty)) {
            return R.drawable.resume_icon_difficulte_hard;
        } else if ("Très difficile".equals(difficulty)) {
            return R.drawable.resume_icon_difficulte_very_hard;
        } else if ("Extrêmement difficile".equals(difficulty)) {
            return R.drawable.resume_icon_difficulte_expert;
        } else {
            return R.drawable.resume_icon_difficulte;
        }
    }


    /**
     * Only the four listed labels get their own icons; every other value, including the "A pied"
     * default, falls back to resume_icon_pied.
     */
    private int getLocomotionIcon(final String locomotion) {
        if ("A cheval".equals(locomotion)) {
            return R.drawable.resume_icon_cheval;
        } else if ("A VTT".equals(locomotion)) {
            return R.drawable.resume_icon_vtt;
        } else if ("A ski".equals(locomotion)) {
            return R.drawable.resume_icon_ski;
        } else if ("En raquettes à neige".equals(locomotion)) {
            return R.drawable.resume_icon_raquettes;
        } else {
            return R.drawable.resume_icon_pied;
        }
    }


    /**
     * Fills every tile from the planned hike and the recorded trace, either of which may be null;
     * a null side leaves that half of the tile's text null. Live extras (remaining distance and
     * next point) are added only when the trace is the one TraceService is currently recording.
     */
    private void refresh(final HikeModel hike, final HikeModel trace) {

        final String hikeDistance = hike != null ? mHikeWrapper.getDistance(hike) : null;

        String traceDistance = null;
        if (trace != null) {
            traceDistance = mHikeWrapper.getDistance(trace);
            // The equals check against the service's active trace means a stored, finished trace
            // of the same hike shows no live extras.
            if (hike != null && TraceService.getSingleton() != null && trace.equals(TraceService.getSingleton().getHikeWrapper().getTrace())) {
                final float distanceToEnd = TraceService.getSingleton().getDistanceToEnd();
                // Zero or a negative value adds nothing. For example, 1500 appends a second line
                // made of "-" and the formatted 1500.
                if (distanceToEnd > 0) {
                    final UserPreferences preferences = UserPreferences.getSingleton(getContext());
                    traceDistance += "\n-" + preferences.formatDistance(distanceToEnd, false);
                }
                // The next-point tile gets locations only when a next point exists and the
                // distance to the trace is at most 400. Otherwise it is disabled and shows the
                // alternative message. Whether the tile is visible at all is decided separately in
                // refresh().
                if (TraceService.getSingleton().getNextHikeNearPoint() != null && TraceService.getSingleton().getDistanceToTrace() <= 400) {
                    mNextPointTileView.setLocations(TraceService.getSingleton().getCurrentLocation(), TraceService.getSingleton().getNextHikeNearPoint().getLocation());
                    mNextPointTileView.setPrimaryText(R.string.hike_tile_next_point_short_message);
                } else {
                    mNextPointTileView.disable();
                    mNextPointTileView.setPrimaryText(R.string.hike_tile_next_point_short_message_disabled);
                }
            }
        }
        mTileViewDistance.setTexts(hikeDistance, traceDistance);

        String traceDuree = null;
        if (trace != null) {
            traceDuree = trace.getDuree();
        }
        // Speed is appended only for a positive recorded duration, which also prevents a division
        // by zero. For example, 3,600,000 ms becomes 3600 s, and an internal distance of 7200
        // gives 2.0, which is passed to formatSpeed.
        if (traceDuree != null && trace.getInternalTraceDuration() > 0) {
            final UserPreferences preferences = UserPreferences.getSingleton(getContext());
            final double duree = trace.getInternalTraceDuration() / 1000.0; // secondes
            final double distanceInternal = trace.getInternalTraceDistance();
            final double speedKm = distanceInternal / duree;
            traceDuree += " " + preferences.formatSpeed((float)speedKm);
        }
        mTileViewDuree.setTexts(hike != null ? hike.getDuree() : null, traceDuree);

        mDoubleContentTileViewDenivele.setTexts(hike != null ? mHikeWrapper.getDenivelePlus(hike) : null, trace != null ? mHikeWrapper.getDenivelePlus(trace) : null, hike != null ? mHikeWrapper.getDeniveleMoins(hike) : null, trace != null ? mHikeWrapper.getDeniveleMoins(trace) : null);
        mDoubleContentTileViewAltitude.setTexts(hike != null ? mHikeWrapper.getPointHaut(hike) : null, trace != null ? mHikeWrapper.getPointHaut(trace) : null, hike != null ? mHikeWrapper.getPointBas(hike) : null, trace != null ? mHikeWrapper.getPointBas(trace) : null);

        // The start tile only ever shows the planned hike's start and has no trace value.
        mTileViewDepart.setTexts(hike != null ? mHikeWrapper.getStart(hike) : null, null);

        // Hike values take precedence over trace values. An empty result is replaced by a
        // placeholder, so the tile never shows blank text and the icon lookup always gets a
        // string.
        String difficulte = null;
        if (hike != null) {
            difficulte = hike.getDifficulty();
        } else if (trace != null) {
            difficulte = trace.getDifficulty();
        }
        if (TextUtils.isEmpty(difficulte)) {
            difficulte = "Non précisée";
        }
        mTileViewDifficulte.setTexts(difficulte, null);
        mTileViewDifficulte.setImage(getDifficultyIcon(difficulte));

        String locomotion = null;
        if (hike != null) {
            locomotion = hike.getTypeLocomotion();
        } else if (trace != null) {
            locomotion = trace.getTypeLocomotion();
        }
        if (TextUtils.isEmpty(locomotion)) {
            locomotion = "A pied";
        }
        mTileViewLocomotion.setTexts(locomotion, null);
        mTileViewLocomotion.setImage(getLocomotionIcon(locomotion));
    }


    /**
     * Returns whether the visibility really changed, so the caller can skip a relayout when
     * nothing moved.
     */
    private boolean changeVisibility(final View view, final int newVisibility) {
        if (view.getVisibility() != newVisibility) {
            view.setVisibility(newVisibility);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fills the tiles, then shows the locomotion tile only when there is no trace. The next-point
     * tile is shown only when it is enabled, both hike and trace exist, the trace is the one
     * TraceService is recording, and its distance to the trace is zero or more.
     */
    private void refresh() {
        if (mHikeWrapper != null) {
            refresh(mHikeWrapper.getHike(), mHikeWrapper.getTrace());
            boolean refreshNeeded = false;
            if (mHikeWrapper.hasTrace()) {
                // Each ternary simply yields the changeVisibility result. The second step ORs its
                // own result in, so a change to either tile triggers a single refreshLayout call.
                refreshNeeded = !changeVisibility(mTileViewLocomotion, GONE) ? false : true;
            } else {
                refreshNeeded = !changeVisibility(mTileViewLocomotion, VISIBLE) ? false : true;
            }
            if (mShowNextPointTile && mHikeWrapper.hasHike() && mHikeWrapper.hasTrace() && TraceService.getSingleton() != null && mHikeWrapper.getTrace().equals(TraceService.getSingleton().getHikeWrapper().getTrace()) && TraceService.getSingleton().getDistanceToTrace() >= 0) {
                refreshNeeded = (!changeVisibility(mNextPointTileView, VISIBLE) && !refreshNeeded) ? false : true;
            } else {
                refreshNeeded = (!changeVisibility(mNextPointTileView, GONE) && !refreshNeeded) ? false : true;
            }
            if (refreshNeeded) {
                refreshLayout();
            }
            // Setting VISIBLE here undoes the INVISIBLE state set in init, once a wrapper is
            // present.
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }


    public boolean isShowNextPointTile() {
        return mShowNextPointTile;
    }


    /**
     * Re-runs refresh so the next-point tile appears or disappears immediately.
     */
    public void setShowNextPointTile(boolean showNextPointTile) {
        mShowNextPointTile = showNextPointTile;
        refresh();
    }


    @Override
    public void onTraceServiceUpdateHikePoint(final HikeModel trace, final HikePointWrapper point) {
    }


    /**
     * Refreshes only for points that belong to the trace this view displays; points from other
     * traces are ignored.
     */
    @Override
    public void onTraceServiceAsNewPoint(final HikeModel trace, final HikePointWrapper point, @Nullable final TraceService.HikePointWithWaypointWrapper waypoint, @Nullable final Location location) {
        if (mHikeWrapper != null && mHikeWrapper.getTrace() != null && mHikeWrapper.getTrace().get_id() == trace.get_id()) {
            refresh();
        }
    }


    @Override
    public void onTraceServiceAskPermission() {
    }


    @Override
    public void onTraceServiceStatusChange(final int state) {
    }


    @Override
    public void onTraceServiceNoGPS() {
    }


    /**
     * Only the next-point tile registers this listener in init; the id check keeps any other view
     * from triggering the callback.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.nextPointTileView) {
            if (mHikeDetailsSummaryTilesListener != null) {
                mHikeDetailsSummaryTilesListener.onNextPointTileClick();
            }
        }
    }
}
