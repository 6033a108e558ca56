/*
 * Draws an elevation profile for a hike and, when present, a recorded trace of it: each point
 * becomes a graph point with distance from start as X and its getA() value as Y. The two point
 * lists become filled line series on a GraphView, and the viewport is fitted to bounds shared by
 * both. setHikeWrapper supplies the models and rebuilds the chart. While attached to a window the
 * view listens to TraceService, adopting the current trace when its linked hike matches the shown
 * hike and appending new trace points live. The mMaxX, mMinY and mMaxY fields are shared between
 * the rebuild, the live updates and the viewport fit.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.jjoe64.graphview.FloatLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LabelFormatter;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;

import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.viewpagerindicator.NxTabPager;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.services.TraceService;

public class HikeDetailsDeniveleView extends FrameLayout implements View.OnClickListener, FloatLabelFormatter<HikeDetailsDeniveleView.GraphHikePoint>,NxTabPager.NxTabPagerPageInterface, TraceService.TraceServiceListener {
    public static final String TAG = "HikeDetailsDenivele";


    /**
     * Adapts a HikePointModel to GraphView's DataPointInterface and keeps the model, so
     * formatFloatLabel can reach its location and distance fields as well as X and Y.
     */
    public static class GraphHikePoint implements DataPointInterface {
        private HikePointModel mPoint;
        public GraphHikePoint(HikePointModel point) {
            mPoint = point;
        }

        @Override
        public double getX() {
            return mPoint.getDistanceFromStart();
        }

        @Override
        public double getY() {
            return mPoint.getA();
        }


        public String toString() {
            return "GraphHikePoint{"+ " X : "+getX()+ " Y : "+getY()+" }";
        }
    }

    private HikeModel mHike, mTrace;
    private UIHelper mUiHelper;
    private GraphView mGraphView;
    private View mViewRotate;
    /**
     * Running chart bounds: mMaxX is the farthest distance seen, and mMinY and mMaxY are the Y
     * extremes; refreshView resets all three before each rebuild.
     */
    private double mMaxX = 0, mMinY = Double.MAX_VALUE, mMaxY = Double.MIN_VALUE;
    /**
     * Kept so live trace points can be appended without a rebuild; it is null when the trace had
     * no points, which makes the next live point trigger a full rebuild.
     */
    private LineGraphSeries<GraphHikePoint> mTraceLineGraphSeries;

    public HikeDetailsDeniveleView(Context context) {
        super(context);
        mUiHelper  = new UIHelper(context);
        setBackgroundColor(context.getResources().getColor(R.color.beige_dark));
        LayoutInflater.from(context).inflate(R.layout.view_hike_detail_denivele, this, true);
        mGraphView = (GraphView) findViewById(R.id.hikeDetailDeniveleChart);
        // Manual bounds let refreshGraphViewport set the visible ranges instead of the library
        // scaling to the data.
        mGraphView.getViewport().setXAxisBoundsManual(true);
        mGraphView.getViewport().setYAxisBoundsManual(true);
        mGraphView.getGridLabelRenderer().setLabelFormatter(new LabelFormatter() {
            @Override
            public String formatLabel(double value, boolean isValueX) {
                // Both axes are formatted through formatDistance, with isValueX telling it which
                // axis the value belongs to.
                return UserPreferences.getSingleton(getContext()).formatDistance(value, isValueX);
            }

            @Override
            public void setViewport(Viewport viewport) {

            }
        });
        mGraphView.getGridLabelRenderer().setHighlightZeroLines(false);

        mGraphView.getGridLabelRenderer().setGridColor(context.getResources().getColor(R.color.brown));
        mGraphView.getGridLabelRenderer().setHorizontalLabelsColor(context.getResources().getColor(R.color.brown));
        mGraphView.getGridLabelRenderer().setVerticalLabelsColor(context.getResources().getColor(R.color.brown));
        mGraphView.getGridLabelRenderer().setHorizontalAxisTitleColor(context.getResources().getColor(R.color.brown));
        mGraphView.getGridLabelRenderer().setVerticalAxisTitleColor(context.getResources().getColor(R.color.brown));
        // Applies the colour settings made just above.
        mGraphView.getGridLabelRenderer().reloadStyles();
        mGraphView.getFloatLabel().setTextSize(mUiHelper.dpToPx(12));
        mGraphView.getFloatLabel().setTextRadius(mUiHelper.dpToPx(5));
        mViewRotate = findViewById(R.id.hikeDetailViewRotate);
        if(mViewRotate != null ) {
            mViewRotate.setOnClickListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed in onDetachedFromWindow, so a detached view
        // gets no trace callbacks.
        TraceService.addListener(this);
        animateRotateIcon();
    }

    @Override
    protected void onDetachedFromWindow() {
        TraceService.removeListener(this);
        super.onDetachedFromWindow();
    }

    public void setHikeWrapper(HikeWrapper hikeWrapper) {
        mHike = hikeWrapper.getHike();
        mTrace = hikeWrapper.getTrace();
        refreshView();
    }

    public void animateRotateIcon() {
        if(mViewRotate != null ) {
            // Turns the icon from 0 to -90 degrees about its centre for one second, with one
            // repeat so it plays twice.
            RotateAnimation rotate = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setStartTime(1000);
            rotate.setRepeatCount(1);
            mViewRotate.startAnimation(rotate);
        }
    }

    private void refreshView() {
        // The graph is hidden while series are removed and rebuilt, then shown again at the end.
        mGraphView.setVisibility(GONE);
        mGraphView.removeAllSeries();
        mMaxX = 0;
        mMinY = Double.MAX_VALUE;
        mMaxY = -Double.MAX_VALUE;
        List<GraphHikePoint> hikeList = new ArrayList<>();
        if(mHike != null) {
            GraphHikePoint graphHikePoint;
            // Both lists feed the same Y bounds, so the two series share one vertical scale.
            for(HikePointModel point : mHike.getPoints()) {
                graphHikePoint = new GraphHikePoint(point);
                hikeList.add(graphHikePoint);
                mMinY = Math.min(mMinY, graphHikePoint.getY());
                mMaxY =   Math.max(mMaxY, graphHikePoint.getY());
            }
        }
        List<GraphHikePoint> traceList = new ArrayList<>();
        if(mTrace != null) {
            for(HikePointModel point : mTrace.getPoints()) {
                traceList.add(new GraphHikePoint(point));
                mMinY = Math.min(mMinY, point.getA());
                mMaxY =   Math.max(mMaxY, point.getA());
            }
        }


        if(hikeList.size() > 0) {
            mGraphView.addSeries(createDataSet(hikeList, getContext().getString(R.string.hike), UserPreferences.getSingleton(getContext()).getHikeColor()));
            // The last point's X is taken as the series' extent, so this relies on points being
            // stored in increasing distance from start.
            mMaxX = hikeList.get(hikeList.size() - 1).getX();
        }
        if(traceList.size() > 0) {
            mTraceLineGraphSeries = createDataSet(traceList, getContext().getString(R.string.trace), UserPreferences.getSingleton(getContext()).getTraceColor());
            mGraphView.addSeries(mTraceLineGraphSeries);
            mMaxX = Math.max(mMaxX, traceList.get(traceList.size() - 1).getX());
        } else {
            // Clears any earlier series reference so a stale trace series is never appended to.
            mTraceLineGraphSeries = null;
        }
        refreshGraphViewport();
        mGraphView.setVisibility(VISIBLE);
    }

    private void refreshGraphViewport() {
        // With no points, or only points at distance 0, the viewport is left as it was.
        if(mMaxX > 0) {
            double deltaY = 50, diffY = mMaxY - mMinY;
            // Pads the Y range to span at least 1000: for example, min 200 and max 500 give diffY
            // 300 and deltaY 350, so the range is -150 to 850. From a diffY of 1000 up, the
            // padding is 50 on each side.
            if (diffY < 1000) {
                deltaY = 0.5 * (1000 - diffY);
            }
            mGraphView.getViewport().setMinX(0);
            mGraphView.getViewport().setMaxX(mMaxX);
            mGraphView.getViewport().setMinY(mMinY - deltaY);
            mGraphView.getViewport().setMaxY(mMaxY + deltaY);
        }
    }

    private LineGraphSeries<GraphHikePoint> createDataSet(List<GraphHikePoint> hikeList, String title, int color) {
        LineGraphSeries<GraphHikePoint> hikeLineGraphSeries = new LineGraphSeries<>(hikeList);
        hikeLineGraphSeries.setTitle(title);
        hikeLineGraphSeries.setColor(color);
        // The fill uses the line colour at alpha 150 out of 255.
        hikeLineGraphSeries.setBackgroundColor(Color.argb(150, Color.red(color), Color.green(color), Color.blue(color)));
        hikeLineGraphSeries.setDrawBackground(true);
        hikeLineGraphSeries.setThickness(mUiHelper.dpToPx(2));
        // Touch labels for this series are produced by formatFloatLabel below.
        hikeLineGraphSeries.setFloatLabelFormatter(this);
        return hikeLineGraphSeries;
    }

    @Override
    public void onTraceServiceAskPermission() {
    }

    @Override
    public void onTraceServiceNoGPS() {
    }

    @Override
    public void onTraceServiceStatusChange(int newStatus) {
        // A trace is adopted only when none is shown yet and the current trace's linked hike has
        // the same r_id as the shown hike, so mHike must already be set through setHikeWrapper.
        HikeModel model = HikeManager.getSingleton(getContext()).getCurrentTrace();
        if(model != null && mTrace == null && model.getLinkedHikeModel() != null && mHike != null) {
            if(mHike.getR_id() == model.getLinkedHikeModel().getR_id()) {
                mTrace = model;
                refreshView();
            }
        }
    }

    @Override
    public void onTraceServiceAsNewPoint(HikeModel traceModel, HikePointWrapper hikePointWrapper, @Nullable TraceService.HikePointWithWaypointWrapper waypointWrapper, @Nullable Location newLocation) {
        // Only points of the displayed trace, matched by r_id, are handled.
        if(mTrace != null && mTrace.getR_id() == traceModel.getR_id()) {
            GraphHikePoint graphPoint = new GraphHikePoint(hikePointWrapper.getPoint());
            mMaxX = Math.max(mMaxX, graphPoint.getX());
            mMinY = Math.min(mMinY, graphPoint.getY());
            mMaxY =   Math.max(mMaxY, graphPoint.getY());
            // With no trace series yet, the model is replaced and the whole chart is rebuilt,
            // which recomputes the bounds from its points.
            if(mTraceLineGraphSeries == null) {
                mTrace = traceModel;
                refreshView();
            } else {
                // Appends without scrolling; a limit of Integer.MAX_VALUE keeps earlier points
                // from being dropped.
                mTraceLineGraphSeries.appendData(graphPoint, false, Integer.MAX_VALUE);
            }
            // Refits the viewport so the bounds widened above take effect.
            refreshGraphViewport();
        }
    }

    @Override
    public void onTraceServiceUpdateHikePoint(HikeModel model, HikePointWrapper wrapper) {

    }

    @Override
    public boolean isSwipablePage() {
        // Tells the tab pager this page cannot be swiped.
        return false;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() ==R.id.hikeDetailViewRotate) {
            animateRotateIcon();
        }
    }

    @Override
    public String formatFloatLabel(GraphHikePoint graphHikePoint) {
        // Fills R.string.waypoint_info with the formatted location from getL and getG, the raw
        // getA value, and the formatted distance from start.
        return getContext().getString(
                R.string.waypoint_info,
                UserPreferences.getSingleton(getContext()).formatLocation(graphHikePoint.mPoint.getL(), graphHikePoint.mPoint.getG()),
                graphHikePoint.mPoint.getA(),
                UserPreferences.getSingleton(getContext()).formatDistance(graphHikePoint.mPoint.getDistanceFromStart(), false)
        );
    }
}
