/*
 * Wraps the view tree inflated from the fragment_map layout and exposes fourteen of its child
 * views as typed final fields, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and then hands it to bind. bind resolves each ID in a fixed order and
 * calls the private constructor only after every lookup has succeeded. The root must be a
 * RelativeLayout because bind casts it. The search button is resolved twice: bind only checks that
 * it exists, and the constructor finds it again under the root to fill its field.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import org.velvetec.android.R;

public final class FragmentMapBinding implements ViewBinding {
    /**
     * The root returned by getRoot. Every other field is a descendant found under it by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonActionPlay;

    @NonNull
    public final Button buttonActionShare;

    @NonNull
    public final Button buttonActionStop;

    @NonNull
    public final ImageButton imageButtonAddPerimeter;

    @NonNull
    public final ImageButton imageButtonBaseMaps;

    @NonNull
    public final ImageButton imageButtonTracking;

    @NonNull
    public final ImageButton imageButtonTrackingCompass;

    @NonNull
    public final ImageButton imageButtonTrackingNone;

    @NonNull
    public final ImageView ivScreenRotation;

    @NonNull
    public final LinearLayout layoutScreenRotation;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView textViewAttribution;

    @NonNull
    public final TextView textViewSubs;

    /** The place search button, hidden unless a screen (the planner) shows it. */
    @NonNull
    public final ImageButton imageButtonSearch;

    /**
     * Takes thirteen views already resolved by bind. The search button is not a parameter and is
     * fetched from rootView here instead. bind has already confirmed that its ID is present under
     * this root.
     */
    private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonActionPlay,
            @NonNull Button buttonActionShare, @NonNull Button buttonActionStop,
            @NonNull ImageButton imageButtonAddPerimeter, @NonNull ImageButton imageButtonBaseMaps,
            @NonNull ImageButton imageButtonTracking,
            @NonNull ImageButton imageButtonTrackingCompass,
            @NonNull ImageButton imageButtonTrackingNone, @NonNull ImageView ivScreenRotation,
            @NonNull LinearLayout layoutScreenRotation, @NonNull MapView mapView,
            @NonNull TextView textViewAttribution, @NonNull TextView textViewSubs) {
        this.rootView = rootView;
        this.buttonActionPlay = buttonActionPlay;
        this.buttonActionShare = buttonActionShare;
        this.buttonActionStop = buttonActionStop;
        this.imageButtonAddPerimeter = imageButtonAddPerimeter;
        this.imageButtonBaseMaps = imageButtonBaseMaps;
        this.imageButtonTracking = imageButtonTracking;
        this.imageButtonTrackingCompass = imageButtonTrackingCompass;
        this.imageButtonTrackingNone = imageButtonTrackingNone;
        this.ivScreenRotation = ivScreenRotation;
        this.layoutScreenRotation = layoutScreenRotation;
        this.mapView = mapView;
        this.textViewAttribution = textViewAttribution;
        this.textViewSubs = textViewSubs;
        this.imageButtonSearch = rootView.findViewById(R.id.imageButton_search);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates without a parent. The root therefore gets no layout
     * params from a container and is returned detached.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Passing
        // false keeps it from attaching, so the call returns the layout's own root rather than the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it identifies the view that was
        // missing.
        int id;
        // Any failed lookup leaves this block via break and falls through to the exception. Only a
        // complete set of fourteen views reaches the return.
        missingId: {
            id = R.id.button_actionPlay;
            Button buttonActionPlay = rootView.findViewById(id);
            if (buttonActionPlay == null) {
                break missingId;
            }
            id = R.id.button_actionShare;
            Button buttonActionShare = rootView.findViewById(id);
            if (buttonActionShare == null) {
                break missingId;
            }
            id = R.id.button_actionStop;
            Button buttonActionStop = rootView.findViewById(id);
            if (buttonActionStop == null) {
                break missingId;
            }
            id = R.id.imageButton_addPerimeter;
            ImageButton imageButtonAddPerimeter = rootView.findViewById(id);
            if (imageButtonAddPerimeter == null) {
                break missingId;
            }
            id = R.id.imageButton_base_maps;
            ImageButton imageButtonBaseMaps = rootView.findViewById(id);
            if (imageButtonBaseMaps == null) {
                break missingId;
            }
            id = R.id.imageButton_tracking;
            ImageButton imageButtonTracking = rootView.findViewById(id);
            if (imageButtonTracking == null) {
                break missingId;
            }
            id = R.id.imageButton_tracking_compass;
            ImageButton imageButtonTrackingCompass = rootView.findViewById(id);
            if (imageButtonTrackingCompass == null) {
                break missingId;
            }
            id = R.id.imageButton_tracking_none;
            ImageButton imageButtonTrackingNone = rootView.findViewById(id);
            if (imageButtonTrackingNone == null) {
                break missingId;
            }
            id = R.id.iv_screenRotation;
            ImageView ivScreenRotation = rootView.findViewById(id);
            if (ivScreenRotation == null) {
                break missingId;
            }
            id = R.id.layout_screenRotation;
            LinearLayout layoutScreenRotation = rootView.findViewById(id);
            if (layoutScreenRotation == null) {
                break missingId;
            }
            id = R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.textView_attribution;
            TextView textViewAttribution = rootView.findViewById(id);
            if (textViewAttribution == null) {
                break missingId;
            }
            id = R.id.textView_subs;
            TextView textViewSubs = rootView.findViewById(id);
            if (textViewSubs == null) {
                break missingId;
            }
            // Only presence is checked here. The view is not kept, because the constructor looks
            // it up again.
            id = R.id.imageButton_search;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            // The cast requires the layout root to be a RelativeLayout. A different root type
            // fails here with ClassCastException rather than with the missing-view message.
            return new FragmentMapBinding((RelativeLayout) rootView, buttonActionPlay,
                    buttonActionShare, buttonActionStop, imageButtonAddPerimeter, imageButtonBaseMaps,
                    imageButtonTracking, imageButtonTrackingCompass, imageButtonTrackingNone,
                    ivScreenRotation, layoutScreenRotation, mapView, textViewAttribution,
                    textViewSubs);
        }
        // Turns the failed ID into its full resource name, in package:id/entry form (for example
        // ending in id/mapView), so the message shows which view the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
