/*
 * Shows a hike's figures in a tile grid and its elevation profile in a line chart, next to a map
 * child fragment. onViewCreated hands the binding's views to the chart, grid and map-button fields
 * inherited from DataFragment. It then observes two sources: the hike from a HikeViewModel scoped
 * to the parent fragment, which refills the grid and chart through setHikeData, and the fullscreen
 * flag from the activity-wide SharedViewModel, which drives changeMapMode. Grid tile clicks come
 * back through HikeTilesListener, and each one logs an analytics event with the instance created
 * in onCreate.
 */
package org.velvetec.android.ui.hike.data;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.LineDataSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.databinding.FragmentHikeDataBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.ChartHelper;
import org.velvetec.android.ui.hike.HikeViewModel;
import org.velvetec.android.ui.map.HikeMapFragment;
import org.velvetec.android.utils.DataFragment;
import org.velvetec.android.utils.IntentUtils;

/**
 * A fragment to display hike details, max altitude of the hike, min altitude of the hike
 * the hike distance, duration, starting point, difficulty and "aller-retour" (or not) tag,
 * cache state.
 */

public class HikeDataFragment extends DataFragment implements HikeGrid.HikeTilesListener {

    //------------------------------ PROPERTIES  ----------------------------------------

    //---- Injected
    @Inject
    ViewModelFactory viewModelFactory;

    //---- Views
    public HikeGrid hikeGrid;

    //---- Other
    private FragmentHikeDataBinding binding;
    private HikeViewModel model;
    private FirebaseAnalytics firebaseAnalytics;

    //------------------------------ LIFECYCLE  -----------------------------------------

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so that viewModelFactory is already set when
        // onViewCreated builds the ViewModelProvider.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    //---- Calls when the fragment is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment; the three tile handlers use it and expect it to be non-null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    //---- Calls each time it needs to draw the layout of the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept until onDestroyView and is not attached here, because the fragment
        // manager adds the root view itself.
        binding = FragmentHikeDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    //---- Called when the layout has been inflated and is ready to be initialized
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the map to be the first child fragment of the layout; the cast fails for any
        // other type and get(0) throws if there are no children.
        mapFragment = (HikeMapFragment) getChildFragmentManager().getFragments().get(0);

        //---- Init grid with tiles
        dataView = binding.hikeData;
        // The grid is built in code and placed in the hikeData container; registering this
        // fragment routes its tile clicks to the on*TileClick methods below.
        hikeGrid = new HikeGrid(getContext());
        hikeGrid.setTilesListener(this);
        dataView.addView(hikeGrid);

        chartView = binding.hikeChart.getRoot();
        lineChart = binding.hikeChart.chart;
        chart_reset = binding.hikeChart.imageButtonChartReset;
        chart_hide = binding.hikeChart.imageButtonChartHide;
        // The four chart fields are assigned before this inherited call, so it runs with this
        // view's chart, reset and hide buttons set.
        initChartElements();

        changeMapModeButton = binding.imageButtonZoomOutMap;
        // Toggles the shared fullscreen flag against the current fullscreen value; the change
        // returns through the observer registered below, so the layout is only switched in
        // changeMapMode. sharedViewModel is read at click time, after it is set further down.
        binding.imageButtonZoomOutMap.setOnClickListener(view1 -> sharedViewModel.setHikeFullscreen(!fullscreen));

        //---- Detect orientation of the device
        land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        //---- Get ViewModel and observe data
        if (getParentFragment() != null) {
            // Uses the parent fragment as the scope, as HikeDetailsFragment does, so sibling
            // fragments under one parent share one hike. Without a parent nothing is observed and
            // the grid stays empty.
            model = new ViewModelProvider(getParentFragment(), viewModelFactory).get(HikeViewModel.class);
            model.getHike().observe(getViewLifecycleOwner(), this::setHikeData);
        }

        // Scoped to the activity, so the fullscreen and download flags are seen by every fragment
        // of that activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewModel.getHikeFullscreen().observe(getViewLifecycleOwner(), this::changeMapMode);
    }

    //---- Update UI with the data
    public void setHikeData(Hike hike) {
        if (hike != null) {
            // The first track point is the start; a hike with no points leaves startPoint null,
            // and onStartTileClick then only logs.
            startPoint = !hike.getPoints().isEmpty() ? hike.getPoints().get(0) : null;
            hikeGrid.setHike(getContext(), hike);

            // Every point of the hike goes into one green data set labelled with the hike string,
            // and it replaces the chart's data.
            LineDataSet set = ChartHelper.createDataSet(hike.getPoints(),
                    R.color.green_light, getString(R.string.hike));
            ChartHelper.setChartData(getContext(), lineChart, set, null);
        }
    }

    //-- Destroy the view and free the binding
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself survives.
        binding = null;
    }

    //------------------------------ TILE LISTENERS -------------------------------------

    @Override
    public void onAltitudeTileClick() {
        // Tapping the elevation tile asks the inherited dataViewModel to stop showing the grid.
        dataViewModel.setShowGrid(false);
        firebaseAnalytics.logEvent("Walk_Elevation", new Bundle());
    }

    @Override
    public void onStartTileClick() {
        // No navigation intent is built until a hike with at least one point has arrived, but the
        // event is logged either way.
        if (startPoint != null) {
            IntentUtils.createNavigationAppIntent(requireContext(), startPoint);
        }
        firebaseAnalytics.logEvent("Walk_GoTo", new Bundle());
    }

    @Override
    public void onCacheInfoTileClick() {
        // This fragment only raises the download request flag on the shared model; whatever
        // observes getActionDownload elsewhere does the work.
        sharedViewModel.setActionDownload(true);
        firebaseAnalytics.logEvent("Walk_Cache", new Bundle());
    }

}
