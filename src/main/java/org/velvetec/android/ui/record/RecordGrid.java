/*
 * A tile grid that compares a planned hike with the recording in progress: each double tile and
 * the distance tile carry a primary value from the hike and a secondary value from the record.
 * setHike fills the primary texts and refreshRecord the secondary ones, and null clears them.
 * setRecordStartCoords fills the departure tile. The duration tile hosts a chronometer that the
 * owner starts, stops and rebases through the delegating methods. Taps on the elevation and
 * departure tiles go to a RecordTilesListener, which receives the stored departure point.
 */
package org.velvetec.android.ui.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.databinding.ViewGridRecordBinding;
import org.velvetec.android.ui.helpers.GeoUnitFormater;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.views.ChronometerTileView;
import org.velvetec.android.ui.views.DoubleTileView;
import org.velvetec.android.ui.views.GridLayout;
import org.velvetec.android.ui.views.TileView;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class RecordGrid extends GridLayout implements View.OnClickListener {
    private DoubleTileView tileView_denivele;
    private DoubleTileView tileView_altitude;
    private TileView tileView_distance;
    private ChronometerTileView tileView_duration;
    private TileView tileView_departure;
    private TileView tileView_nextPoint;

    // Logic fields
    private RecordTilesListener tilesListener;
    /**
     * First recorded point, kept so a tap on the departure tile can pass it to the listener; null
     * until setRecordStartCoords runs.
     */
    private HikePoint departure;
    private boolean showNextPointTile = true;

    /**
     * Callbacks for tile taps; the grid holds at most one listener and skips the call when none is
     * set.
     */
    public interface RecordTilesListener {
        void onAltitudeTileClick();

        void onDepartureTileClick(HikePoint p);

        void onNextPointTileClick();
    }

    public RecordGrid(Context context) {
        super(context);
    }

    public RecordGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);

        // Inflated with the grid as parent so the tiles become its children; only the elevation
        // and departure tiles get this grid as click listener.
        ViewGridRecordBinding viewGridRecordBinding = ViewGridRecordBinding.inflate(LayoutInflater.from(context), this);

        tileView_denivele = viewGridRecordBinding.doubleTileViewDenivele;
        tileView_altitude = viewGridRecordBinding.doubleTileViewAltitude;
        tileView_distance = viewGridRecordBinding.tileViewDistance;
        tileView_duration = viewGridRecordBinding.tileViewDuration;
        tileView_departure = viewGridRecordBinding.tileViewDeparture;

        // Set click listeners in certain tiles
        tileView_denivele.setOnClickListener(this);
        tileView_departure.setOnClickListener(this);
    }

    public RecordTilesListener getTilesListener() {
        return tilesListener;
    }

    public void setTilesListener(RecordTilesListener tilesListener) {
        this.tilesListener = tilesListener;
    }

    // ---- chronometer methods ----

    public void startChronometer() {
        tileView_duration.startChronometer();
    }

    public long getChronometerBase() {
        return tileView_duration.getChronometerBase();
    }

    /**
     * The base is passed to the duration tile unchanged; RecordDataFragment supplies the offset it
     * computes from stored timestamps.
     */
    public void setChronometerBase(long base) {
        tileView_duration.setChronometerBase(base);
    }

    public void stopChronometer() {
        tileView_duration.stopChronometer();
    }

    /**
     * Refresh fields with data points from the selected hike
     */
    public void setHike(Context context, Hike currentHike) {
        // set distance at the start corresponding to hike total distance
        String distance = currentHike != null ? HikeHelper.formatDistanceKm(context, currentHike.getDistance()) : null;
        // A null hike passes null to every tile, clearing the planned values.
        tileView_distance.setPrimaryText(distance);

        // Planned duration is set as plain text on the duration tile, apart from its chronometer.
        tileView_duration.setText(currentHike != null ? HikeHelper.formatHikeDuration(currentHike.getDuration()) : null);

        String cPlus = currentHike != null ? HikeHelper.formatDistanceM(context, currentHike.getPosElevation()) : null;
        String cMinus = currentHike != null ? HikeHelper.formatDistanceM(context, currentHike.getNegElevation()) : null;
        // Positive and negative elevation gain share one double tile, with the gain first.
        tileView_denivele.setPrimaryTexts(cPlus, cMinus);

        String maxAltitude = currentHike != null ? HikeHelper.formatDistanceM(context, currentHike.getMajorPoint()) : null;
        String minAltitude = currentHike != null ? HikeHelper.formatDistanceM(context, currentHike.getMinorPoint()) : null;
        // Highest and lowest points share the altitude tile, with the maximum first.
        tileView_altitude.setPrimaryTexts(maxAltitude, minAltitude);
    }


    /**
     * Refresh relevant fields with current record data points locations
     */
    public void refreshRecord(Context context, Hike record) {
        // Set distance
        String dist = record != null ? HikeHelper.formatDistanceKm(context, (int) record.getTrackDistance()) : null;
        // Duration recorded up to now, or 0 without a record.
        int recording = record != null ? HikeHelper.computeTrackDuration(getContext(), record, DeviceUtils.getTimestamp()) : 0;
        // Speed is track distance divided by recorded duration, or 0 when the duration is 0, which
        // avoids dividing by zero; 3,000 over 1,200 gives 2.5.
        float speed = (recording != 0) ? (float) (record.getTrackDistance() / recording) : 0;
        // Distance and speed are stacked in one secondary text, separated by a blank line.
        dist += "\n\n" + HikeHelper.formatSpeed(speed);
        tileView_distance.setSecondaryText(record == null ? null : dist);
        // The tile's image shows only when there is no record, and the chronometer only when there
        // is one.
        tileView_distance.setImageVisibility(record == null ? View.VISIBLE : View.GONE);
        tileView_duration.setChronometerVisibility(record == null ? View.GONE : View.VISIBLE);

        // Set up/down values
        String cPlus = record != null ? HikeHelper.formatDistanceM(context, record.getPosElevation()) : null;
        String cminus = record != null ? HikeHelper.formatDistanceM(context, record.getNegElevation()) : null;
        tileView_denivele.setSecondaryTexts(cPlus, cminus);

        // set extrema values
        String maxAltitude = record != null ? HikeHelper.formatDistanceM(context, record.getMajorPoint()) : null;
        String minAltitude = record != null ? HikeHelper.formatDistanceM(context, record.getMinorPoint()) : null;
        tileView_altitude.setSecondaryTexts(maxAltitude, minAltitude);
    }

    public void resetRecordStartCoords() {
        tileView_departure.setSecondaryText(null);
    }

    /**
     * Stores the point for later taps and shows its coordinates in the preferred geo unit, one per
     * line; firstPointLocation must be non-null.
     */
    public void setRecordStartCoords(Context context, HikePoint firstPointLocation) {
        departure = firstPointLocation;
        int geoUnit = SharedPrefsHelper.getDefaultGeoUnit(context);
        String coords = GeoUnitFormater.format(
                geoUnit,
                firstPointLocation.getLat(),
                firstPointLocation.getLng(),
                "\n"
        );
        tileView_departure.setSecondaryText(coords);
    }

    @Override
    public void onClick(View v) {
        // Each check runs on its own and needs a listener; taps on any other view are ignored.
        int viewId = v.getId();
        if (viewId == R.id.doubleTileView_denivele && tilesListener != null) {
            tilesListener.onAltitudeTileClick();
        }
        if (viewId == R.id.tileView_departure && tilesListener != null) {
            tilesListener.onDepartureTileClick(departure);
        }
    }

}
