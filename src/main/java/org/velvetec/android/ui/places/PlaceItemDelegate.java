/*
 * Builds and binds one Place row inside a binding-based list adapter. It inflates the row binding,
 * writes the place title into its label, and routes taps on the row to an optional listener given
 * at construction. Row ids come from a random id generator, not from the place.
 */
package org.velvetec.android.ui.places;

import adapters.BindingAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ConstraintItemBinding;

import app.export.IdHelper;

import java.util.List;

import org.velvetec.android.data.entities.Place;

public final class PlaceItemDelegate extends BindingAdapter.Delegate<Place, ConstraintItemBinding> {

    private final OnPlaceClickListener listener;

    /**
     * Runs on a row tap; with no listener set, the tap is ignored.
     */
    private static void onItemClick(PlaceItemDelegate placeItemDelegate, Place place, View view) {
        OnPlaceClickListener onPlaceClickListener = placeItemDelegate.listener;
        if (onPlaceClickListener != null) {
            onPlaceClickListener.onPlaceSelected(place);
        }
    }

    @Override
    public ConstraintItemBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        ConstraintItemBinding constraintItemBinding = ConstraintItemBinding.inflate(inflater, parent, false);
        return constraintItemBinding;
    }

    @Override
    public Long getItemId(Place place) {
        return IdHelper.IdGenerator.nextRandomLong();
    }

    @Override
    public void bindItem(Context context, ConstraintItemBinding binding, Place item, List<? extends Object> payloads) {
        binding.labelText.setText(item.getTitle());
        // A new click listener is set on every bind and captures the place just bound, so a
        // recycled row reports its current place and not an earlier one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlaceItemDelegate.onItemClick(PlaceItemDelegate.this, item, view);
            }
        });
    }

    @Override
    public void unbindItem(Context context, ConstraintItemBinding binding, Place item) {
    }

    public interface OnPlaceClickListener {
        void onPlaceSelected(Place place);
    }

    public PlaceItemDelegate(OnPlaceClickListener onPlaceClickListener) {
        this.listener = onPlaceClickListener;
    }
}
