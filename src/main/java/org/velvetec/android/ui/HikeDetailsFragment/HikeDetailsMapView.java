/*
 * Draws a planned hike and a recorded trace on the map as two path overlays, with numbered
 * waypoint markers and, when the point-marker array is set, per-point markers. setHikeWrapper and
 * onAttachedToWindow both lead to refreshView, which clears every overlay and marker and rebuilds
 * them from the two models. While attached, the view listens to TraceService and applies live
 * updates without a full rebuild: new trace points, the highlighted near point, and points marked
 * done. centerMap fits the camera to the combined bounds of both models, or follows the user while
 * a trace is recording.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.overlay.PathOverlay;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.ColorHelper;

import io.realm.RealmList;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.services.TraceService;
import org.velvetec.android.views.VelvetecMapView;

public class HikeDetailsMapView extends VelvetecMapView implements TraceService.TraceServiceListener {
	public final static String TAG = "HikeDetailsMapView";

	/**
	 * Hike being displayed; its points feed mHikePath and mHikeWaypointMarkers.
	 */
	private HikeModel mHike;
	/**
	 * Trace being displayed. It can come from the wrapper or be taken from HikeManager later in
	 * onTraceServiceStatusChange.
	 */
	private HikeModel mTrace;
	private PathOverlay mHikePath;
	private PathOverlay mTracePath;
	private int mHikeColor;
	private int mTraceColor;

	/**
	 * Waypoint markers, keyed by the point's getO() value, so they can be found again and removed
	 * or restyled.
	 */
	private SparseArray<Marker> mHikeWaypointMarkers = new SparseArray<Marker>();
	private SparseArray<Marker> mTraceWaypointMarkers = new SparseArray<Marker>();


	private Bitmap mHikeMarkerBitmap;
	private Bitmap mTraceMarkerBitmap;
	private int mHikeMarkerTextColor;
	private int mTraceMarketTextColor;

	private SparseArray<Marker> mHikePointMarkers = null;
	private Drawable mHikePointMarker;
	private Drawable mHikePointCurrentMarker;
	private Drawable mHikePointDoneMarker;
	/**
	 * Near point currently drawn with the "current" drawable, kept so it can be restored to the
	 * normal drawable when the near point changes.
	 */
	private TraceService.HikePointWithWaypointWrapper mCurrentNearPoint = null;
	private Marker mHikePositionMarker = null;

	public HikeDetailsMapView(Context context) {
		super(context);
		init();
	}

	public HikeDetailsMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HikeDetailsMapView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HikeDetailsMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void init() {
		// Colours and line widths are read once here, so preference changes only show on a view
		// built afterwards.
		mHikeColor = UserPreferences.getSingleton(mContext).getHikeColor();
		mTraceColor = UserPreferences.getSingleton(mContext).getTraceColor();
		mHikePath = new PathOverlay(mHikeColor, mUIHelper.dpToPx(UserPreferences.getSingleton(mContext).getHikeWidth()));
		mTracePath = new PathOverlay(mTraceColor, mUIHelper.dpToPx(UserPreferences.getSingleton(mContext).getTraceWidth()));

		// The hike overlay is added before the trace overlay, and both stay in the overlay list
		// for the view's lifetime; refreshView only clears their points.
		mMapView.getOverlays().add(mHikePath);
		mMapView.getOverlays().add(mTracePath);

		// One tinted base bitmap per colour; each waypoint marker draws its label on a copy of it.
		mHikeMarkerBitmap = createBitmapMarker(mHikeColor);
		mTraceMarkerBitmap = createBitmapMarker(mTraceColor);

		// Marker text is white when the colour's brightness (0 to 255) is below half, black otherwise.
		mHikeMarkerTextColor = ColorHelper.getBrightness(mHikeColor) < 127.5 ? Color.WHITE : Color.BLACK;
		mTraceMarketTextColor = ColorHelper.getBrightness(mTraceColor) < 127.5 ? Color.WHITE : Color.BLACK;

		if (mHikePointMarkers != null) {
			mHikePointMarker = mContext.getResources().getDrawable(R.drawable.point_marker).mutate();
			mHikePointMarker.setColorFilter(UserPreferences.getSingleton(mContext).getHikeColor(), PorterDuff.Mode.SRC_ATOP);
			mHikePointCurrentMarker = mContext.getResources().getDrawable(R.drawable.point_marker_current).mutate();
			mHikePointCurrentMarker.setColorFilter(UserPreferences.getSingleton(mContext).getHikeColor(), PorterDuff.Mode.SRC_ATOP);
			mHikePointDoneMarker = mContext.getResources().getDrawable(R.drawable.point_marker_done).mutate();
			mHikePointDoneMarker.setColorFilter(UserPreferences.getSingleton(mContext).getHikeColor(), PorterDuff.Mode.SRC_ATOP);
		}
	}

	/**
	 * Renders the shared marker drawable, tinted with the given colour at alpha 180 of 255, into a
	 * new ARGB_8888 bitmap at the drawable's intrinsic size.
	 */
	private Bitmap createBitmapMarker(int color) {
		Bitmap bitmapMarker = null;
		// mutate() gives this drawable its own state, so the colour filter and alpha do not leak
		// to other users of the same resource.
		Drawable markerDrawable = mContext.getResources().getDrawable(R.drawable.marker).mutate();
		markerDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		markerDrawable.setAlpha(180);

		bitmapMarker = Bitmap.createBitmap(markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapMarker);
		markerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		markerDrawable.draw(canvas);

		return bitmapMarker;
	}

	public void setHikeWrapper(HikeWrapper wrapper) {
		// Either model may be null; refreshView and centerMap check for that.
		mHike = wrapper.getHike();
		mTrace = wrapper.getTrace();
		refreshView();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers first and then rebuilds, so changes made while the view was detached are
		// picked up.
		TraceService.addListener(this);
		refreshView();
	}

	@Override
	protected void onDetachedFromWindow() {
		TraceService.removeListener(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Returns the hike's stored bounds widened by B degrees on every side, e.g. north 45.1 and
	 * east 6.2 become 45.1005 and 6.2005. If the hike is null or invalid, or either corner is
	 * exactly (0, 0), the default box is used instead.
	 */
	public BoundingBox getHikeBoundingBox(HikeModel hike) {
		final double B = 0.0005; // border
		BoundingBox bb = null;
		if (hike == null || !hike.isValid() || (hike.getLatPlus() == 0 && hike.getLngPlus() == 0) || (hike.getLatMoins() == 0 && hike.getLngMoins() == 0)) {
			bb = getDefaultBoundingBox();
		} else {
			bb = new BoundingBox(hike.getLatPlus() + B, hike.getLngPlus() + B, hike.getLatMoins() - B, hike.getLngMoins() - B);
		}
		return bb;
	}

	/**
	 * Adds a marker for a new trace waypoint (W == 1); other points are ignored. If the point is
	 * the trace's first point and markers already exist, it only gives the placeholder start
	 * marker the point's real title.
	 */
	public void addTraceMarker(HikePointModel point) {
		if (point.getW() == 1) { // only waypoints

			if (mTrace.getPoints().size() > 0 && mTraceWaypointMarkers.size() > 0 && mTrace.getPoints().get(0).equals(point)) { // replace 1st point (marker) with real data.
				mTraceWaypointMarkers.get(point.getO()).setTitle(point.getX());
			} else {
				String subTitle = getContext().getString(R.string.waypoint_info, UserPreferences.getSingleton(getContext()).formatLocation(point.getL(), point.getG()), point.getA(), UserPreferences.getSingleton(mContext).formatDistance(point.getDistanceFromStart(), true));

				Marker marker = new Marker(mMapView, point.getX(), subTitle, new LatLng(point.getL(), point.getG()));
				// The label is the current number of trace markers. With the start marker already
				// present, the first waypoint reads "1", the next "2", and so on.
				marker.setMarker(createWaypointMarker(mTraceMarkerBitmap, mTraceMarketTextColor, "" + mTraceWaypointMarkers.size()));

				mTraceWaypointMarkers.put(point.getO(), marker);
				mMapView.addMarker(marker);
			}
		}
	}

	/**
	 * Rebuilds the map from mHike and mTrace: clears paths, markers and the near-point highlight,
	 * redraws both models, then recentres unless the user has moved the map.
	 */
	private void refreshView() {
		mHikePath.clearPath();
		mTracePath.clearPath();
		mCurrentNearPoint = null;

		if (mHikePointMarkers != null) {
			for (int i = 0; i < mHikePointMarkers.size(); ++i) {
				mMapView.removeMarker(mHikePointMarkers.get(mHikePointMarkers.keyAt(i)));
			}
			mHikePointMarkers.clear();
		}

		for (int i = 0; i < mHikeWaypointMarkers.size(); ++i) {
			mMapView.removeMarker(mHikeWaypointMarkers.get(mHikeWaypointMarkers.keyAt(i)));
		}
		mHikeWaypointMarkers.clear();
		for (int i = 0; i < mTraceWaypointMarkers.size(); ++i) {
			mMapView.removeMarker(mTraceWaypointMarkers.get(mTraceWaypointMarkers.keyAt(i)));
		}
		mTraceWaypointMarkers.clear();

		// This may set mTrace and call refreshView again. The inner call finds mTrace non-null and
		// does not recurse further.
		onTraceServiceStatusChange(TraceService.getStatus());


		if (mHike != null && mHike.isValid()) {
			// The hike is drawn with waypointByStatusDone = true, which adds an end marker and
			// checkmarks on done points. The trace below uses false and has no point markers.
			resetPathWithPoints(mHikePath, mHikePointMarkers, mHikeWaypointMarkers, mHikeMarkerBitmap, mHikeMarkerTextColor, mHike.getPoints(), true);

			// The near point is only highlighted when TraceService is following this same hike
			// (matching R_id) and that point is not done yet.
			if (mHikePointMarkers != null && TraceService.getSingleton() != null && TraceService.getSingleton().getHikeWrapper() != null && TraceService.getSingleton().getHikeWrapper().hasHike() && TraceService.getSingleton().getHikeWrapper().getHike().getR_id() == mHike.getR_id()) {
				if (TraceService.getSingleton().getCurrentHikeNearPoint() != null && !TraceService.getSingleton().getCurrentHikeNearPoint().isDone()) {
					mCurrentNearPoint = TraceService.getSingleton().getCurrentHikeNearPoint();
					mHikePointMarkers.get(mCurrentNearPoint.getOrder()).setMarker(mHikePointCurrentMarker);
				}
			}
		}
		if (mTrace != null && mTrace.isValid()) {
			resetPathWithPoints(mTracePath, null, mTraceWaypointMarkers, mTraceMarkerBitmap, mTraceMarketTextColor, mTrace.getPoints(), false);
		}

		if (!mMapView.keepMove) {
			centerMap();
		}
	}

	public boolean getKeepMove() {
		return mMapView.keepMove;
	}

	/**
	 * Starts from the hike's box. If the trace has points, it uses the trace's box alone when
	 * there is no hike, otherwise the union (larger north and east, smaller south and west). A
	 * trace with status 1 also makes the map follow the user.
	 */
	@Override
	public void centerMap(LatLng position, float zoomWanted) {
		boolean followUser = false;
		BoundingBox bb = getHikeBoundingBox(mHike);
		if (mTrace != null) {
			followUser = (mTrace.getTraceStatus() == 1);
			if (mTrace.getPoints() != null && mTrace.getPoints().size() > 0) {
				if (mHike == null) {
					bb = getHikeBoundingBox(mTrace);
				} else {
					BoundingBox bb2 = getHikeBoundingBox(mTrace);
					bb = new BoundingBox(
							Math.max(bb.getLatNorth(), bb2.getLatNorth()),
							Math.max(bb.getLonEast(), bb2.getLonEast()),
							Math.min(bb.getLatSouth(), bb2.getLatSouth()),
							Math.min(bb.getLonWest(), bb2.getLonWest())
					);
				}
			}
		}
		// Following is turned off before zooming, so the user-location overlay does not pull the
		// camera away from the fitted box.
		if (!followUser) {
			mUserLocationOverlay.disableFollowLocation();
		}
		ALog.d(TAG, "centerMap : zoomToBoundingBox -> " + bb.toString());
		mMapView.zoomToBoundingBox(bb, true, false);
		ALog.d(TAG, "centerMap Zoom : " + mMapView.getZoomLevel());
		// When following, the camera first fits the box and is then moved to the user at zoom 16.
		if (followUser) {
			ALog.d(TAG, "centerMap : followUser");
			mUserLocationOverlay.enableFollowLocation();
			mUserLocationOverlay.enableMyLocation();
			mMapView.setUserLocationRequiredZoom(16);
			mMapView.goToUserLocation(false);
			mMapView.setZoom(16f);
		}
	}

	@Override
	public void onTraceServiceAskPermission() {
	}

	@Override
	public void onTraceServiceNoGPS() {
	}

	@Override
	public void onTraceServiceStatusChange(int status) {
		// Takes over the service's current trace only if this view has no trace yet and the trace
		// is linked to the displayed hike (same R_id).
		HikeModel trace = HikeManager.getSingleton(mContext).getCurrentTrace();
		if (trace != null && mTrace == null && trace.getLinkedHikeModel() != null) {
			if (mHike != null && mHike.getR_id() == trace.getLinkedHikeModel().getR_id()) {
				mTrace = trace;
				refreshView();
			}
		}
	}

	@Override
	public void onTraceServiceAsNewPoint(HikeModel trace, HikePointWrapper point, @Nullable TraceService.HikePointWithWaypointWrapper wrapper, @Nullable Location location) {
		// Applies only to the trace being displayed, matched by R_id. Each point is appended to
		// the path instead of rebuilding the whole view.
		if (mTrace != null && mTrace.isValid() && mTrace.getR_id() == trace.getR_id()) {
			mTracePath.addPoint(point.getLatitude(), point.getLongitude());
			// When the trace holds exactly one point, a start marker is created through the i == 0
			// branch. addTraceMarker later only renames it.
			if (mTrace.getPoints().size() == 1) { // first point
				Marker marker = createWaypointMarker(mTraceMarkerBitmap, mTraceMarketTextColor, mTrace.getPoints(), 0, 0, false);
				if (marker != null) {
					mTraceWaypointMarkers.put(point.getPoint().getO(), marker);
					mMapView.addMarker(marker);
				}
			}
			// Moves the highlight when the service reports an unfinished near point that differs
			// from the highlighted one. The old point goes back to the normal drawable unless it
			// is done.
			if (mHikePointMarkers != null && wrapper != null && !wrapper.isDone() && (mCurrentNearPoint == null || TraceService.getSingleton().getCurrentHikeNearPoint().getOrder() != mCurrentNearPoint.getOrder())) {
				if (mCurrentNearPoint != null && !mCurrentNearPoint.isDone()) {
					mHikePointMarkers.get(mCurrentNearPoint.getOrder()).setMarker(mHikePointMarker);
				}
				mCurrentNearPoint = TraceService.getSingleton().getCurrentHikeNearPoint();
				mHikePointMarkers.get(mCurrentNearPoint.getOrder()).setMarker(mHikePointCurrentMarker);
			}
			if (mHikePositionMarker != null) {
				mMapView.removeMarker(mHikePositionMarker);
				mHikePositionMarker = null;
			}


		}
	}

	@Override
	public void onTraceServiceUpdateHikePoint(HikeModel hike, HikePointWrapper point) {
		// Only points that are now done and belong to the displayed hike are restyled: the point
		// marker uses the done drawable and a waypoint's label becomes a checkmark.
		if (mHike != null && mHike.getR_id() == hike.getR_id() && point.isDone()) {
			if (mHikePointMarkers != null) {
				mHikePointMarkers.get(point.getOrder()).setMarker(mHikePointDoneMarker);
			}
			if (point.isWaypoint()) {
				mHikeWaypointMarkers.get(point.getOrder()).setMarker(createWaypointMarker(mHikeMarkerBitmap, mHikeMarkerTextColor, "\u2713")); // ✓
			}
		}
	}

	/**
	 * Clears the given marker arrays and path, then walks the points in order. Each point is added
	 * to the path, gets a centred point marker if pointMarkers is non-null, and gets a waypoint
	 * marker if createWaypointMarker returns one.
	 */
	private void resetPathWithPoints(PathOverlay path, SparseArray<Marker> pointMarkers, SparseArray<Marker> waypointMarkers, Bitmap markerBitmap, int markerTextColor, RealmList<HikePointModel> points, boolean waypointByStatusDone) {
		if (pointMarkers != null) {
			for (int i = 0; i < pointMarkers.size(); ++i) {
				mMapView.removeMarker(pointMarkers.get(pointMarkers.keyAt(i)));
			}
			pointMarkers.clear();
		}
		for (int i = 0; i < waypointMarkers.size(); ++i) {
			mMapView.removeMarker(waypointMarkers.get(waypointMarkers.keyAt(i)));
		}
		waypointMarkers.clear();
		path.clearPath();

		int waypointCount = 0;

		for (int i = 0; i < points.size(); ++i) {
			HikePointModel point = points.get(i);

			path.addPoint(point.getL(), point.getG());
			if (pointMarkers != null) {
				Marker marker = new Marker(mMapView, "", "", new LatLng(point.getL(), point.getG()));
				marker.setMarker(point.isDone() ? mHikePointDoneMarker : mHikePointMarker);
				marker.setAnchor(new PointF(.5f, .5f));
				pointMarkers.put(point.getO(), marker);
				mMapView.addMarker(marker);
			}

			Marker marker = createWaypointMarker(markerBitmap, markerTextColor, points, i, waypointCount, waypointByStatusDone);
			if (marker != null) {
				waypointMarkers.put(point.getO(), marker);
				mMapView.addMarker(marker);
				// The counter only advances when a marker is created. The start marker uses 0, so
				// the first intermediate waypoint is labelled 1.
				++waypointCount;
			}
		}
	}

	@Nullable
	private Marker createWaypointMarker(Bitmap markerBitmap, int markerTextColor, RealmList<HikePointModel> points, int i, int waypointCount, boolean waypointByStatusDone) {
		Marker lastMarker = null; // return self (Created) or null.
		HikePointModel point = points.get(i);
		int size = points.size();
		if (point.getW() == 1
				|| i == 0
				|| (waypointByStatusDone && i == points.size() - 1)
				) {
			String subTitle = getContext().getString(R.string.waypoint_info, UserPreferences.getSingleton(getContext()).formatLocation(point.getL(), point.getG()), point.getA(), UserPreferences.getSingleton(mContext).formatDistance(point.getDistanceFromStart(), true));
			String title = point.getX();
			String textMarker = null;
			if (i == 0) {
				// A closed loop gets one combined start/end marker. Its title falls back from the
				// first point's name to the last point's name, then to the default start/end
				// string.
				if (waypointByStatusDone && size > 1 && (new HikePointWrapper(point)).distance(points.get(size - 1)) <= 10f) { // within 10 meters
					textMarker = getContext().getString(R.string.waypoint_short_start_end);
					if (TextUtils.isEmpty(title)) { // use last point waypoint name as first.
						title = points.get(size - 1).getX();
						if (TextUtils.isEmpty(title)) { // still empty, use default
							title = getContext().getString(R.string.waypoint_start_end);
						}
					}
				} else {
					textMarker = getContext().getString(R.string.waypoint_short_start);
					if (TextUtils.isEmpty(title)) {
						title = getContext().getString(R.string.waypoint_start);
					}
				}
			} else if (waypointByStatusDone && i == size - 1 && size > 1 && (new HikePointWrapper(point)).distance(points.get(0)) > 10f) { // more than 10 meters
				textMarker = getContext().getString(R.string.waypoint_short_end);
				if (TextUtils.isEmpty(title)) {
					title = getContext().getString(R.string.waypoint_end);
				}
			} else if (i == size - 1 && size > 1 && (new HikePointWrapper(point)).distance(points.get(0)) <= 10f) {
				// we don't display it, since last point very close of the first one
			} else {
				// Intermediate waypoints show a checkmark once done, otherwise their sequence
				// number.
				textMarker = point.isDone() ? "\u2713" : "" + waypointCount; // ✓
				if (title == null) {
					title = "";
				}
			}

			if (textMarker != null) {
				lastMarker = new Marker(mMapView, title, subTitle, new LatLng(point.getL(), point.getG()));
				lastMarker.setMarker(createWaypointMarker(markerBitmap, markerTextColor, textMarker));
			}
		}
		return lastMarker;
	}

	private BitmapDrawable createWaypointMarker(Bitmap markerBitmap, int markerTextColor, String markerText) {
		// The shared base bitmap is copied as a mutable bitmap, so drawing text never changes it.
		Bitmap temp = markerBitmap.copy(markerBitmap.getConfig(), true);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(markerTextColor);
		paint.setTextSize(mUIHelper.dpToPx(15));

		Canvas canvas = new Canvas(temp);
		float ttlen = paint.measureText(markerText);
		// Centres the text horizontally: a 60 px wide bitmap with 20 px of text gives x = 20. The
		// baseline sits 25 dp from the top.
		int x = Math.round((temp.getWidth() - ttlen) / 2);
		canvas.drawText(markerText, x, mUIHelper.dpToPx(25), paint);

		return new BitmapDrawable(getResources(), temp);
	}
}
