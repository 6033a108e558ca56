/*
 * Displays a live recording: a RecordGrid of statistics, an elevation chart that compares the
 * recorded track with the linked planned hike, and a map child fragment. onViewCreated wires the
 * views, then observes the RecordViewModel shared through the parent fragment, so record, status,
 * points and linked-hike updates flow into the grid and the chart. The chart is redrawn from two
 * cached datasets whenever the record or the hike changes. The chronometer's running flag and
 * offset live here and are recomputed from timestamps stored in preferences on resume and when
 * recording starts.
 */
package org.velvetec.android.ui.record;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.databinding.FragmentRecordDataBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.helpers.ChartHelper;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.map.RecordMapFragment;
import org.velvetec.android.utils.DataFragment;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class RecordDataFragment extends DataFragment implements RecordGrid.RecordTilesListener {

    private FragmentRecordDataBinding binding;
    @Inject
    public ViewModelFactory viewModelFactory;
    private FirebaseAnalytics firebaseAnalytics;
    public RecordViewModel model;

    public RecordGrid recordGrid;
    /**
     * Tells whether the grid chronometer is ticking; it guards start and stop so repeated status
     * emissions neither restart nor stop it twice.
     */
    private boolean running = false;
    /**
     * Recording time excluding pauses, computed in initChronometer or on pause and handed to the
     * chronometer as its base.
     */
    private long offset;
    private boolean hasRecord = false;
    /**
     * Chart series cached between callbacks so either observer can redraw the chart with both;
     * null means that series is absent.
     */
    public LineDataSet recordDataSet;
    public LineDataSet hikeDataSet;


    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lifecycle
        // code builds view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentRecordDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Retrieve child fragments list
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Expects the first child fragment to be the RecordMapFragment; a different first child
        // fails the cast, and an empty list throws IndexOutOfBoundsException.
        mapFragment = (RecordMapFragment) fragmentList.get(0);

        // ---- Setup recordDataView ----
        dataView = binding.recordData;
        recordGrid = new RecordGrid(getContext());
        recordGrid.setTilesListener(this);
        dataView.addView(recordGrid);

        // ---- Setup chartView ----
        chartView = binding.recordChart.getRoot();
        lineChart = binding.recordChart.chart;
        chart_reset = binding.recordChart.imageButtonChartReset;
        chart_hide = binding.recordChart.imageButtonChartHide;
        initChartElements();

        // ---- Setup changeMapModeButton ----
        changeMapModeButton = binding.imageButtonRecordZoomOutMap;
        // Only flips the shared fullscreen flag; the layout change itself happens in changeMapMode
        // when the observed value arrives.
        changeMapModeButton.setOnClickListener(v -> sharedViewModel.setRecordFullscreen(!fullscreen));
        // The toggle is offered only in portrait while a record exists; the status observer
        // reapplies this rule each time hasRecord changes.
        changeMapModeButton.setVisibility(hasRecord && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? View.VISIBLE
                : View.GONE
        );

        land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Scoped to the parent fragment, so any sibling that also asks its parent with this
        // factory gets the same RecordViewModel instance.
        model = new ViewModelProvider(getParentFragment(), viewModelFactory).get(RecordViewModel.class);

        model.getRecord().observe(getViewLifecycleOwner(), this::setRecordData);

        // Status 1 means recording and 2 paused; any other value, or null, clears hasRecord.
        model.getRecordStatus().observe(getViewLifecycleOwner(), status -> {
            if (status != null && recordGrid != null) {
                switch (status) {
                    case 1:
                        // Recording
                        hasRecord = true;
                        if (!running) {
                            // initChronometer then overwrites the base from stored timestamps, so
                            // a resumed recording continues from its stored total instead of zero.
                            recordGrid.startChronometer();
                            // Restore offset
                            initChronometer();
                            running = true;
                        }
                        break;
                    case 2:
                        // Paused
                        hasRecord = true;
                        if (running) {
                            recordGrid.stopChronometer();
                            // Keeps the time shown at the pause: with elapsedRealtime at 50,000
                            // and a base of 20,000, offset becomes 30,000.
                            offset = SystemClock.elapsedRealtime() - recordGrid.getChronometerBase();
                            running = false;
                        }
                        break;
                    default:
                        hasRecord = false;
                }
            } else {
                hasRecord = false;
            }
            if (changeMapModeButton != null) {
                changeMapModeButton.setVisibility(
                        hasRecord && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                ? View.VISIBLE
                                : View.GONE
                );
            }
        });

        // An empty list clears the departure tile and the record series; the chart itself is
        // redrawn only on the next record or hike update.
        model.getRecordPoints().observe(getViewLifecycleOwner(), points -> {
            if (points.isEmpty()) {
                recordGrid.resetRecordStartCoords();
                recordDataSet = null;
                return;
            }
            // Set record start coords
            recordGrid.setRecordStartCoords(getContext(), points.get(0));

            // Generate chart dataSet
            recordDataSet = ChartHelper.createDataSet(points, R.color.red, getString(R.string.track));
        });

        model.getLinkedHike().observe(getViewLifecycleOwner(), this::setHikeData);

        // Observe shared view models
        sharedViewModel.getRecordFullscreen().observe(getViewLifecycleOwner(), this::changeMapMode);
        // The linked hike id reaches the model from both the shared view model and setRecordData,
        // so either source can switch the linked hike.
        sharedViewModel.getLinkedHikeId().observe(getViewLifecycleOwner(), model::setLinkedHikeId);
    }

    /**
     * Updates the action bar subtitle, the grid's planned values and the chart. The cast requires
     * the host activity to be MainActivity. Only a non-null hike replaces startPoint and
     * hikeDataSet, while a null hike still clears the grid's planned values.
     */
    public void setHikeData(Hike hike) {
        // Set subtitle
        String subTitle = HikeHelper.getHikeTitle(getContext(), hike);
        ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(subTitle);

        // Set planned hike data
        recordGrid.setHike(getContext(), hike);
        if (hike != null) {
            // startPoint stays null for a hike without points, which avoids calling get(0) on an
            // empty list.
            startPoint = !hike.getPoints().isEmpty() ? hike.getPoints().get(0) : null;
            hikeDataSet = ChartHelper.createDataSet(
                    hike.getPoints(),
                    R.color.green_light,
                    getString(R.string.hike)
            );
        }

        // Set chart data
        ChartHelper.setChartData(getContext(), lineChart, hikeDataSet, recordDataSet);

    }

    /**
     * A non-null record passes its linked hike id to the model, which loads that hike. A null
     * record stops a running chronometer and drops the record series before the chart is redrawn.
     */
    public void setRecordData(Hike currentRecord) {
        // Refresh record tiles
        recordGrid.refreshRecord(getContext(), currentRecord);

        if (currentRecord != null) {
            model.setLinkedHikeId(currentRecord.getLinkedHikeId());
        } else {
            if (running) {
                recordGrid.stopChronometer();
                running = false;
            }
            recordDataSet = null;
        }

        // Set chart data
        ChartHelper.setChartData(getContext(), lineChart, hikeDataSet, recordDataSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume recomputes the chronometer from stored timestamps, so time that passed while
        // the fragment was away is counted.
        initChronometer();
    }

    /**
     * Derives the recording time from stored timestamps; a creation time of 0 means no recording
     * and resets the offset to 0. Otherwise offset is now minus creation minus the pauses so far,
     * e.g. 10,000 - 1,000 - 2,000 = 7,000. If a pause has been running since 9,000, that ongoing
     * 1,000 is also subtracted, giving 6,000, and the chronometer is left stopped.
     */
    public void initChronometer() {
        final long upTimeMillis = DeviceUtils.getTimestamp();
        long creationTimestamp = SharedPrefsHelper.getCreationTimestamp(getContext());
        long pauseDuration = SharedPrefsHelper.getPauseDuration(getContext());
        long pauseTimestamp = SharedPrefsHelper.getPauseTimestamp(getContext());
        if (creationTimestamp != 0) {
            offset = (upTimeMillis - creationTimestamp - pauseDuration);
            if (pauseTimestamp != 0) {
                offset -= upTimeMillis - pauseTimestamp;
                running = false;
            } else {
                recordGrid.startChronometer();
                running = true;
            }
        } else {
            offset = 0;
        }
        recordGrid.setChronometerBase(offset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment, which can outlive its view, no longer holds the
        // destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onAltitudeTileClick() {
        // Hides the statistics grid through the shared data view model and logs an analytics event
        // for the tap.
        dataViewModel.setShowGrid(false);
        firebaseAnalytics.logEvent("Record_Elevation", new Bundle());
    }

    @Override
    public void onDepartureTileClick(HikePoint departure) {
        // departure is null until a first point has been recorded; a tap before that does nothing.
        if (departure != null) {
            // Locale.US forces a dot as decimal separator so the copied text is the same in every
            // locale; latitude 45.1234567 becomes "45.123457".
            String coords = String.format(
                    "%s, %s",
                    String.format(Locale.US, "%.6f", departure.getLat()),
                    String.format(Locale.US, "%.6f", departure.getLng())
            );
            DeviceUtils.copyTextToClipboard(requireContext(), "coordinates", coords);
            Toast.makeText(getContext(), R.string.clipboard_coords, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNextPointTileClick() {
    }

}
