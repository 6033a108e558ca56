/*
 * Shows the live statistics panel of a grid map: five tiles for speed, distance, duration, and
 * positive and negative elevation, plus a direction arrow and a waypoint line. Callers push data
 * in through updateTrackStats, updateRecordDuration and updateSpeedAndWaypoint. Each of these gets
 * a TileItem of the matching kind, writes formatted text into its labels and hands it to the bound
 * tile view. Taps on the elevation tiles or the first card open the chart in whichever linked
 * container has been set, other taps show a toast, and long taps go to the outside Listener when
 * one is set.
 */
package org.velvetec.android.ui.map.grid;

import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.export.UnitFormatter;

import app.extensions.ToastKt;

import app.databinding.TileInfoPanelBinding;

import app.chart.HikeHelper;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.position.TileFastItemDelegate;
import org.velvetec.android.ui.position.TileItem;
import org.velvetec.android.ui.record3.tabs.RecordNavigation;

public final class GridMapInfoView extends FrameLayout implements TileFastItemDelegate.ItemListener, View.OnClickListener {

    /**
     * View binding for the inflated panel layout; it gives access to the five tiles, the two cards
     * and the direction and waypoint views.
     */
    private final TileInfoPanelBinding binding;
    /**
     * Looked up by getOrCreateItem before it creates a new TileItem; this class only creates the
     * list and never adds to it.
     */
    private final ArrayList<TileItem> items;
    /**
     * Set from outside; when present, it is asked to show its chart when an elevation tile or the
     * first card is tapped.
     */
    private BottomInfoContainerView bottomInfoContainerView;
    private GridBottomSheetView gridMapBottomSheetView;
    /**
     * Receives only long clicks; short clicks are handled inside this view.
     */
    private Listener listener;

    /**
     * Adds nothing to TileFastItemDelegate.ItemListener and serves as the type of the outside
     * long-click receiver.
     */
    public interface Listener extends TileFastItemDelegate.ItemListener {}

    public GridMapInfoView(Context context) {
        this(context, null);
    }

    public GridMapInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout directly to this FrameLayout, so no separate
        // addView is needed.
        binding = TileInfoPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        );

        items = new ArrayList<>();
        // Unit labels are filled at construction so the tiles show units before the first update
        // arrives. Speed puts its unit in the secondary label, while distance uses the tertiary
        // one.
        TileItem tile5 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_SPEED);
        if (tile5.getSecondaryLabel() != null) {
            tile5.getSecondaryLabel().setLabelText(UnitFormatter.Companion.speedUnit(context));
        }
        binding.tile5.setTileItem(tile5);
        TileItem tile3 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_DISTANCE);
        if (tile3.getTertiaryLabel() != null) {
            tile3.getTertiaryLabel().setLabelText(UnitFormatter.Companion.distanceUnit(context));
        }
        binding.tile3.setTileItem(tile3);
        TileItem tile4 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_DURATION);
        binding.tile4.setTileItem(tile4);
        TileItem tile2 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_ALTITUDE_POS);
        binding.tile2.setTileItem(tile2);
        TileItem tile1 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_ALTITUDE_NEG);
        binding.tile1.setTileItem(tile1);

        // Every tile reports its clicks to this view, which routes them in onItemClick and
        // onItemLongClick.
        binding.tile5.setListener(this);
        binding.tile3.setListener(this);
        binding.tile4.setListener(this);
        binding.tile2.setListener(this);
        binding.tile1.setListener(this);


        binding.card1.setOnClickListener(this);
        binding.card2.setOnClickListener(this);
        // Starting state: the log line is hidden and the waypoint line is shown until
        // updateSpeedAndWaypoint changes it.
        binding.logTextView.setVisibility(GONE);
        binding.waypointTextView.setVisibility(VISIBLE);
    }

    /**
     * Returns the first item in items with the given kind, otherwise a new one from
     * TileItem.create. The new item is not stored, so the caller must pass it to its tile with
     * setTileItem for the labels to show.
     */
    private TileItem getOrCreateItem(TileItem.TileKind type) {
        TileItem item = items.stream().filter(i -> i.getType() == type).findFirst().orElse(null);
        if (item != null) return item;
        return TileItem.create(type);
    }

    /**
     * Fills the distance and elevation tiles from the recorded track, and the duration tile
     * through updateRecordDuration. When plannedHike is non-null, its values go in the secondary
     * labels for comparison.
     */
    public void updateTrackStats(Hike trackHike, @Nullable Hike plannedHike) {

        updateRecordDuration(trackHike);
        TileInfoItem tile3 = binding.tile3;
        TileItem distanceTile3 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_DISTANCE);
        String value;
        if (distanceTile3.getPrimaryLabel() != null) {
            value = UnitFormatter.Companion.formatDistance(getContext(), trackHike.getTrackDistance());
            distanceTile3.getPrimaryLabel().setLabelText(value);
        }
        // With no planned hike, the distance secondary label is not written at all. The elevation
        // tiles below instead get an empty string.
        if (plannedHike != null) {
            if (distanceTile3.getSecondaryLabel() != null) {
                value = UnitFormatter.Companion.formatDistance(getContext(), plannedHike.getDistance());
                distanceTile3.getSecondaryLabel().setLabelText(value);
            }
        }
        if (distanceTile3.getTertiaryLabel() != null) {
            distanceTile3.getTertiaryLabel().setLabelText(UnitFormatter.Companion.distanceUnit(getContext()));
        }
        tile3.setTileItem(distanceTile3);

        // Positive and negative elevation follow the same steps: the track value goes in the
        // primary label, and the planned value or "" goes in the secondary one.
        String primaryElevation = UnitFormatter.Companion.formatElevationIntWithUnit(getContext(), trackHike.getPosElevation());
        String secondaryElevation = null;
        if (plannedHike != null) {
            secondaryElevation = UnitFormatter.Companion.formatElevationIntWithUnit(getContext(), plannedHike.getPosElevation());
        }
        TileInfoItem tile2 = binding.tile2;
        TileItem posElevationTile2 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_ALTITUDE_POS);
        if (posElevationTile2.getPrimaryLabel() != null) {
            posElevationTile2.getPrimaryLabel().setLabelText(primaryElevation);
        }
        if (posElevationTile2.getSecondaryLabel() != null) {
            posElevationTile2.getSecondaryLabel().setLabelText(secondaryElevation == null ? "" : secondaryElevation);
        }
        tile2.setTileItem(posElevationTile2);

        primaryElevation = UnitFormatter.Companion.formatElevationIntWithUnit(getContext(), trackHike.getNegElevation());
        secondaryElevation = null;
        if (plannedHike != null) {
            secondaryElevation = UnitFormatter.Companion.formatElevationIntWithUnit(getContext(), plannedHike.getNegElevation());
        }
        TileInfoItem tile1 = binding.tile1;
        TileItem negElevationTile1 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_ALTITUDE_NEG);
        if (negElevationTile1.getPrimaryLabel() != null) {
            negElevationTile1.getPrimaryLabel().setLabelText(primaryElevation);
        }
        if (negElevationTile1.getSecondaryLabel() != null) {
            negElevationTile1.getSecondaryLabel().setLabelText(secondaryElevation == null ? "" : secondaryElevation);
        }
        tile1.setTileItem(negElevationTile1);
    }

    /**
     * Shows the elapsed recording time only when the stored tracking start time is 0. Any other
     * value skips the update and leaves the tile as it was.
     */
    public void updateRecordDuration(Hike trackHike) {
        boolean isPaused = AppPreferences.getTrackingStartTime(getContext()) != 0;
        if (!isPaused) {
            TileInfoItem tile4 = binding.tile4;
            TileItem durationTile4 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_DURATION);
            // Elapsed time is now minus the hike creation time minus the total pause time, all in
            // seconds; for example, 10000 - 4000 - 600 gives 5400 seconds.
            int durationInSeconds = DeviceUtils.getUnixTimeSeconds()
                - trackHike.getCreationTimestamp()
                - AppPreferences.getPauseDuration(getContext());
            if (durationTile4.getPrimaryLabel() != null) {
                String durationText = HikeHelper.formatClock(durationInSeconds);
                durationTile4.getPrimaryLabel().setLabelText(durationText);
            }
            tile4.setTileItem(durationTile4);
        }
    }

    /**
     * Updates the speed tile from the location, then chooses between route guidance and the
     * far-from-route message. Route guidance shows the distance to the nearest point with a
     * direction arrow, plus the closer of the next direction point and waypoint.
     */
    public void updateSpeedAndWaypoint(
        @NonNull Location location,
        @Nullable Hike hike,
        @Nullable RecordNavigation.NextHikePoints nextPoints
    ) {
        HikePoint currentPoint = null;
        HikePoint nearestPoint = null;
        HikePoint nextPoint = null;
        HikePoint wayPoint = null;
        if (nextPoints != null) {
            currentPoint = nextPoints.getIndicationHikePoint();
            nearestPoint = nextPoints.getNearestHikePoint();
            nextPoint = nextPoints.getDirectionHikePoint();
            wayPoint = nextPoints.getWaypointHikePoint();
        }
        UnitFormatter.Companion formatter = UnitFormatter.Companion;
        // The speed comes from Location.getSpeed, and the unit label is rewritten on each call
        // next to the value.
        String speedStr = UnitFormatter.Formatter.formatSpeed$default(formatter, getContext(), location.getSpeed(), 0, 4, null);
        TileInfoItem tile5 = binding.tile5;
        TileItem speedTile5 = getOrCreateItem(TileItem.TileKind.BIKE_RECORD_SPEED);
        if (speedTile5.getPrimaryLabel() != null) {
            speedTile5.getPrimaryLabel().setLabelText(speedStr);
        }
        if (speedTile5.getSecondaryLabel() != null) {
            speedTile5.getSecondaryLabel().setLabelText(formatter.speedUnit(getContext()));
        }
        tile5.setTileItem(speedTile5);

        String directionStr = "...";
        String altitudeStr;
        // Distance from the route below which guidance is shown; it is compared with the user's
        // distance from the hike in the check below.
        int maxWaypointDistance = 100;

        // only when the user is close enough to the route; an unknown distance counts as too far
        Integer userDistance = currentPoint != null ? nextPoints.getUserDistanceFromHike() : null;
        // For example, a user distance of 40 is below 100 and shows guidance. A null distance is
        // replaced by 100, which fails the strict check and leads to the far branch. Since
        // currentPoint is non-null only when nextPoints is, the call on nextPoints is reached only
        // with a non-null object.
        if (currentPoint != null
            && (userDistance != null ? userDistance : maxWaypointDistance) < maxWaypointDistance)
        {
            // Without a nearest point, the direction text falls back to "..." and the direction
            // views keep their previous visibility.
            if (nearestPoint != null) {
                binding.directionImageView.setVisibility(VISIBLE);
                binding.directionTextView.setVisibility(VISIBLE);
                updateDirection(hike, nearestPoint);
                altitudeStr = formatter.formatAltitudeInt(getContext(), (int) nearestPoint.distanceFromUser);
                binding.directionTextView.setText(altitudeStr);
            } else {
                binding.directionTextView.setText(directionStr);
            }
            binding.waypointTextView.setVisibility(nextPoint != null || wayPoint != null ? VISIBLE : GONE);

            // The early return leaves the waypoint line hidden and its text and icon unchanged.
            if (nextPoint == null && wayPoint == null) {
                return;
            }

            // show the closer of the direction point and the waypoint
            HikePoint point = null;
            if (nextPoint != null && wayPoint != null) {
                // Ties go to the waypoint because of the >= test; for example, next 250 and
                // waypoint 80 picks the waypoint, and 120 against 120 also picks the waypoint.
                point = nextPoint.distanceFromUser >= wayPoint.distanceFromUser ? wayPoint : nextPoint;
            } else if (nextPoint != null) {
                point = nextPoint;
            } else if (wayPoint != null) {
                point = wayPoint;
            }

            directionStr = point == null ? directionStr
                : formatter.formatAltitudeInt(getContext(), (int) point.distanceFromUser);
            binding.waypointTextView.setText(directionStr);
            // A bike icon is shown for bike indication points and a walk icon for all others.
            int arrow = point != null && point.isBikeIndication() ? R.drawable.ic_navigation_hint_bike : R.drawable.ic_navigation_hint_walk;
            binding.waypointTextView.setCompoundDrawablesWithIntrinsicBounds(arrow, 0, 0, 0);
        } else {
            binding.directionImageView.setVisibility(GONE);
            binding.directionTextView.setVisibility(GONE);
            binding.waypointTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The far message is shown only when a current point exists. Without navigation data
            // the line shows "..." and has no icon.
            binding.waypointTextView.setText(currentPoint != null ? getContext().getString(R.string.label_very_far_from_the_route) : directionStr);
            binding.waypointTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Points the direction image at hikePoint. If hikePoint is the first point of the hike, it
     * shows the start icon unrotated; otherwise it shows an arrow rotated by the point's bike
     * arrow angle.
     */
    private void updateDirection(Hike hike, HikePoint hikePoint) {
        ImageView directionImageView = binding.directionImageView;
        // A null hike or a null point list gives a null reference. Since callers pass a non-null
        // hikePoint, that case always takes the arrow branch.
        HikePoint refPoint = hike == null || hike.getPoints() == null ? null : CollectionsKt.firstOrNull(hike.getPoints());

        if (Objects.equals(refPoint, hikePoint)) {
            // The tag holds the drawable id currently shown, so the image resource is only
            // replaced when the icon kind changes between updates.
            if (!Objects.equals(directionImageView.getTag(), R.drawable.ic_direction_start)) {
                directionImageView.setRotation(0);
                directionImageView.setImageResource(R.drawable.ic_direction_start);
                directionImageView.setTag(R.drawable.ic_direction_start);
            }
        } else {
            // Rotation is set on each call because the angle changes as the user moves, even when
            // the arrow drawable stays the same.
            directionImageView.setRotation((float) hikePoint.getBikeArrowAngle());
            if (!Objects.equals(directionImageView.getTag(), R.drawable.ic_direction_arrow)) {
                directionImageView.setImageResource(R.drawable.ic_direction_arrow);
                directionImageView.setTag(R.drawable.ic_direction_arrow);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull TileItem item) {
        if (item.getType() == TileItem.TileKind.BIKE_RECORD_ALTITUDE_POS ||
            item.getType() == TileItem.TileKind.BIKE_RECORD_ALTITUDE_NEG) {
            if (bottomInfoContainerView != null) bottomInfoContainerView.showChartView();
            if (gridMapBottomSheetView != null) gridMapBottomSheetView.showChartView();
            return;
        }
        if (item.getToastRes() != null) ToastKt.showToast(getContext(), item.getToastRes(), null);
    }

    @Override
    public void onClick(View v) {
        // Card1 acts like a tap on the positive elevation tile and so opens the chart. Card2 shows
        // a fixed description toast.
        if (Objects.equals(v, binding.card1)) {
            onItemClick(getOrCreateItem(TileItem.TileKind.BIKE_RECORD_ALTITUDE_POS));
        } else if (Objects.equals(v, binding.card2)) {
            ToastKt.showToast(getContext(), R.string.exercice_of_altitude_description, null);
        }
    }

    public GridBottomSheetView getGridMapBottomSheetView() {
        return gridMapBottomSheetView;
    }

    public void setGridMapBottomSheetView(GridBottomSheetView gridMapBottomSheetView) {
        this.gridMapBottomSheetView = gridMapBottomSheetView;
    }

    public BottomInfoContainerView getBottomInfoContainerView() {
        return bottomInfoContainerView;
    }

    public void setBottomInfoContainerView(BottomInfoContainerView bottomInfoContainerView) {
        this.bottomInfoContainerView = bottomInfoContainerView;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onItemLongClick(@NonNull TileItem item) {
        if (listener != null) {
            return listener.onItemLongClick(item);
        }
        return TileFastItemDelegate.ItemListener.DefaultImpls.onItemLongClick(this, item);
    }

}
