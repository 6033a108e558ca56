/*
 * Base fragment that switches between a data grid view and a chart view below a map, driven by
 * three flags: showGrid, fullscreen and landscape orientation. showGrid comes from a DataViewModel
 * scoped to the parent fragment, so sibling fragments share it, and each change runs through
 * displayGrid into updateDataVisibility. The view fields are plain public fields, so something
 * else must assign dataView, chartView, lineChart and the buttons before the visibility, button
 * and chart methods run.
 */
package org.velvetec.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.velvetec.android.R;
import app.util.DimensionUtils;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.map.BaseMapFragment;

public class DataFragment extends Fragment {

    @Inject ViewModelFactory viewModelFactory;
    public DataViewModel dataViewModel;
    public SharedViewModel sharedViewModel;
    public BaseMapFragment mapFragment;
    public boolean fullscreen = true;

    public ScrollView dataView;
    public boolean showGrid = true;

    public ScrollView chartView;
    public LineChart lineChart;
    public ImageButton changeMapModeButton;
    public ImageButton chart_reset;
    public ImageButton chart_hide;
    public HikePoint startPoint = null;
    public boolean land;

    /**
     * Injection happens before super.onAttach so viewModelFactory is ready before any later
     * lifecycle step reads it.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Without a parent fragment dataViewModel stays null and no showGrid observer is
        // registered.
        if (getParentFragment() != null) {
            dataViewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(DataViewModel.class);
            dataViewModel.getShowGrid().observe(getViewLifecycleOwner(), this::displayGrid);
        }

        // The activity-scoped provider uses the default factory, so every fragment of the same
        // activity gets the same SharedViewModel.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    /**
     * The non-short-circuit '|' evaluates every flag. The grid shows only when showGrid is true
     * and neither fullscreen nor landscape holds, and the chart only when showGrid is false under
     * the same two conditions, so at most one of them is ever visible.
     */
    public void updateDataVisibility() {
        dataView.setVisibility(!showGrid | fullscreen | land ? ScrollView.GONE : ScrollView.VISIBLE);
        if (chartView != null)
            chartView.setVisibility(showGrid | fullscreen | land ? ScrollView.GONE : ScrollView.VISIBLE);
    }

    public void displayGrid(Boolean value) {
        if (value == null) return;
        showGrid = value;
        updateDataVisibility();
    }

    /**
     * Entering fullscreen hides both views, flips the button icon and lifts the button to 15 × 7
     * dp = 105 dp from the bottom; leaving it drops the button back to 7 dp.
     */
    public void changeMapMode(Boolean value) {
        if (value == null) return;
        fullscreen = value;
        updateDataVisibility();
        setMapModeButtonImage(value);
        changeMapModeDisplay(value ? 15 : 1);
    }

    public void setMapModeButtonImage(Boolean value) {
        if (changeMapModeButton != null) {
            changeMapModeButton.setImageResource(value ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
        }
    }

    /**
     * The cast assumes the button sits inside a FrameLayout; changeMapModeButton must be non-null
     * here, unlike in setMapModeButtonImage.
     */
    public void changeMapModeDisplay(int position_ratio) {
        int dp = DimensionUtils.dpToPx(requireContext(), 7);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) changeMapModeButton.getLayoutParams();
        layoutParams.bottomMargin = dp * position_ratio;
        changeMapModeButton.setLayoutParams(layoutParams);
    }

    /**
     * lineChart and chart_reset must already be assigned. chart_hide is optional.
     */
    public void initChartElements() {
        setMapModeButtonImage(fullscreen);

        lineChart.getDescription().setEnabled(false);
        // Resets zoom and pan and clears any highlighted entry.
        chart_reset.setOnClickListener(view -> {
            if (lineChart != null) {
                lineChart.fitScreen();
                lineChart.highlightValue(null);
            }
        });

        // Setting showGrid true goes through the observer into displayGrid, which hides the chart
        // and shows the grid.
        if (chart_hide != null)
            chart_hide.setOnClickListener(view -> dataViewModel.setShowGrid(true));
    }
}
