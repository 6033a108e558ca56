/*
 * Wraps the fragment_orders_summary layout, whose root is a CoordinatorLayout, and exposes a
 * progress bar, a recycler list and an empty-list text view as typed fields. The inflate overloads
 * build the tree and hand it to bind. bind looks up the three children in order and throws, naming
 * the first one that is absent.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentOrdersSummaryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar indeterminateBarOrderlist;

    /**
     * Refers to the same object as rootView. bind fills it from a cast of the root rather than
     * from a lookup.
     */
    @NonNull
    public final CoordinatorLayout ordersLayout;

    @NonNull
    public final RecyclerView recyclerViewOrderList;

    @NonNull
    public final TextView textViewOrderlistNoOrders;

    private FragmentOrdersSummaryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar indeterminateBarOrderlist,
            @NonNull CoordinatorLayout ordersLayout, @NonNull RecyclerView recyclerViewOrderList,
            @NonNull TextView textViewOrderlistNoOrders) {
        this.rootView = rootView;
        this.indeterminateBarOrderlist = indeterminateBarOrderlist;
        this.ordersLayout = ordersLayout;
        this.recyclerViewOrderList = recyclerViewOrderList;
        this.textViewOrderlistNoOrders = textViewOrderlistNoOrders;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrdersSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrdersSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout root. A given parent
        // only supplies layout params and is attached to below, which requires it to be non-null.
        View root = inflater.inflate(R.layout.fragment_orders_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrdersSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indeterminateBar_orderlist;
            ProgressBar indeterminateBarOrderlist = rootView.findViewById(id);
            if (indeterminateBarOrderlist == null) {
                break missingId;
            }
            // No lookup and no null check here, because the root itself is the orders layout. The
            // cast throws ClassCastException for any other root type, and it does so before the
            // remaining lookups run.
            CoordinatorLayout ordersLayout = (CoordinatorLayout) rootView;
            id = R.id.recyclerView_orderList;
            RecyclerView recyclerViewOrderList = rootView.findViewById(id);
            if (recyclerViewOrderList == null) {
                break missingId;
            }
            id = R.id.textView_orderlist_no_orders;
            TextView textViewOrderlistNoOrders = rootView.findViewById(id);
            if (textViewOrderlistNoOrders == null) {
                break missingId;
            }
            return new FragmentOrdersSummaryBinding((CoordinatorLayout) rootView, indeterminateBarOrderlist,
                    ordersLayout, recyclerViewOrderList, textViewOrderlistNoOrders);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
