/*
 * Binds the fragment_products layout, a ScrollView holding a linear container and two product text
 * views. bind resolves the container and both texts by ID and requires the root to be a ScrollView
 * before building the binding. Any missing child ends in a NullPointerException that names it.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentProductsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Found by ID under the ScrollView root. The two text views are also looked up from the root,
     * not from this container, so they only need to be somewhere under the root.
     */
    @NonNull
    public final LinearLayout productsLayout;

    @NonNull
    public final TextView textViewClubProduct;

    @NonNull
    public final TextView textViewIgnProduct;

    private FragmentProductsBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout productsLayout, @NonNull TextView textViewClubProduct,
            @NonNull TextView textViewIgnProduct) {
        this.rootView = rootView;
        this.productsLayout = productsLayout;
        this.textViewClubProduct = textViewClubProduct;
        this.textViewIgnProduct = textViewIgnProduct;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then attached by hand, so bind always sees the ScrollView root
        // even when a parent is supplied.
        View root = inflater.inflate(R.layout.fragment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.products_layout;
            LinearLayout productsLayout = rootView.findViewById(id);
            if (productsLayout == null) {
                break missingId;
            }
            id = R.id.textView_clubProduct;
            TextView textViewClubProduct = rootView.findViewById(id);
            if (textViewClubProduct == null) {
                break missingId;
            }
            id = R.id.textView_ignProduct;
            TextView textViewIgnProduct = rootView.findViewById(id);
            if (textViewIgnProduct == null) {
                break missingId;
            }
            // The cast makes a non-ScrollView root fail with ClassCastException, after all three
            // lookups have passed.
            return new FragmentProductsBinding((ScrollView) rootView, productsLayout,
                    textViewClubProduct, textViewIgnProduct);
        }
        // Reports the resource name of the last ID tried, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
