/*
 * Shows the current device fix as tiles in a three-column grid: position, altitude, bearing,
 * accuracy and speed. init inflates the tile layout into this view and keeps a reference to each
 * tile. refresh then rewrites every tile's text from one Location, so refresh depends on the
 * references that init stores. Coordinates follow the geo unit stored in preferences, and altitude
 * is shifted by a stored correction before it is shown.
 */
package org.velvetec.android.ui.position;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.velvetec.android.databinding.ViewPositionGridBinding;
import org.velvetec.android.ui.helpers.GeoUnitFormater;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.views.GridLayout;
import org.velvetec.android.ui.views.TileView;
import org.velvetec.android.utils.SharedPrefsHelper;

public class PositionGrid extends GridLayout {
    private TileView tileView_coordinates;
    private TileView tileView_altitude;
    private TileView tileView_bearing;
    private TileView tileView_accuracy;
    private TileView tileView_speed;

    public PositionGrid(Context context) {
        super(context);
    }

    public PositionGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PositionGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        this.setNumColumns(3);

        ViewPositionGridBinding viewPositionGridBinding = ViewPositionGridBinding.inflate(LayoutInflater.from(context), this);

        tileView_coordinates = viewPositionGridBinding.tileViewCoordinates;
        tileView_altitude = viewPositionGridBinding.tileViewElevation;
        tileView_bearing = viewPositionGridBinding.tileViewAzimuth;
        tileView_accuracy = viewPositionGridBinding.tileViewAccuracy;
        tileView_speed = viewPositionGridBinding.tileViewCelerity;
    }

    /**
     * currentLocation must be non-null. Every tile is overwritten on each call, so the grid
     * reflects only the latest fix and keeps nothing from earlier ones.
     */
    public void refresh(Context context, Location currentLocation) {
        int geoUnit = SharedPrefsHelper.getDefaultGeoUnit(context);

        // Stored altitude correction, added to the raw altitude before display.
        double altitudeOffset = SharedPrefsHelper.getAltitudeFix(context);

        // Refresh tiles with their location data
        tileView_coordinates.setText(GeoUnitFormater.format(geoUnit, currentLocation.getLatitude(), currentLocation.getLongitude(), "\n"));
        // The (int) cast truncates toward zero: an altitude of 152.7 with a correction of -3.0
        // gives 149.7, shown as "149 m".
        tileView_altitude.setText(
                String.format(Locale.getDefault(),
                        "%d m",
                        (int) (currentLocation.getAltitude() + altitudeOffset)
                )
        );
        // Bearing is truncated the same way, so 359.9 shows as "359 °".
        tileView_bearing.setText(
                String.format(Locale.getDefault(),
                        "%d \u00B0",
                        (int) currentLocation.getBearing()
                )
        );
        // Accuracy is also truncated to whole metres, so 4.8 shows as "4 m".
        tileView_accuracy.setText(
                String.format(Locale.getDefault(),
                        "%d m",
                        (int) currentLocation.getAccuracy()
                )
        );
        // Speed is passed raw, and its formatting, including the unit, is left to
        // HikeHelper.formatSpeed.
        tileView_speed.setText(HikeHelper.formatSpeed(currentLocation.getSpeed()));
    }

}
