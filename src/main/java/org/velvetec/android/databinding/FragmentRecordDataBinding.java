/*
 * Binds the fragment_record_data layout under a LinearLayout root. It exposes an optional
 * chronometer, a zoom-out button, a chart sub-layout wrapped in its own ViewChartBinding, and a
 * scrolling data panel. bind accepts a missing chronometer but requires the other three, and it
 * builds the nested chart binding as soon as the chart view is found.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentRecordDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * May be null. bind never checks it, so layouts without a chronometer still bind, and callers
     * must test this field for null before using it.
     */
    @Nullable
    public final Chronometer chronometer;

    @NonNull
    public final ImageButton imageButtonRecordZoomOutMap;

    /**
     * A nested binding over the chart sub-layout rather than a View. The chart's own views are
     * reached through its fields.
     */
    @NonNull
    public final ViewChartBinding recordChart;

    @NonNull
    public final ScrollView recordData;

    private FragmentRecordDataBinding(@NonNull LinearLayout rootView,
            @Nullable Chronometer chronometer, @NonNull ImageButton imageButtonRecordZoomOutMap,
            @NonNull ViewChartBinding recordChart, @NonNull ScrollView recordData) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.imageButtonRecordZoomOutMap = imageButtonRecordZoomOutMap;
        this.recordChart = recordChart;
        this.recordData = recordData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_record_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The chronometer is optional in this layout
            Chronometer chronometer = rootView.findViewById(R.id.chronometer);
            // The chronometer lookup does not set id, so this is the first assignment. A failure
            // can therefore only ever report one of the three required views.
            id = R.id.imageButton_recordZoomOutMap;
            ImageButton imageButtonRecordZoomOutMap = rootView.findViewById(id);
            if (imageButtonRecordZoomOutMap == null) {
                break missingId;
            }
            id = R.id.recordChart;
            View recordChart = rootView.findViewById(id);
            if (recordChart == null) {
                break missingId;
            }
            // The nested binding is built before recordData is checked. Its lookups over the chart
            // subtree run even when the outer bind then fails on recordData.
            ViewChartBinding recordChartBinding = ViewChartBinding.bind(recordChart);
            id = R.id.recordData;
            ScrollView recordData = rootView.findViewById(id);
            if (recordData == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentRecordDataBinding((LinearLayout) rootView, chronometer,
                    imageButtonRecordZoomOutMap, recordChartBinding, recordData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
