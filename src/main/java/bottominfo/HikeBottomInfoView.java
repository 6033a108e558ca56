/*
 * The view inflates a tile grid, hides its sixth and seventh tiles, and rebuilds the five
 * remaining tiles from scratch on every refresh. The data comes from three fields: track feeds the
 * primary labels, hike feeds the secondary ones, and location feeds speed, altitude and
 * coordinates. setHikes, update and updateLocation all end in refresh. Missing data shows "..." as
 * a primary label and an empty secondary label.
 */
package bottominfo;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import app.chart.CoordinateDisplay;
import app.databinding.TileGridBinding;
import app.extensions.LocationAltitudeKt;
import app.export.AppPreferences;
import app.export.UnitFormatter;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.map.grid.BottomInfoContainerView;
import org.velvetec.android.ui.map.grid.GridBottomSheetView;
import org.velvetec.android.ui.map.grid.TileInfoItem;
import org.velvetec.android.ui.position.TileItem;

/**
 * The record sheet's tiles while walking: distance and speed, elevation gain and loss (each with
 * the followed hike's value below it), and the coordinates of the last fix. Tapping an elevation
 * tile opens the chart of the sheet that holds this view.
 */
public final class HikeBottomInfoView extends FrameLayout {

    /**
     * The binding is attached to this view at construction; refresh writes tiles one to five
     * through it.
     */
    private final TileGridBinding binding;
    /**
     * Either container may be null, and ChartOpener checks each one on its own.
     */
    private GridBottomSheetView gridMapBottomSheetView;
    private BottomInfoContainerView bottomInfoContainerView;
    /**
     * When track is null, the primary labels show "..."; when hike is null, the elevation
     * secondaries are left empty.
     */
    private Hike track;
    private Hike hike;
    /**
     * The last fix is kept across setHikes and update calls; only updateLocation replaces it, so
     * those calls keep showing the previous position.
     */
    private Location location;

    public HikeBottomInfoView(Context context) {
        this(context, null);
    }

    public HikeBottomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TileGridBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tileSix.setVisibility(View.GONE);
        binding.tileSeven.setVisibility(View.GONE);
        // All three fields are still null here, so the first pass shows only placeholders.
        refresh();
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

    public void setHikes(Hike track, Hike hike) {
        this.track = track;
        this.hike = hike;
        refresh();
    }

    /**
     * This call behaves exactly like setHikes and leaves the stored location untouched.
     */
    public void update(Hike track, Hike hike) {
        setHikes(track, hike);
    }

    public void updateLocation(Hike track, Hike hike, Location location) {
        this.location = location;
        setHikes(track, hike);
    }

    private void refresh() {
        Context context = getContext();
        UnitFormatter.Formatter units = UnitFormatter.Companion;

        TileItem distance = TileItem.create(TileItem.TileKind.HIKE_RECORD_DISTANCE_AND_SPEED);
        distance.getPrimaryLabel().setLabelText(track != null ? units.formatDistanceWithUnit(context, track.getTrackDistance()) : "...");
        // Speed is shown only when the fix reports one; otherwise the secondary label is blank.
        distance.getSecondaryLabel().setLabelText(location != null && location.hasSpeed() ? units.formatSpeedWithUnit(context, location.getSpeed()) : "");
        binding.tileOne.setTileItem(distance);

        TileItem gain = TileItem.create(TileItem.TileKind.HIKE_RECORD_ALTITUDE_POS);
        // The sign is added in front of the formatted value, so gain reads "+" and loss reads "-"
        // before each figure.
        gain.getPrimaryLabel().setLabelText(track != null ? "+" + units.formatElevationIntWithUnit(context, track.getPosElevation()) : "...");
        gain.getSecondaryLabel().setLabelText(hike != null ? "+" + units.formatElevationIntWithUnit(context, hike.getPosElevation()) : "");
        binding.tileTwo.setTileItem(gain);

        TileItem loss = TileItem.create(TileItem.TileKind.HIKE_RECORD_ALTITUDE_NEG);
        loss.getPrimaryLabel().setLabelText(track != null ? "-" + units.formatElevationIntWithUnit(context, track.getNegElevation()) : "...");
        loss.getSecondaryLabel().setLabelText(hike != null ? "-" + units.formatElevationIntWithUnit(context, hike.getNegElevation()) : "");
        binding.tileThree.setTileItem(loss);

        TileItem altitude = TileItem.create(TileItem.TileKind.ALTITUDE);
        // The int cast truncates the altitude, so 245.8 is formatted as 245.
        altitude.getPrimaryLabel().setLabelText(location != null && location.hasAltitude()
                ? units.formatElevationIntWithUnit(context, (int) LocationAltitudeKt.getUserAltitude(location)) : "...");
        binding.tileFour.setTileItem(altitude);

        TileItem coordinates = TileItem.create(TileItem.TileKind.HIKE_RECORD_COORDINATES);
        // The tag holds the raw Location, which is null before the first fix.
        coordinates.setTag(location);
        if (location != null) {
            List<String> lines = CoordinateDisplay.Companion.formatLocation(AppPreferences.getDefaultGeoUnit(context), location);
            // The first formatted line becomes the primary label and the rest are joined with
            // spaces, so lines A, B and C give primary A and secondary "B C"; an empty list shows
            // "...".
            coordinates.getPrimaryLabel().setLabelText(lines.isEmpty() ? "..." : lines.get(0));
            coordinates.getSecondaryLabel().setLabelText(lines.size() > 1 ? String.join(" ", lines.subList(1, lines.size())) : "");
        } else {
            // In this branch the secondary label is left unset.
            coordinates.getPrimaryLabel().setLabelText("...");
        }
        binding.tileFive.setTileItem(coordinates);

        // Every refresh attaches a fresh listener to the two elevation tiles only; tiles one, four
        // and five get no click handler here.
        ChartOpener opener = new ChartOpener();
        binding.tileTwo.setListener(opener);
        binding.tileThree.setListener(opener);
    }

    /** Elevation tiles open the chart in whichever container holds this view. */
    private final class ChartOpener implements org.velvetec.android.ui.position.TileFastItemDelegate.ItemListener {
        @Override
        public void onItemClick(TileItem item) {
            // Both containers are told to show the chart if both are set.
            if (bottomInfoContainerView != null) {
                bottomInfoContainerView.showChartView();
            }
            if (gridMapBottomSheetView != null) {
                gridMapBottomSheetView.showChartView();
            }
        }

        @Override
        public boolean onItemLongClick(TileItem item) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    }
}
