/*
 * Gives typed access to one layout's LinearLayout root and its TextView with id place_item.
 * Callers either inflate, which delegates to bind, or call bind on an existing tree; each call
 * returns a new holder rather than a cached one.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class ItemPlaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView placeItem;

    private ItemPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView placeItem) {
        this.rootView = rootView;
        this.placeItem = placeItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView runs afterwards; parent is passed regardless
        // so layout params can be created for the root.
        View root = inflater.inflate(R.layout.item_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.place_item;
            // findViewById searches rootView and all its descendants, so the text may sit at any
            // depth inside the entry.
            TextView placeItem = rootView.findViewById(id);
            if (placeItem == null) {
                break missingId;
            }

            return new ItemPlaceBinding((LinearLayout) rootView, placeItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
