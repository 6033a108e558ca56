/*
 * Shows one waypoint in a list row: an index or start/end label, a title, a subtitle with
 * location, altitude and distance from start, and, while a trace is running, either a check mark
 * or the distance to the waypoint. setWaypoint fills the fixed fields and wraps the waypoint in a
 * HikePointWrapper, and refreshCheckInfos derives the check/distance state from the TraceService
 * singleton. The row listens to TraceService only while attached and refreshes on attach, on
 * status changes and on each new point.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.Waypoint;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.services.TraceService;

public class WaypointRowView extends LinearLayout implements TraceService.TraceServiceListener {

    public static final String TAG = "WaypointRowView";

    private TextView mTextViewIndex, mTextViewTitle, mTextViewSubtitle, mTextViewDistance = null;
    private View mViewCheck = null;

    /**
     * Stays null until setWaypoint runs; while null, refreshCheckInfos hides both the check mark
     * and the distance.
     */
    private HikePointWrapper mHikePointWrapper = null;

    public WaypointRowView(Context pContext) {
        super(pContext);

        // Load layout
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_row_waypoint, this, true);

        // Get layout elements
        mTextViewIndex = (TextView) findViewById(R.id.viewRowWaypoint_textViewIndex);
        mTextViewTitle = (TextView) findViewById(R.id.viewRowWaypoint_textViewTitle);
        mTextViewSubtitle = (TextView) findViewById(R.id.viewRowWaypoint_textViewSubtitle);
        mViewCheck = findViewById(R.id.viewRowWaypoint_viewCheck);
        mTextViewDistance = (TextView) findViewById(R.id.viewRowWaypoint_textViewDistance);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Register TraceServiceListener
        TraceService.addListener(this);

        // Refreshes here because the trace may have advanced while the row was detached and not
        // listening.
        refreshCheckInfos();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregister TraceServiceListener
        TraceService.removeListener(this);
    }

    /**
     * The start and end waypoints get short labels and a default title when theirs is empty; any
     * other waypoint shows the given index as text, for example 3 becomes "3". refreshCheckInfos
     * runs at the end so the new waypoint's check state is shown at once.
     */
    public void setWaypoint(int index, Waypoint pWaypoint, boolean isActive) {
        // Init HikePointWrapper
        mHikePointWrapper = new HikePointWrapper(pWaypoint);

        // Check title
        String title = mHikePointWrapper.getWaypointTitle();

        if (pWaypoint.isStart()) {
            mTextViewIndex.setText(R.string.waypoint_short_start);

            if (TextUtils.isEmpty(title)) {
                title = getContext().getString(R.string.waypoint_start);
            }
        } else if (pWaypoint.isEnd()) {
            mTextViewIndex.setText(R.string.waypoint_short_end);

            if (TextUtils.isEmpty(title)) {
                title = getContext().getString(R.string.waypoint_end);
            }
        } else {
            mTextViewIndex.setText("" + index);
        }

        // Set title
        setTitle(title);

        // Set subtitle (location + altitude + distance from start)
        mTextViewSubtitle.setText(getContext().getString(R.string.waypoint_info, mHikePointWrapper.getLocationString(getContext()), mHikePointWrapper.getAltitude(), UserPreferences.getSingleton(getContext()).formatDistance(mHikePointWrapper.getDistanceFromStart(),
                true)));

        refreshCheckInfos();
    }

    /**
     * An empty title hides the view instead of leaving a blank line.
     */
    private void setTitle(String pTitle) {
        if (TextUtils.isEmpty(pTitle)) {
            mTextViewTitle.setVisibility(GONE);
        } else {
            mTextViewTitle.setVisibility(VISIBLE);
            mTextViewTitle.setText(pTitle);
        }
    }

    /**
     * Needs a wrapper, a running service and a current near point; otherwise both indicators are
     * hidden. A done waypoint shows the check mark. In the middle condition, && binds tighter than
     * ||: the distance shows either when this waypoint is the current near point and a previous
     * near point exists, or when it is the next waypoint after the current near point.
     */
    private void refreshCheckInfos() {
        if (mHikePointWrapper != null && TraceService.getSingleton() != null && TraceService.getSingleton().getCurrentHikeNearPoint() != null) {
            if (mHikePointWrapper.isDone()) {
                // Show check icon
                mViewCheck.setVisibility(VISIBLE);

                // Hide distance from waypoint
                mTextViewDistance.setVisibility(GONE);
            } else if (TraceService.getSingleton().getCurrentHikeNearPoint().getPoint().equals(mHikePointWrapper.getPoint()) && TraceService.getSingleton().getPreviousHikeNearPoint() != null || TraceService.getSingleton().getCurrentHikeNearPoint().findNextWaypoint() != null && mHikePointWrapper.getPoint().equals(TraceService.getSingleton().getCurrentHikeNearPoint().findNextWaypoint().getPoint())) {
                // Hide check icon
                mViewCheck.setVisibility(GONE);

                // Show distance from waypoint
                mTextViewDistance.setVisibility(VISIBLE);

                // Without a live near-trace location, the distance falls back to a precomputed
                // next-waypoint distance instead of being measured from a position.
                Location currentNearTraceLocation = TraceService.getSingleton().getCurrentNearTraceLocation();

                if (currentNearTraceLocation == null) {

                    // If this row is the current near point, the distance comes from the previous
                    // near point, whose next waypoint is this one; otherwise it comes from the
                    // current near point.
                    if (TraceService.getSingleton().getCurrentHikeNearPoint().getPoint().equals(mHikePointWrapper.getPoint())) {
                        mTextViewDistance.setText(UserPreferences.getSingleton(getContext()).formatDistance(TraceService.getSingleton().getPreviousHikeNearPoint().getNextWaypointDistance(), true));
                    } else {
                        mTextViewDistance.setText(UserPreferences.getSingleton(getContext()).formatDistance(TraceService.getSingleton().getCurrentHikeNearPoint().getNextWaypointDistance(), true));
                    }
                } else {
                    mTextViewDistance.setText(UserPreferences.getSingleton(getContext()).formatDistance(mHikePointWrapper.distance(currentNearTraceLocation), true));
                }
            } else {
                // Hide check icon
                mViewCheck.setVisibility(GONE);

                // Hide distance from waypoint
                mTextViewDistance.setVisibility(GONE);
            }
        } else {
            // Hide check icon
            mViewCheck.setVisibility(GONE);

            // Hide distance from waypoint
            mTextViewDistance.setVisibility(GONE);
        }
    }

    /** ===== TraceServiceListener methods ===== **/

    @Override
    public void onTraceServiceStatusChange(int pStatus) {
        // Refresh
        refreshCheckInfos();
    }

    /**
     * Hike point updates, permission requests and missing GPS do not affect this row, so only
     * status changes and new points refresh it.
     */
    @Override
    public void onTraceServiceUpdateHikePoint(HikeModel pCurrentHike, HikePointWrapper pHikePoint) {
        // Do nothing
    }

    @Override
    public void onTraceServiceAskPermission() {
        // Do nothing
    }

    @Override
    public void onTraceServiceNoGPS() {
        // Do nothing
    }

    @Override
    public void onTraceServiceAsNewPoint(HikeModel pCurrentHike, HikePointWrapper pHikePoint, @Nullable TraceService.HikePointWithWaypointWrapper pHikeNearPoint, @Nullable Location pCurrentNearTraceLocation) {
        // Refresh
        refreshCheckInfos();
    }

}
