/*
 * Lists a hike's waypoints and then its trace's waypoints in a single list with sticky section
 * headers. A centred message covers the list when both lists are empty. The inner adapter reads
 * the two lists held by the outer view as one sequence: positions below the hike-list size are
 * hike waypoints under header 0, and the rest are trace waypoints under header 1. setHikeWrapper
 * must run before addTraceWaypoint or any row tap, because both use the wrapper. Tapping an
 * intermediate hike waypoint that is not yet done, while the trace status is 1, asks for
 * confirmation and then marks it done inside a transaction.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxcore.views.CustomTextView;

import java.util.ArrayList;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.api.objects.Waypoint;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.services.TraceService;
import org.velvetec.android.views.WaypointRowView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HikeDetailsWaypointsView extends FrameLayout implements AdapterView.OnItemClickListener {
    public static final String TAG = "HikeDetailWaypointsView";
    private StickyListHeadersListView mListView;
    private CustomTextView mTextViewEmpty;
    /**
     * Both lists start empty so the adapter can count rows before any wrapper is set.
     */
    private ArrayList<Waypoint> mHikeWaypoints = new ArrayList<>();
    private ArrayList<Waypoint> mTraceWaypoints = new ArrayList<>();
    private HikeWrapper mHikeWrapper;
    private UIHelper mUIHelper;
    private WaypointsAdapter mWaypointsAdapter;

    public HikeDetailsWaypointsView(Context context) {
        super(context);
        setBackgroundColor(context.getResources().getColor(R.color.beige_dark));

        mUIHelper = new UIHelper(getContext());

        mListView = new StickyListHeadersListView(context);
        mListView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mListView);

        // The message is added after the list, so the FrameLayout draws it on top. Because it is
        // clickable, it takes the touches in its area while visible.
        mTextViewEmpty = new CustomTextView(getContext(), 1, 2, 16.0F);
        mTextViewEmpty.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextViewEmpty.setPadding(mUIHelper.dpToPx(10), mUIHelper.dpToPx(10), mUIHelper.dpToPx(10), mUIHelper.dpToPx(10));
        mTextViewEmpty.setBackgroundColor(context.getResources().getColor(R.color.beige_dark));
        mTextViewEmpty.setTextColor(getContext().getResources().getColor(R.color.brown));
        mTextViewEmpty.setClickable(true);
        mTextViewEmpty.setText(R.string.no_waypoint);
        mTextViewEmpty.setGravity(Gravity.CENTER);
        addView(mTextViewEmpty);

        mWaypointsAdapter = new WaypointsAdapter();
        mListView.setAdapter(mWaypointsAdapter);

        mListView.setOnItemClickListener(this);
    }

    public void setHikeWrapper(HikeWrapper hikeWrapper) {
        mHikeWrapper = hikeWrapper;
        // A null wrapper throws a NullPointerException here. The lists returned replace both
        // fields, and the notify call resets the adapter's cached count.
        mHikeWaypoints = mHikeWrapper.getHikeWaypoints(true);
        mTraceWaypoints = mHikeWrapper.getTraceWaypoints(true);
        mWaypointsAdapter.notifyDataSetChanged();
    }

    public void addTraceWaypoint(HikePointModel hikePointModel) {
        // When the trace already holds exactly one waypoint equal to the new point, the list is
        // reloaded from the wrapper instead of having that point appended again.
        if (mTraceWaypoints.size() == 1 && mTraceWaypoints.get(0).getHikePointModel().equals(hikePointModel)) {
            mTraceWaypoints = mHikeWrapper.getTraceWaypoints(true);
        } else {
            mTraceWaypoints.add(new Waypoint(hikePointModel));
        }
        mWaypointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All four tests must pass, so only hike rows react and trace rows never do.
        // Short-circuiting means the wrapper is touched only after the service and position checks
        // succeed.
        if (TraceService.getSingleton() != null && mWaypointsAdapter.isHikePoint(position) && mHikeWrapper.hasTrace() && mHikeWrapper.getTrace().getTraceStatus() == 1) {
            final Waypoint waypoint = mWaypointsAdapter.getItem(position);
            // Start, end and already-done waypoints are ignored, so no dialog appears for them.
            if (!waypoint.isStart() && !waypoint.isEnd() && !waypoint.getHikePointModel().isDone()) {
                mUIHelper.showQuestionAlert(
                        R.string.validate_waypoint, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The done flag is changed between beginTransaction and
                                // commitTransaction on the RealmApp instance. Notifying the
                                // adapter afterwards redraws the rows with the new state.
                                RealmApp.getInstance(getContext()).beginTransaction();
                                waypoint.getHikePointModel().setIsDone(true);
                                RealmApp.getInstance(getContext()).commitTransaction();

                                mWaypointsAdapter.notifyDataSetChanged();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing
                            }
                        });
            }
        }
    }

    public class WaypointsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        public static final String TAG = "WaypointsAdapter";

        /**
         * A value of -1 marks the count as stale. getCount recomputes it lazily and caches it
         * until the next notifyDataSetChanged.
         */
        private int mCount = -1;
        /**
         * Whether the first hike waypoint is the start point. This flag is passed to every row
         * when it is bound.
         */
        private boolean mHasStart = false;

        @Override
        public void notifyDataSetChanged() {
            // The cache must be cleared before the super call, so any getCount triggered by the
            // notification sees the current lists.
            mCount = -1;
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mCount == -1) {
                mCount = mHikeWaypoints.size() + mTraceWaypoints.size();
                // Showing the empty message and refreshing mHasStart happen as side effects here.
                // They therefore update only when the count is recomputed.
                mTextViewEmpty.setVisibility(mCount == 0 ? VISIBLE : GONE);
                mHasStart = mHikeWaypoints.size() > 0 && mHikeWaypoints.get(0).isStart();
            }
            return mCount;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Waypoint getItem(int position) {
            // With 3 hike and 2 trace waypoints, position 4 maps to trace index 4 - 3 = 1.
            return position < mHikeWaypoints.size() ? mHikeWaypoints.get(position) : mTraceWaypoints.get(position - mHikeWaypoints.size());
        }

        public boolean isHikePoint(int position) {
            return position < mHikeWaypoints.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are cast without a check, which holds because this adapter only ever
            // creates WaypointRowView rows.
            WaypointRowView waypointRowView = convertView != null ? (WaypointRowView) convertView : new WaypointRowView(getContext());
            // The row index restarts at 0 in the trace section. With 3 hike waypoints, position 3
            // is passed as index 0.
            waypointRowView.setWaypoint(position < mHikeWaypoints.size() ? position : position - mHikeWaypoints.size(), getItem(position), mHasStart);
            return waypointRowView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            CustomTextView headerView;
            if (convertView != null) {
                headerView = (CustomTextView) convertView;
            } else {
                // A header view is built only when none is recycled. Recycled headers keep their
                // padding and colours and get only new text.
                headerView = new CustomTextView(getContext(), 2, 2, 15.0F);
                headerView.setPadding(mUIHelper.dpToPx(10), mUIHelper.dpToPx(5), mUIHelper.dpToPx(10), mUIHelper.dpToPx(5));
                headerView.setBackgroundColor(getContext().getResources().getColor(R.color.brown));
                headerView.setTextColor(0xffffffff);
            }
            headerView.setText(getHeaderId(position) == 0 ? R.string.waypoint_title_hike : R.string.waypoint_title_trace);
            return headerView;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows that share an id share a sticky header. Two ids give two sections: 0 for the
            // hike and 1 for the trace.
            return position < mHikeWaypoints.size() ? 0 : 1;
        }

    }
}
