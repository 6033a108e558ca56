/*
 * Binds the fragment_position layout: a zoom-out image button, a scrolling data panel, a floating
 * action button and an auto-complete location field. Unlike most bindings here, the root is held
 * as a plain View and never cast. Any root type therefore works, as long as the four IDs are found
 * under it. inflate builds the tree, and bind resolves the children in declaration order, throwing
 * with the resource name of the first one missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import org.velvetec.android.R;

public final class FragmentPositionBinding implements ViewBinding {
    /**
     * Kept as View, so getRoot returns the untyped root, and callers must cast it to use container
     * methods.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton imageButtonPositionZoomOutMap;

    @NonNull
    public final ScrollView positionData;

    /**
     * This is the FloatingActionButton from the com.getbase floatingactionbutton library, not the
     * Material components class.
     */
    @NonNull
    public final FloatingActionButton positionFragmentFabPlace;

    @NonNull
    public final AppCompatAutoCompleteTextView positionFragmentTextViewLocation;

    private FragmentPositionBinding(@NonNull View rootView,
            @NonNull ImageButton imageButtonPositionZoomOutMap, @NonNull ScrollView positionData,
            @NonNull FloatingActionButton positionFragmentFabPlace,
            @NonNull AppCompatAutoCompleteTextView positionFragmentTextViewLocation) {
        this.rootView = rootView;
        this.imageButtonPositionZoomOutMap = imageButtonPositionZoomOutMap;
        this.positionData = positionData;
        this.positionFragmentFabPlace = positionFragmentFabPlace;
        this.positionFragmentTextViewLocation = positionFragmentTextViewLocation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching is done
        // separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPositionBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing ID behind for the
        // message below.
        missingId: {
            id = R.id.imageButton_positionZoomOutMap;
            ImageButton imageButtonPositionZoomOutMap = rootView.findViewById(id);
            if (imageButtonPositionZoomOutMap == null) {
                break missingId;
            }
            id = R.id.positionData;
            ScrollView positionData = rootView.findViewById(id);
            if (positionData == null) {
                break missingId;
            }
            id = R.id.positionFragment_fabPlace;
            FloatingActionButton positionFragmentFabPlace = rootView.findViewById(id);
            if (positionFragmentFabPlace == null) {
                break missingId;
            }
            id = R.id.positionFragment_textViewLocation;
            AppCompatAutoCompleteTextView positionFragmentTextViewLocation = rootView.findViewById(id);
            if (positionFragmentTextViewLocation == null) {
                break missingId;
            }
            // rootView is passed uncast, since the constructor accepts any View as root.
            return new FragmentPositionBinding(rootView, imageButtonPositionZoomOutMap, positionData,
                    positionFragmentFabPlace, positionFragmentTextViewLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
