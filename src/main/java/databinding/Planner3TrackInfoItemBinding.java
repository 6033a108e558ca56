/*
 * Ties the track-info item layout to its label and value text views. inflate builds the tree and
 * passes it to bind. bind finds both children by id and throws if either is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;

/**
 * Binding for R.layout.planner3_track_info_item, one figure (value over its label) of the route
 * planner's track info (Planner3TrackInfoItemView).
 */
public final class Planner3TrackInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private Planner3TrackInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Planner3TrackInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand only on request, so bind always receives the
        // item's own root.
        View root = inflater.inflate(R.layout.planner3_track_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Planner3TrackInfoItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the shared error path at the end names whichever
        // view was missing first: label if absent, otherwise value.
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new Planner3TrackInfoItemBinding((LinearLayout) rootView, label, value);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
