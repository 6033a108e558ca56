/*
 * Drives an interactive route planner on a Mapbox map, where the user adds, selects, moves and
 * deletes hike points. The fragment mirrors the view model's hike and selection into GeoJSON
 * layers. LiveData observers registered in onViewCreated feed onHikeChanged and onPointSelected,
 * and both end in updateLayers. That call redraws the real points, midpoint markers, focused
 * point, route line, a dashed guide line to the camera center and the distance readout. Map click,
 * touch and camera-idle callbacks wired in onMapReady turn gestures back into view model calls.
 * Drawing needs mapStyle, which setupMapStyle sets and onPause clears, so every layer update does
 * nothing in between.
 */
package org.velvetec.android.ui.planner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

import common.DistanceView;
import planning.HikeStepsFragmentArgs;

import app.util.DimensionUtils;

import app.extensions.ToastKt;
import app.extensions.ViewKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import app.chart.DateFormatter;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.hike.edit2.HikeEdit2FragmentArgs;
import org.velvetec.android.R;
import org.velvetec.android.ui.map.MapHelper;

import timber.log.Timber;

import app.export.AppPreferences;
import app.export.GeoDistance;
import app.export.NetworkUtils;
import app.export.UnitFormatter;

public final class PlannerFragment extends Hilt_PlannerFragment {

   public static final Companion Companion = new Companion();
   /**
    * Assigned in onViewCreated from a ViewModelProvider scoped to this fragment, so it keeps the
    * hike across view re-creation; it is null before then.
    */
   public PlannerViewModel model;
   /**
    * Bottom action bar built in setupPlannerView; its auto mode and config decide what a finger
    * lift does in onMapTouch.
    */
   private PlannerActionBar plannerMapView;
   /**
    * Info panel taken from the action bar; onHikeChanged writes the hike's elevation values and
    * distance into it.
    */
   private PlannerInfoView plannerInfoView;
   /**
    * Loaded map style, null before setupMapStyle and after onPause; every layer update checks it
    * first and does nothing while it is null.
    */
   private Style mapStyle;
   /**
    * Latched true once a touch uses two or more pointers and cleared on the finger lift, so a
    * pinch never adds or moves a point.
    */
   private boolean multiTouch;
   /**
    * Guards the initial route fetch in onViewCreated so it runs once per fragment instance, even
    * if the view is created again.
    */
   private boolean initialized;
   private TapTargetSequence tutorialSequence;
   /**
    * Overlay at the map center showing distance and bearing from the last point; null until
    * onViewCreated.
    */
   private DistanceView distanceView;
   /**
    * Place chosen on the places screen. While it is set, updateLayers centers the camera on it,
    * and any map touch clears it.
    */
   private Place selectedPlace;
   /**
    * Turned off when the user saves, so a later Idle event no longer shows the conflict dialog.
    */
   private boolean showHints = true;

   /**
    * Runs a three-step tutorial over the given view and the action bar's add and auto-mode buttons
    * (its first and second buttons). Returns null without showing anything when the fragment has no
    * view.
    */
   private final Unit showTutorial(View view) {
      View rootView = this.getView();
      Unit result;
      if (rootView != null) {
         TapTargetSequence sequence = new TapTargetSequence(this.getActivity());
         // Tapping outside a target's outer circle cancels the sequence instead of being ignored.
         sequence.considerOuterCircleCanceled(true);
         TapTarget firstTarget = TapTarget.forView(view, this.requireContext().getString(R.string.planner_tutorial_center_title), this.requireContext().getString(R.string.planner_tutorial_center_text)).outerCircleColor(R.color.planner_tutorial_circle).outerCircleAlpha(0.9F).tintTarget(true).targetRadius(20).targetCircleColor(R.color.tile_secondary_text);
         Typeface typeface = Typeface.DEFAULT_BOLD;
         // All three targets share the same styling; the second and third are looked up in the
         // fragment's root view, so those ids must exist in its layout.
         sequence.targets(firstTarget.descriptionTypeface(typeface).descriptionTextSize(16).descriptionTextColor(R.color.tile_secondary_text).descriptionTextAlpha(1.0F).cancelable(true), TapTarget.forView(rootView.findViewById(R.id.addButton), this.requireContext().getString(R.string.planner_tutorial_add_title), this.requireContext().getString(R.string.planner_tutorial_add_text)).outerCircleColor(R.color.planner_tutorial_circle).outerCircleAlpha(0.9F).tintTarget(true).targetRadius(20).targetCircleColor(R.color.tile_secondary_text).descriptionTypeface(typeface).descriptionTextSize(16).descriptionTextColor(R.color.tile_secondary_text).descriptionTextAlpha(1.0F).cancelable(true), TapTarget.forView(rootView.findViewById(R.id.autoButton), this.requireContext().getString(R.string.planner_tutorial_auto_title), this.requireContext().getString(R.string.planner_tutorial_auto_text)).outerCircleColor(R.color.planner_tutorial_circle).outerCircleAlpha(0.9F).tintTarget(true).targetRadius(20).targetCircleColor(R.color.tile_secondary_text).descriptionTypeface(typeface).descriptionTextSize(16).descriptionTextColor(R.color.tile_secondary_text).descriptionTextAlpha(1.0F).cancelable(true));
         sequence.listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
            }

            // Only finishing every step records the tutorial as passed; a cancel leaves the
            // preference unset, so onViewCreated shows it again next time.
            @Override
            public void onSequenceFinish() {
               AppPreferences.setPlannerTutorialPassed(PlannerFragment.this.requireContext(), true);
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }
         });
         sequence.start();
         this.tutorialSequence = sequence;
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Draws a marker halfway between each pair of consecutive points; tapping one inserts a new
    * point there (see onMapClick). With fewer than two points the layer is removed. Returns Unit,
    * the removeLayer result, or null without a style, and callers ignore it.
    */
   private final Object updateFakePointsLayer() {
      Style style = this.mapStyle;
      Object result = null;
      if (style != null) {
         Hike hike = (Hike)this.getModel().getHike().getValue();
         List<HikePoint> points;
         if (hike == null || (points = hike.getPoints()) == null) {
            points = CollectionsKt.emptyList();
         }

         if (points.size() > 1) {
            // one midpoint between each pair of consecutive points
            ArrayList<LatLng> midpoints = new ArrayList<>();
            int size = points.size();
            // The loop runs to size inclusive, but getOrNull yields null past the end, so only
            // pairs inside the list add a midpoint. For 3 points, i = 0 and 1 add midpoints, and i
            // = 2 and 3 add none.
            for (int i = 0; i <= size; i++) {
               HikePoint point = CollectionsKt.getOrNull(points, i);
               HikePoint nextPoint = CollectionsKt.getOrNull(points, i + 1);
               if (point != null && nextPoint != null) {
                  midpoints.add(MapHelper.midpoint(point, nextPoint));
               }
            }

            ArrayList<Feature> features = new ArrayList<>();
            for (int index = 0; index < midpoints.size(); index++) {
               LatLng midpoint = midpoints.get(index);
               // The feature id is the midpoint index i, which lies between points i and i+1;
               // onMapClick parses it back to choose where to insert.
               Feature feature = Feature.fromGeometry(Point.fromLngLat(midpoint.getLongitude(), midpoint.getLatitude()), null, String.valueOf(index));
               feature.addStringProperty("id", "ID_" + index);
               features.add(feature);
            }

            FeatureCollection fc = FeatureCollection.fromFeatures(features);
            this.addOrUpdateSource(style, "fake_points_source_id", fc);
            SymbolLayer layer = (new SymbolLayer("fake_points_layer_id", "fake_points_source_id")).withProperties(PropertyFactory.iconImage("fake_point_image"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
            // The layer is removed before being added again so two layers never share the id; the
            // source itself is reused through addOrUpdateSource.
            style.removeLayer("fake_points_layer_id");
            style.addLayer(layer);
            result = Unit.INSTANCE;
         } else {
            result = style.removeLayer("fake_points_layer_id");
         }
      }

      return result;
   }

   /**
    * Highlights the selected point with the midpoint icon. A null selection maps to index -1,
    * which getOrNull turns into null, so with no selection or an out-of-range index the layer is
    * removed.
    */
   private final Object updateFocusedPointLayer() {
      Style style = this.mapStyle;
      Object result = null;
      if (style != null) {
         Pair<Integer, HikePoint> selected = (Pair<Integer, HikePoint>)this.getModel().getSelectedPoint().getValue();
         int index = selected != null ? selected.getFirst().intValue() : -1;
         Hike hike = (Hike)this.getModel().getHike().getValue();
         List<HikePoint> points;
         HikePoint hp;
         if (hike != null && (points = hike.getPoints()) != null) {
            hp = CollectionsKt.getOrNull(points, index);
         } else {
            hp = null;
         }

         if (hp != null) {
            ArrayList<Feature> features = new ArrayList<>();
            Feature feature = Feature.fromGeometry(Point.fromLngLat(hp.getLng(), hp.getLat()), null, hp.toString());
            feature.addStringProperty("id", "ID_focused");
            features.add(feature);
            FeatureCollection fc = FeatureCollection.fromFeatures(features);
            this.addOrUpdateSource(style, "focused_point_source_id", fc);
            SymbolLayer layer = (new SymbolLayer("focused_point_layer_id", "focused_point_source_id")).withProperties(PropertyFactory.iconImage("fake_point_image"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
            style.removeLayer("focused_point_layer_id");
            style.addLayer(layer);
            result = Unit.INSTANCE;
         } else {
            result = style.removeLayer("focused_point_layer_id");
         }
      }

      return result;
   }

   /**
    * Draws a dashed line from the hike's last point to the camera center, previewing where the
    * next point would go. It is drawn only when nothing is selected and the hike has points; every
    * other path falls through to removing the layer.
    */
   private final Object updateGuideLineLayer() {
      Style style = this.mapStyle;
      Object result = null;
      if (style != null) {
         Pair<Integer, HikePoint> selected = (Pair<Integer, HikePoint>)this.getModel().getSelectedPoint().getValue();
         if ((selected != null ? selected.getFirst().intValue() : -1) == -1) {
            Hike hike = (Hike)this.getModel().getHike().getValue();
            List<HikePoint> points;
            if (hike != null && (points = hike.getPoints()) != null && !points.isEmpty()) {
               List<HikePoint> hikePoints = ((Hike)this.getModel().getHike().getValue()).getPoints();
               HikePoint startPoint = CollectionsKt.last(hikePoints);
               LatLng target = this.mapboxMap.getCameraPosition().target;
               ArrayList<Point> pointList = new ArrayList<>();
               pointList.add(Point.fromLngLat(startPoint.getLng(), startPoint.getLat()));
               pointList.add(Point.fromLngLat(target.getLongitude(), target.getLatitude()));
               FeatureCollection fc = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(pointList))});
               this.addOrUpdateSource(style, "guide_line_source_id", fc);
               LineLayer layer = new LineLayer("guide_line_layer_id", "guide_line_source_id");
               PropertyValue<Float> lineWidth = PropertyFactory.lineWidth(AppPreferences.getHikeLineWidth(this.requireContext()));
               PropertyValue<String> lineColor = PropertyFactory.lineColor(AppPreferences.getHikeLineColor(this.requireContext()));
               float width = AppPreferences.getHikeLineWidth(this.requireContext());
               float divisor = 3;
               // Dash and gap both equal a third of the preferred line width, so a width of 6
               // gives [2, 2].
               layer.withProperties(lineWidth, lineColor, PropertyFactory.lineDasharray(new Float[]{width / divisor, AppPreferences.getHikeLineWidth(this.requireContext()) / divisor}));
               style.removeLayer("guide_line_layer_id");
               // Placed below the real points layer so point icons draw over the line;
               // updateLayers draws that layer first, and it exists here because the hike has
               // points.
               style.addLayerBelow(layer, "real_points_layer_id");
               return Unit.INSTANCE;
            }
         }

         result = style.removeLayer("guide_line_layer_id");
      }

      return result;
   }

   /**
    * Shows distance and rounded bearing from the last point to the camera center while nothing is
    * selected. A zero distance hides the readout. Every other case falls through to showInfo(null,
    * 1): no last point, a selection, a null selection, or no camera target.
    */
   private final void updateDistanceView() {
      if (this.getModel().getLastPoint() != null) {
         Pair<Integer, HikePoint> selected = (Pair<Integer, HikePoint>)this.getModel().getSelectedPoint().getValue();
         if (selected != null && selected.getFirst().intValue() == -1) {
            MapboxMap map = this.mapboxMap;
            if (map != null && map.getCameraPosition() != null && this.mapboxMap.getCameraPosition().target != null) {
               LatLng target = this.mapboxMap.getCameraPosition().target;
               HikePoint center = new HikePoint(target.getLatitude(), target.getLongitude());
               HikePoint lastPoint = this.getModel().getLastPoint();
               // Haversine distance in meters; the bearing passed below is in degrees, rounded to
               // a whole number.
               double d = GeoDistance.haversineMeters(lastPoint, center);
               if (d > 0.0) {
                  DistanceView view = this.distanceView;
                  if (view != null) {
                     Context context = this.requireContext();
                     view.showInfo(UnitFormatter.Companion.formatDistance(context, d), MathKt.roundToInt(GeoDistance.bearingDegrees(this.getModel().getLastPoint(), center)));
                  }

                  return;
               }

               DistanceView view = this.distanceView;
               if (view != null) {
                  view.hideInfo();
               }

               return;
            }
         }
      }

      DistanceView view = this.distanceView;
      if (view != null) {
         view.showInfo(null, 1);
      }
   }

   /**
    * Redraws every planner layer and the distance readout from the current view model state, then
    * decides whether to move the camera. Real points go first because the route and guide lines
    * are inserted below that layer.
    */
   private final void updateLayers() {
      this.updateRealPointsLayer();
      this.updateFakePointsLayer();
      this.updateFocusedPointLayer();
      this.updateRouteLineLayer();
      this.updateGuideLineLayer();
      this.updateDistanceView();
      // The camera moves only when a searched place is pending or no point is selected; a selected
      // point is centered by onPointSelected instead.
      if (this.selectedPlace != null || !this.getModel().hasSelection()) {
         LatLng last;
         // A pending place wins over the last point. It stays set until the next map touch, so
         // each redraw until then recenters on it.
         if (this.selectedPlace != null) {
            double latitude = this.selectedPlace.getLatitude();
            double longitude = this.selectedPlace.getLongitude();
            last = new LatLng(latitude, longitude);
         } else {
            HikePoint lastPoint = this.getModel().getLastPoint();
            if (lastPoint != null) {
               MapboxMap map = this.mapboxMap;
               Projection projection;
               VisibleRegion visibleRegion;
               LatLngBounds bounds;
               // Without a map, projection or visible region the bounds stay null and the camera
               // is left alone.
               if (map != null && (projection = map.getProjection()) != null && (visibleRegion = projection.getVisibleRegion()) != null) {
                  bounds = visibleRegion.latLngBounds;
               } else {
                  bounds = null;
               }

               // only recenter when the last point is off screen
               if (bounds != null && !bounds.contains(new LatLng(lastPoint.getLat(), lastPoint.getLng()))) {
                  last = new LatLng(lastPoint.getLat(), lastPoint.getLng());
               } else {
                  last = null;
               }
            } else {
               last = null;
            }
         }

         Timber.Forest.e(new Throwable(), "Visolog - PlannerFragment.updateLayers: ");
         if (last != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(last);

            try {
               MapboxMap map = this.mapboxMap;
               if (map != null) {
                  map.moveCamera(cameraUpdate);
               }
            } catch (Throwable ignored) {
               // a failed camera move is ignored
            }
         }
      }
   }

   /**
    * Draws one icon per hike point, or removes the layer when there are none.
    */
   private final Object updateRealPointsLayer() {
      Style style = this.mapStyle;
      Object result = null;
      if (style != null) {
         Hike hike = (Hike)this.getModel().getHike().getValue();
         List<HikePoint> points;
         if (hike == null || (points = hike.getPoints()) == null) {
            points = CollectionsKt.emptyList();
         }

         if (!points.isEmpty()) {
            ArrayList<Feature> features = new ArrayList<>();
            int index = 0;
            for (HikePoint p : points) {
               // Feature ids are the point's list index; onMapClick parses them with
               // Integer.parseInt to select that point, so they must stay plain integers.
               Feature feature = Feature.fromGeometry(Point.fromLngLat(p.getLng(), p.getLat()), null, String.valueOf(index));
               feature.addStringProperty("id", "ID_" + index);
               features.add(feature);
               index++;
            }

            FeatureCollection fc = FeatureCollection.fromFeatures(features);
            this.addOrUpdateSource(style, "real_points_source_id", fc);
            SymbolLayer layer = (new SymbolLayer("real_points_layer_id", "real_points_source_id")).withProperties(PropertyFactory.iconImage("real_point_image"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
            style.removeLayer("real_points_layer_id");
            style.addLayer(layer);
            result = Unit.INSTANCE;
         } else {
            result = style.removeLayer("real_points_layer_id");
         }
      }

      return result;
   }

   /**
    * Draws the hike as one round-capped line string through all points in order, using the line
    * width and color from preferences. Fewer than two points removes it.
    */
   private final Object updateRouteLineLayer() {
      Style style = this.mapStyle;
      Object result;
      if (style != null) {
         Hike hike = (Hike)this.getModel().getHike().getValue();
         List<HikePoint> points;
         if (hike == null || (points = hike.getPoints()) == null) {
            points = CollectionsKt.emptyList();
         }

         if (points.size() >= 2) {
            ArrayList<Point> routeCoordinates = new ArrayList<>();
            for (HikePoint it : points) {
               routeCoordinates.add(Point.fromLngLat(it.getLng(), it.getLat()));
            }

            FeatureCollection fc = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(routeCoordinates))});
            this.addOrUpdateSource(style, "route_line_source_id", fc);
            LineLayer layer = (new LineLayer("route_line_layer_id", "route_line_source_id")).withProperties(PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(AppPreferences.getHikeLineWidth(this.requireContext())), PropertyFactory.lineColor(AppPreferences.getHikeLineColor(this.requireContext())));
            style.removeLayer("route_line_layer_id");
            // Inserted below the real points layer so the point icons stay on top of the route.
            style.addLayerBelow(layer, "real_points_layer_id");
            result = Unit.INSTANCE;
         } else {
            result = style.removeLayer("route_line_layer_id");
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Builds the action bar full width with wrap-content height, pinned to the bottom and 20 dp
    * above the edge. Its five callbacks are add at center, toggle
    * auto mode, deselect, remove selected and save.
    */
   private final void setupPlannerView() {
      Context context = this.requireContext();
      this.plannerMapView = new PlannerActionBar(context, null, 0);
      // The info view belongs to the action bar, so it can only be read after the bar is built.
      this.plannerInfoView = this.plannerMapView.getPlannerInfoView();
      FrameLayout.LayoutParams plannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      plannerParams.gravity = Gravity.BOTTOM;
      plannerParams.bottomMargin = DimensionUtils.dpToPx(this.requireContext(), 20);
      PlannerActionBar actionBar = this.plannerMapView;
      if (actionBar != null) {
         PlannerFragment fragment = this;
         // Each callback captures the fragment and forwards to a static helper below;
         // onViewCreated adds the bar to the map view after this method returns.
         actionBar.setListeners(() -> addPointAtCenter(fragment), () -> toggleAutoMode(fragment), () -> deselectPoint(fragment), () -> removeSelectedPoint(fragment), () -> onSaveRequested(fragment));
      }

      View plannerView = this.plannerMapView;
      if (plannerView != null) {
         plannerView.setLayoutParams(plannerParams);
      }
   }

   /**
    * Appends a point at the camera center. Mask 6 leaves the second and third arguments at their
    * defaults, so only the position is given.
    */
   private static final Unit addPointAtCenter(PlannerFragment fragment) {
      PlannerViewModel model = fragment.getModel();
      LatLng target = fragment.mapboxMap.getCameraPosition().target;
      PlannerViewModel.addPoint$default(model, target, null, false, 6, null);
      return Unit.INSTANCE;
   }

   /**
    * Flips auto mode and enables map gestures only outside it, so in auto mode the camera stays
    * put and a finger lift acts in onMapTouch. If the bar is missing, gestures end up disabled.
    */
   private static final Unit toggleAutoMode(PlannerFragment fragment) {
      PlannerActionBar actionBar = fragment.plannerMapView;
      if (actionBar != null) {
         actionBar.setAutoMode(!actionBar.getAutoMode());
      }

      UiSettings uiSettings = fragment.mapboxMap.getUiSettings();
      PlannerActionBar current = fragment.plannerMapView;
      uiSettings.setAllGesturesEnabled(current != null && !current.getAutoMode());
      return Unit.INSTANCE;
   }

   private static final Unit deselectPoint(PlannerFragment fragment) {
      fragment.getModel().clearSelection();
      return Unit.INSTANCE;
   }

   private static final Unit removeSelectedPoint(PlannerFragment fragment) {
      fragment.getModel().removeSelectedPoint();
      return Unit.INSTANCE;
   }

   /**
    * Requires at least two points. It turns hints off, hides the map and action bar, and opens the
    * edit screen. The save itself happens only when that screen reports back to onHikeEditResult.
    * With too few points it shows a toast instead.
    */
   private static final Unit onSaveRequested(PlannerFragment fragment) {
      if (fragment.getModel().hasMultiplePoints()) {
         fragment.showHints = false;
         MapView mapView = fragment.binding.mapView;
         ViewKt.hide$default(mapView, false, 0, 3, null);
         PlannerActionBar actionBar = fragment.plannerMapView;
         if (actionBar != null) {
            ViewKt.hide$default(actionBar, false, 0, 3, null);
         }

         DateFormatter.navigate(fragment, R.id.action_plannerFragment_to_hikeEditFragment, new HikeEdit2FragmentArgs.Builder(-2).build().toBundle());
      } else {
         Toast.makeText(fragment.requireContext(), R.string.planner_need_two_points, Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }

   /**
    * Saves the hike only when the edit screen's bundle holds result -1; a missing key reads as 0
    * and nothing happens. The outcome of saveHike comes back later as a HikeSaved event in
    * onModelEvent.
    */
   private static final Unit onHikeEditResult(PlannerFragment fragment, String requestKey, Bundle bundle) {
      if (bundle.getInt("result", 0) == -1) {
         fragment.getModel().saveHike(true);
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores the picked place only when latitude, longitude and zoom are all present. Nothing is
    * drawn here; the next updateLayers centers the camera on it. The title may be null, since
    * getString returns null for a missing key.
    */
   private static final void onPlaceResult(PlannerFragment fragment, String fragmentResultKey, Bundle result) {
      if (result.containsKey("latitude") && result.containsKey("longitude") && result.containsKey("zoomMap")) {
         fragment.selectedPlace = new Place(result.getString("title"), result.getDouble("latitude"), result.getDouble("longitude"), result.getInt("zoomMap"));
      }
   }

   /**
    * Hit-tests the tapped screen position against the rendered point layers. A real point wins
    * over a midpoint and selects its index, while a midpoint inserts a new point at the tapped
    * position. Always returns true, so the click counts as handled even when nothing was hit.
    */
   private static final boolean onMapClick(MapboxMap mapboxMap, PlannerFragment fragment, LatLng it) {
      PointF screenPoint = mapboxMap.getProjection().toScreenLocation(it);
      List<Feature> realFeatures = mapboxMap.queryRenderedFeatures(screenPoint, "real_points_layer_id");
      Feature realFeature = CollectionsKt.firstOrNull(realFeatures);
      List<Feature> fakeFeatures = mapboxMap.queryRenderedFeatures(screenPoint, "fake_points_layer_id");
      Feature fakeFeature = CollectionsKt.firstOrNull(fakeFeatures);
      if ((realFeature != null ? realFeature.id() : null) != null) {
         PlannerViewModel model = fragment.getModel();
         String id = realFeature.id();
         model.selectPoint(Integer.parseInt(id));
      } else if ((fakeFeature != null ? fakeFeature.id() : null) != null) {
         PlannerViewModel model = fragment.getModel();
         LatLng position = mapboxMap.getProjection().fromScreenLocation(screenPoint);
         // Midpoint 0 lies between points 0 and 1, so its new point goes in at index 1, between
         // them.
         String id = fakeFeature.id();
         // a midpoint inserts a new point after the point it follows
         model.addPoint(position, Integer.parseInt(id) + 1, true);
      }

      return true;
   }

   /**
    * After the camera stops, refreshes the guide line (only with no selection, where it ends at
    * the camera center) and the distance readout, which also follows the center.
    */
   private static final void onCameraIdle(PlannerFragment fragment) {
      Pair<Integer, HikePoint> selected = (Pair<Integer, HikePoint>)fragment.getModel().getSelectedPoint().getValue();
      if ((selected != null ? selected.getFirst().intValue() : -1) == -1) {
         fragment.updateGuideLineLayer();
      }

      fragment.updateDistanceView();
   }

   /**
    * Handles raw touches on the map view, and any touch drops a pending place. On a single-finger
    * lift (ACTION_UP, value 1) in auto mode it adds a point at the center or clears the selection.
    * Outside auto mode the same lift moves the selected point to the camera center. Returning
    * false leaves the event to the map, so panning still works.
    */
   private static final boolean onMapTouch(PlannerFragment fragment, MapboxMap mapboxMap, View v, MotionEvent event) {
      fragment.selectedPlace = null;
      if (event.getPointerCount() >= 2) {
         fragment.multiTouch = true;
      }

      if (event.getAction() == 1) {
         if (!fragment.multiTouch) {
            PlannerActionBar actionBar = fragment.plannerMapView;
            if (actionBar != null && actionBar.getAutoMode()) {
               PlannerActionBar current = fragment.plannerMapView;
               if ((current != null ? current.getConfig() : null) == PlannerActionBar.Mode.ADD_POINT) {
                  PlannerViewModel model = fragment.getModel();
                  LatLng target = mapboxMap.getCameraPosition().target;
                  PlannerViewModel.addPoint$default(model, target, null, false, 6, null);
               } else {
                  fragment.getModel().clearSelection();
               }
            } else {
               Pair<Integer, HikePoint> selected = (Pair<Integer, HikePoint>)fragment.getModel().getSelectedPoint().getValue();
               int p = selected != null ? selected.getFirst().intValue() : -1;
               if (p >= 0) {
                  PlannerViewModel model = fragment.getModel();
                  LatLng target = mapboxMap.getCameraPosition().target;
                  // Mask 4 leaves the third argument at its default, so the point at index p is
                  // replaced by the center position.
                  PlannerViewModel.replacePoint$default(model, target, p, false, 4, null);
               }
            }
         }

         fragment.multiTouch = false;
      }

      return false;
   }

   /**
    * Reacts to a non-empty search query from the shared track view model. Clearing the query first
    * means the observer's next call sees null and returns. It opens the places screen only while
    * the planner is the current destination and a network is available; offline it shows a toast.
    */
   private static final Unit onSearchSubmitted(PlannerFragment fragment, String query) {
      if (query != null && query.length() > 0) {
         fragment.trackViewModel.setSearchQuery(null);
         NavController navController = NavHostFragment.findNavController(fragment);
         NavDestination destination = navController.getCurrentDestination();
         if (destination != null && destination.getId() == R.id.planner_fragment) {
            if (!NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
               Toast.makeText(fragment.getContext(), R.string.planner_search_offline, Toast.LENGTH_SHORT).show();
               return Unit.INSTANCE;
            }

            navController.navigate(R.id.action_plannerFragment_to_placesFragment);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * A successful HikeSaved opens the saved hike's details by its id, and a failed one shows a
    * network error toast. Idle shows the conflict dialog while hints are on, passing whether a
    * hike id came with the arguments. HikeConflictCallback then refetches the route based on the
    * user's choice.
    */
   private static final Unit onModelEvent(PlannerFragment fragment, PlannerViewModel.PlannerEvent event) {
      Integer hikeId = null;
      if (event instanceof PlannerViewModel.PlannerEvent.HikeSaved) {
         PlannerViewModel.PlannerEvent.HikeSaved saved = (PlannerViewModel.PlannerEvent.HikeSaved)event;
         if (saved.getResult().isSuccess()) {
            DateFormatter.navigate(fragment, R.id.action_global_hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.Builder().setHikeAppId(((Hike)saved.getResult().getValue()).getId()).build().toBundle());
         } else {
            ToastKt.showToast$default(fragment.getContext(), R.string.loading_error_network, null, 4, null);
         }
      } else if (event instanceof PlannerViewModel.PlannerEvent.Idle) {
         Bundle arguments = fragment.getArguments();
         if (arguments != null) {
            hikeId = HikeStepsFragmentArgs.fromBundle(arguments).getHikeId();
         }

         if (fragment.showHints) {
            Context context = fragment.requireContext();
            PlannerConfirmDialog.Companion.show(context, new HikeConflictCallback(fragment, hikeId), hikeId != null);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Ignores null. Otherwise it refreshes the action bar's mode from the point list, with mask 1
    * leaving the mode at its default. It then shows the hike's negative and positive elevation and
    * its distance, and redraws the layers.
    */
   private static final Unit onHikeChanged(PlannerFragment fragment, Hike it) {
      if (it != null) {
         PlannerActionBar actionBar = fragment.plannerMapView;
         if (actionBar != null) {
            List<HikePoint> points = it.getPoints();
            PlannerActionBar.updateMode$default(actionBar, null, points, 1, null);
         }

         PlannerInfoView info = fragment.plannerInfoView;
         if (info != null) {
            info.setValues(it.getNegElevation(), it.getPosElevation(), it.getDistance());
         }

         fragment.updateLayers();
      }

      return Unit.INSTANCE;
   }

   /**
    * A null pair counts as index -1. With a loaded hike, a valid selection centers the camera on
    * that point and switches the bar to UPDATE_POINT; anything else switches it to ADD_POINT.
    * Layers are redrawn even when no hike is loaded.
    */
   private static final Unit onPointSelected(PlannerFragment fragment, Pair<Integer, HikePoint> pointDistance) {
      int pointIndex = pointDistance != null ? pointDistance.getFirst().intValue() : -1;
      if (fragment.getModel().getHike().getValue() != null) {
         if (pointIndex > -1 && pointDistance.getSecond() != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder();
            double lat = pointDistance.getSecond().getLat();
            double lng = pointDistance.getSecond().getLng();
            CameraPosition position = builder.target(new LatLng(lat, lng)).build();
            fragment.mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            PlannerActionBar actionBar = fragment.plannerMapView;
            if (actionBar != null) {
               PlannerActionBar.Mode mode = PlannerActionBar.Mode.UPDATE_POINT;
               List<HikePoint> points = ((Hike)fragment.getModel().getHike().getValue()).getPoints();
               actionBar.updateMode(mode, points);
            }
         } else {
            PlannerActionBar actionBar = fragment.plannerMapView;
            if (actionBar != null) {
               PlannerActionBar.Mode mode = PlannerActionBar.Mode.ADD_POINT;
               List<HikePoint> points = ((Hike)fragment.getModel().getHike().getValue()).getPoints();
               actionBar.updateMode(mode, points);
            }
         }
      }

      fragment.updateLayers();
      return Unit.INSTANCE;
   }

   /**
    * Opens the place search screen without arguments.
    */
   private static final void onSearchClicked(PlannerFragment fragment, View view) {
      DateFormatter.navigate(fragment, R.id.action_plannerFragment_to_placesSearch, null);
   }

   /**
    * Creates the GeoJSON source on first use and afterwards only swaps its data, so layers bound
    * to the id keep rendering. The cast assumes every id passed here belongs to a GeoJSON source.
    */
   private final void addOrUpdateSource(Style style, String sourceId, FeatureCollection fc) {
      GeoJsonSource src = (GeoJsonSource)style.getSource(sourceId);
      if (src == null) {
         style.addSource(new GeoJsonSource(sourceId, fc, null));
      } else {
         src.setGeoJson(fc);
      }
   }

   /**
    * Binds observers to the view lifecycle, so they detach when the view is destroyed and attach
    * again on re-creation. The model must be set before the events, hike and selection observers
    * read it; the search observer uses the track view model and can go first.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      PlannerFragment fragment = this;
      LiveData searchText = this.trackViewModel.getSearchQuery();
      LifecycleOwner searchOwner = this.getViewLifecycleOwner();
      Function1<String, Unit> searchListener = query -> onSearchSubmitted(fragment, query);
      searchText.observe(searchOwner, new FunctionObserver<>(searchListener));
      // ViewModelProvider(this) scopes the model to this fragment, so a re-created view gets the
      // same instance and its hike.
      this.setModel(new ViewModelProvider(this).get(PlannerViewModel.class));
      SingleLiveEvent<PlannerViewModel.PlannerEvent> events = this.getModel().getEvents();
      LifecycleOwner eventsOwner = this.getViewLifecycleOwner();
      Function1<PlannerViewModel.PlannerEvent, Unit> eventListener = event -> onModelEvent(fragment, event);
      events.observe(eventsOwner, new FunctionObserver<>(eventListener));
      LiveData hikeData = this.getModel().getHike();
      LifecycleOwner hikeOwner = this.getViewLifecycleOwner();
      Function1<Hike, Unit> hikeListener = hike -> onHikeChanged(fragment, hike);
      hikeData.observe(hikeOwner, new FunctionObserver<>(hikeListener));
      LiveData selectedData = this.getModel().getSelectedPoint();
      LifecycleOwner selectedOwner = this.getViewLifecycleOwner();
      Function1<Pair<Integer, HikePoint>, Unit> selectedListener = pair -> onPointSelected(fragment, pair);
      selectedData.observe(selectedOwner, new FunctionObserver<>(selectedListener));
      Context context = this.requireContext();
      DistanceView distance = new DistanceView(context, null);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // The distance view sits over the map center, where points are added.
      params.gravity = Gravity.CENTER;
      distance.setLayoutParams(params);
      this.distanceView = distance;
      // The distance view is added before the action bar, so the bar draws above it in the map
      // view.
      this.mapView.addView(distance);
      this.setupPlannerView();
      this.mapView.addView(this.plannerMapView);
      View searchButton = this.binding.imageButtonSearch;
      searchButton.setVisibility(View.VISIBLE);
      this.binding.imageButtonSearch.setOnClickListener(clickedView -> onSearchClicked(fragment, clickedView));
      // The tutorial's first target is the distance view, so it starts only after that view
      // exists; it repeats on every view creation until finished.
      if (!AppPreferences.isPlannerTutorialPassed(this.requireContext())) {
         this.showTutorial(this.distanceView);
      }

      if (!this.initialized) {
         this.initialized = true;
         Bundle arguments = this.getArguments();
         Integer hikeId = arguments != null ? Integer.valueOf(HikeStepsFragmentArgs.fromBundle(arguments).getHikeId()) : null;
         // Mask 2 leaves the second argument at its default; the hike id is null when there are no
         // arguments.
         PlannerViewModel.fetchRoute$default(this.getModel(), hikeId, false, true, 2, null);
      }
   }

   /**
    * Keeps the loaded style for the layer methods. It registers the two point icons, tinted with
    * the hike line color, under the names the symbol layers reference, then draws the current
    * state. The images are added before updateLayers so the icons exist when the layers refer to
    * them.
    */
   @Override
   public void setupMapStyle(Style loadedStyle) {
      super.setupMapStyle(loadedStyle);
      this.mapStyle = loadedStyle;
      int lineColor = AppPreferences.getHikeLineColor(this.requireContext());
      Drawable realPointDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_planner_point);
      Drawable fakePointDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_planner_point_fake);
      DrawableCompat.setTint(realPointDrawable, lineColor);
      DrawableCompat.setTint(fakePointDrawable, lineColor);
      loadedStyle.addImage("real_point_image", realPointDrawable);
      loadedStyle.addImage("fake_point_image", fakePointDrawable);
      this.updateLayers();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      PlannerFragment fragment = this;
      // Both result listeners use the parent fragment manager with this fragment as lifecycle
      // owner and are registered once per fragment instance rather than per view.
      FragmentKt.setFragmentResultListener(this, "HikeEdit2FragmentResult", (requestKey, bundle) -> onHikeEditResult(fragment, requestKey, bundle));
      this.getParentFragmentManager().setFragmentResultListener("PlacesFragmentResult", this, (requestKey, result) -> onPlaceResult(fragment, requestKey, result));
   }

   /**
    * Sets the initial gesture state from auto mode, disabled if the bar does not exist yet, and
    * connects click, camera-idle and raw touch handling. The touch listener sits on the map view
    * and returns false, so the map still receives each event.
    */
   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public void onMapReady(MapboxMap mapboxMap) {
      super.onMapReady(mapboxMap);
      UiSettings uiSettings = mapboxMap.getUiSettings();
      PlannerActionBar actionBar = this.plannerMapView;
      uiSettings.setAllGesturesEnabled(actionBar != null && !actionBar.getAutoMode());
      PlannerFragment fragment = this;
      mapboxMap.addOnMapClickListener(point -> onMapClick(mapboxMap, fragment, point));
      mapboxMap.addOnCameraIdleListener(() -> onCameraIdle(fragment));
      this.mapView.setOnTouchListener((v, event) -> onMapTouch(fragment, mapboxMap, v, event));
   }

   public final PlannerViewModel getModel() {
      return this.model;
   }

   /**
    * Dropping the style makes every layer update do nothing until setupMapStyle supplies a style
    * again.
    */
   @Override
   public void onPause() {
      super.onPause();
      this.mapStyle = null;
   }

   public final void setModel(PlannerViewModel plannerViewModel) {
      this.model = plannerViewModel;
   }

   public PlannerFragment() {
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
