/*
 * Wraps one list-row layout as typed references to its duration text, price button and title text.
 * Both inflate overloads end in bind. bind finds the three children in a fixed order before it
 * builds the immutable holder. A root lacking any of them makes bind throw a NullPointerException
 * naming the first one missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ItemListSubChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final Button price;

    @NonNull
    public final TextView title;

    private ItemListSubChildBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
            @NonNull Button price, @NonNull TextView title) {
        this.rootView = rootView;
        this.duration = duration;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSubChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSubChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take parent's layout params without being
        // added yet. The explicit addView below then attaches it, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_list_sub_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSubChildBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after any break the exception reports the
        // view that was actually absent.
        int id;
        missingId: {
            id = R.id.duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.price;
            Button price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ItemListSubChildBinding((LinearLayout) rootView, duration, price, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
