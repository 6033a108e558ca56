/*
 * Fills seven tile views from one of two layouts, live position or hike figures, and rebuilds the
 * item of every visible tile whenever any input changes. Callers push state in through
 * updateLocation, updateHeading, setHike and updateRoutes. Each of these stores its value in a
 * field and calls refresh, which maps the layout's kinds onto the tile views in order and hides
 * the rest. createItem gets the row layout of each kind from TileItem.create and writes in the
 * text, using "..." for any value not known yet.
 */
package org.velvetec.android.ui.map.grid;

import android.content.Context;
import android.location.Location;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.chart.CoordinateDisplay;
import app.databinding.TileGridBinding;
import app.export.AppPreferences;
import app.export.UnitFormatter;
import app.extensions.LocationAltitudeKt;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.position.TileFastItemDelegate;
import org.velvetec.android.ui.position.TileItem;

/**
 * The grid of tiles in the map's bottom sheet. With the POSITION_MAP layout it shows the live
 * position: coordinates (in the chosen coordinate format), altitude, heading, accuracy, speed (in
 * the chosen units) and the time of the last fix. Taps and long presses on a tile go to the
 * listener.
 */
public final class GridBottomInfoView extends FrameLayout {

    /**
     * Each layout lists its tile kinds in display order, and the nth kind goes to the nth tile
     * view, so a list longer than the seven views would lose its extra kinds.
     */
    public enum GridConfig {
        POSITION_MAP(TileItem.TileKind.COORDINATES, TileItem.TileKind.ALTITUDE, TileItem.TileKind.AZIMUTH,
                TileItem.TileKind.PRECISIONS, TileItem.TileKind.SPEED, TileItem.TileKind.LAST_UPDATE),
        HIKE_DETAILS(TileItem.TileKind.DISTANCE, TileItem.TileKind.DURATION, TileItem.TileKind.ALTITUDES,
                TileItem.TileKind.ALTITUDES_CURVE, TileItem.TileKind.LEVEL, TileItem.TileKind.GO_TO_START,
                TileItem.TileKind.DOWNLOAD_MAP);

        private final List<TileItem.TileKind> kinds;

        GridConfig(TileItem.TileKind... kinds) {
            // Arrays.asList wraps the varargs array in a fixed-size list, so callers of getKinds
            // cannot add or remove kinds.
            this.kinds = Arrays.asList(kinds);
        }

        public List<TileItem.TileKind> getKinds() {
            return kinds;
        }
    }

    /** Tile taps; a long press is not consumed unless the listener says so. */
    public interface Listener extends TileFastItemDelegate.ItemListener {
    }

    private final TileGridBinding binding;
    /**
     * The seven tile views in screen order; refresh indexes them in step with the layout's kind
     * list.
     */
    private final TileInfoItem[] tiles;
    /**
     * POSITION_MAP until setGridConfig runs, so the constructor's first refresh lays out the six
     * position tiles and hides the seventh.
     */
    private GridConfig gridConfig = GridConfig.POSITION_MAP;
    private Listener listener;
    /**
     * These three stay null until their setters first run, and every tile built from a null field
     * shows the "..." placeholder instead of a value.
     */
    private Location location;
    private Double heading;
    private Hike hike;

    public GridBottomInfoView(Context context) {
        this(context, null);
    }

    public GridBottomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TileGridBinding.inflate(LayoutInflater.from(context), this, true);
        tiles = new TileInfoItem[] {binding.tileOne, binding.tileTwo, binding.tileThree, binding.tileFour,
                binding.tileFive, binding.tileSix, binding.tileSeven};
        // binding and tiles must already be assigned here because refresh walks the tile views;
        // location, heading and hike are all still null, so every tile starts with placeholders.
        refresh();
    }

    public GridConfig getGridConfig() {
        return gridConfig;
    }

    public void setGridConfig(GridConfig gridConfig) {
        this.gridConfig = gridConfig;
        refresh();
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // The listener is set on the tile views themselves; refresh only swaps the items they
        // show.
        for (TileInfoItem tile : tiles) {
            tile.setListener(listener);
        }
    }

    /** Shows a new position fix. */
    public void updateLocation(Location location) {
        this.location = location;
        refresh();
    }

    /** Shows the figures of a hike (HIKE_DETAILS layout). */
    public void setHike(Hike hike) {
        this.hike = hike;
        refresh();
    }

    /** The offline maps of the hike changed (the download tile reads them on tap). */
    public void updateRoutes(boolean isLoading, Hike hike, List<?> results) {
        // A null hike keeps the one already shown, and the grid is refreshed either way.
        if (hike != null) {
            this.hike = hike;
        }
        refresh();
    }

    /** Shows a new compass heading in degrees; the first argument is unused. */
    public void updateHeading(Object unused, double heading) {
        this.heading = heading;
        refresh();
    }

    /** Each call builds new items, so TileInfoItem sees the change and rebinds. */
    private void refresh() {
        List<TileItem.TileKind> kinds = gridConfig.getKinds();
        for (int i = 0; i < tiles.length; i++) {
            // Leftover views are set to GONE so they take no layout space; with POSITION_MAP's six
            // kinds, only the seventh view is hidden.
            if (i < kinds.size()) {
                tiles[i].setTileItem(createItem(kinds.get(i)));
                tiles[i].setVisibility(View.VISIBLE);
            } else {
                tiles[i].setVisibility(View.GONE);
            }
        }
    }

    private TileItem createItem(TileItem.TileKind kind) {
        Context context = getContext();
        TileItem item = TileItem.create(kind);
        // Every tile carries the current fix, which may be null, as its tag, whatever its kind.
        item.setTag(location);
        String empty = "...";
        switch (kind) {
            case COORDINATES:
                if (location != null) {
                    // The formatter returns the coordinate as lines in the user's chosen unit. The
                    // first line fills the value row and the rest are joined with spaces into the
                    // second row, so lines A, B, C show A above "B C". With no fix, only the first
                    // row gets the placeholder.
                    List<String> lines = CoordinateDisplay.Companion.formatLocation(AppPreferences.getDefaultGeoUnit(context), location);
                    item.getPrimaryLabel().setLabelText(lines.isEmpty() ? empty : lines.get(0));
                    item.getSecondaryLabel().setLabelText(lines.size() > 1 ? String.join(" ", lines.subList(1, lines.size())) : "");
                } else {
                    item.getPrimaryLabel().setLabelText(empty);
                }
                break;
            case ALTITUDE:
                item.getPrimaryLabel().setLabelText(location != null && location.hasAltitude()
                        ? UnitFormatter.Companion.formatElevationIntWithUnit(context, (int) LocationAltitudeKt.getUserAltitude(location)) : empty);
                break;
            case AZIMUTH:
                // The heading is rounded to whole degrees and wrapped into 0..359. For example,
                // -10.4 rounds to -10, and adding 360 gives 350. A heading of 359.6 rounds to 360,
                // adding 360 gives 720, and 720 mod 360 gives 0.
                item.getPrimaryLabel().setLabelText(heading != null ? ((int) Math.round(heading) + 360) % 360 + " \u00B0" : empty);
                break;
            case PRECISIONS:
                item.getPrimaryLabel().setLabelText(location != null && location.hasAccuracy()
                        ? UnitFormatter.Companion.formatElevationIntWithUnit(context, (int) location.getAccuracy()) : empty);
                break;
            case SPEED:
                item.getPrimaryLabel().setLabelText(location != null && location.hasSpeed()
                        ? UnitFormatter.Companion.formatSpeedWithUnit(context, location.getSpeed()) : empty);
                break;
            case LAST_UPDATE:
                // The time goes in the second row because create makes LAST_UPDATE's first row the
                // caption; it is formatted with the device's 12- or 24-hour time format.
                item.getSecondaryLabel().setLabelText(location != null
                        ? DateFormat.getTimeFormat(context).format(new Date(location.getTime())) : empty);
                break;
            case DISTANCE:
                item.getPrimaryLabel().setLabelText(hike != null ? UnitFormatter.Companion.formatDistanceWithUnit(context, hike.getDistance()) : empty);
                break;
            case DURATION:
                item.getPrimaryLabel().setLabelText(hike != null ? HikeHelper.formatHikeDuration(hike.getDuration()) : empty);
                break;
            case ALTITUDES:
                // Gain and loss share one row: "+" and the formatted gain, then " / -" and the
                // formatted loss.
                item.getPrimaryLabel().setLabelText(hike != null ? "+" + UnitFormatter.Companion.formatElevationIntWithUnit(context, hike.getPosElevation())
                        + " / -" + UnitFormatter.Companion.formatElevationIntWithUnit(context, hike.getNegElevation()) : empty);
                break;
            case LEVEL:
                item.getPrimaryLabel().setLabelText(hike != null ? HikeHelper.getDifficulty(context, hike) : empty);
                break;
            // The action tiles of HIKE_DETAILS (ALTITUDES_CURVE, GO_TO_START, DOWNLOAD_MAP) land
            // here and keep the caption and icon rows that create gave them.
            default:
                break;
        }
        return item;
    }
}
