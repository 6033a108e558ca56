/*
 * Holds the root LinearLayout of one inflated layout together with its single title TextView.
 * Inflating goes through bind, which can also wrap a tree created elsewhere. bind fails with a
 * NullPointerException when the title id is absent.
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

public final class ItemListSubParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    private ItemListSubParentBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSubParentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the
        // returned root stands alone until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSubParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_sub_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSubParentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listTitle;
            TextView listTitle = rootView.findViewById(id);
            if (listTitle == null) {
                break missingId;
            }

            // Reaching this line means the title lookup succeeded; the cast then also requires the
            // root to be a LinearLayout.
            return new ItemListSubParentBinding((LinearLayout) rootView, listTitle);
        }
        // Example: with no listTitle view, id still holds R.id.listTitle, and getResourceName
        // turns it into the package:id/listTitle form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
