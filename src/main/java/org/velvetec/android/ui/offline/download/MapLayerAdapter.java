/*
 * Binds map layer items into checkable list rows. Each row shows the layer title and an icon
 * chosen by the layer label, and mirrors the item's checked flag. A tap does not toggle the
 * checkbox itself; it reports the opposite of the current checkbox state to the
 * OnLayerCheckedListener, so the row changes only when updated items are bound again. Row identity
 * comes from a hash of the label, and content equality comes from the layer id plus the checked
 * state.
 */
package org.velvetec.android.ui.offline.download;

import app.databinding.CheckableItemBinding;
import app.di.components.GlideApp;
import app.di.components.GlideRequests;
import app.export.IdHelper;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.R;

public final class MapLayerAdapter extends FastItemAdapter.ItemBinding<MapLayerItem, CheckableItemBinding> {
    /**
     * May be null, in which case taps are ignored.
     */
    private OnLayerCheckedListener listener;

    /**
     * Reads the checkbox at tap time, so a row showing checked reports false and a row showing
     * unchecked reports true.
     */
    private static void onItemClick(MapLayerAdapter adapter, MapLayerItem item, CheckableItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        OnLayerCheckedListener listener = adapter.listener;
        if (listener != null) {
            listener.onLayerChecked(item, !binding.checkBox.isChecked());
        }
    }

    public MapLayerAdapter(OnLayerCheckedListener listener) {
        this.listener = listener;
    }
    @Override
    public CheckableItemBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CheckableItemBinding binding = CheckableItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void bindItem(Context context, CheckableItemBinding binding, MapLayerItem item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        MapLayerAdapter self = this;
        // The click listener is replaced on every bind, so it always captures the item currently
        // in the row.
        binding.getRoot().setOnClickListener((view) -> onItemClick(self, item, binding, view));

        binding.subtitleText.setText(item.getMapLayer().getTitle());
        // titleText is shown only for the layer labelled IGNTOPO; for every other label, including
        // null, it is hidden and takes no space.
        View descriptionView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "descriptionTextView");
        int visibility;
        if (Intrinsics.areEqual(item.getMapLayer().getLabel(), "IGNTOPO")) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        descriptionView.setVisibility(visibility);
        GlideRequests requests = GlideApp.with(context);

        int iconRes;

        // The null check is needed because a switch on a null String throws NullPointerException.
        // A null or unrecognised label falls back to the outdoor icon, the same icon MAPNIK uses.
        if (item.getMapLayer().getLabel() != null) {
            switch(item.getMapLayer().getLabel()) {
                case "IGNTOPO":
                    iconRes = R.drawable.ic_layer_ign;
                    break;
                case "CYCLINGMAP":
                    iconRes = R.drawable.ic_layer_cycling;
                    break;
                case "HIKINGMAP":
                    iconRes = R.drawable.ic_layer_hiking;
                    break;
                case "IGNSAT":
                    iconRes = R.drawable.ic_layer_satellite;
                    break;
                case "MAPNIK":
                    iconRes = R.drawable.ic_layer_outdoor;
                    break;
                default:
                    iconRes = R.drawable.ic_layer_outdoor;
            }
        } else {
            iconRes = R.drawable.ic_layer_outdoor;
        }

        requests.load(iconRes).into(binding.icon);
        // Applied from the item on every bind, so a recycled row never keeps the previous item's
        // checkbox state.
        binding.checkBox.setChecked(item.isChecked());
    }

    @Override
    public void unbindItem(Context context, CheckableItemBinding binding, MapLayerItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public Long getItemId(MapLayerItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        IdHelper.IdGenerator idGenerator = IdHelper.IdGenerator;
        String label = item.getMapLayer().getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
        return idGenerator.hashString(label);
    }

    @Override
    public boolean isContentEqual(MapLayerItem oldItem, MapLayerItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        long oldLayerId = oldItem.getMapLayer().getId();
        if (oldLayerId == newItem.getMapLayer().getId() && oldItem.isChecked() == newItem.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives the tapped item and the requested new checked state.
     */
    public interface OnLayerCheckedListener {
        void onLayerChecked(MapLayerItem item, boolean checked);
    }
}
