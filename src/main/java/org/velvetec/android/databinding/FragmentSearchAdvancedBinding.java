/*
 * Binds the fragment_search_advanced layout: a ScrollView root containing a QR code card with its
 * image and container, a Material search button and a Material text input field. Both inflate
 * overloads produce the tree and delegate to bind. bind looks up the five children in a fixed
 * order and builds the binding only when all are present. A missing child stops the sequence at
 * that point and raises a NullPointerException naming its resource.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.velvetec.android.R;

public final class FragmentSearchAdvancedBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The card, image and container for the QR code are each looked up from the root
     * independently, so their nesting inside the layout does not matter to bind.
     */
    @NonNull
    public final CardView cardViewQrCode;

    @NonNull
    public final ImageView imageViewQrCode;

    @NonNull
    public final LinearLayoutCompat layoutQrCode;

    @NonNull
    public final MaterialButton searchFragmentBtnSearch;

    /**
     * The editable field itself, not a surrounding input layout, so typed text is read directly
     * from this field.
     */
    @NonNull
    public final TextInputEditText searchFragmentTextViewText;

    private FragmentSearchAdvancedBinding(@NonNull ScrollView rootView,
            @NonNull CardView cardViewQrCode, @NonNull ImageView imageViewQrCode,
            @NonNull LinearLayoutCompat layoutQrCode,
            @NonNull MaterialButton searchFragmentBtnSearch,
            @NonNull TextInputEditText searchFragmentTextViewText) {
        this.rootView = rootView;
        this.cardViewQrCode = cardViewQrCode;
        this.imageViewQrCode = imageViewQrCode;
        this.layoutQrCode = layoutQrCode;
        this.searchFragmentBtnSearch = searchFragmentBtnSearch;
        this.searchFragmentTextViewText = searchFragmentTextViewText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAdvancedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation. Attaching happens below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_advanced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAdvancedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order card, image, container, button, text field. If two views are
        // missing, the message reports the earlier one, for example the card before the button.
        missingId: {
            id = R.id.cardView_qrCode;
            CardView cardViewQrCode = rootView.findViewById(id);
            if (cardViewQrCode == null) {
                break missingId;
            }
            id = R.id.imageView_qrCode;
            ImageView imageViewQrCode = rootView.findViewById(id);
            if (imageViewQrCode == null) {
                break missingId;
            }
            id = R.id.layout_qrCode;
            LinearLayoutCompat layoutQrCode = rootView.findViewById(id);
            if (layoutQrCode == null) {
                break missingId;
            }
            id = R.id.searchFragment_BtnSearch;
            MaterialButton searchFragmentBtnSearch = rootView.findViewById(id);
            if (searchFragmentBtnSearch == null) {
                break missingId;
            }
            id = R.id.searchFragment_textViewText;
            TextInputEditText searchFragmentTextViewText = rootView.findViewById(id);
            if (searchFragmentTextViewText == null) {
                break missingId;
            }
            // The ScrollView cast runs only after all five lookups succeed, and it throws
            // ClassCastException for any other root type.
            return new FragmentSearchAdvancedBinding((ScrollView) rootView, cardViewQrCode,
                    imageViewQrCode, layoutQrCode, searchFragmentBtnSearch, searchFragmentTextViewText);
        }
        // id holds the ID that returned null, so the message names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
