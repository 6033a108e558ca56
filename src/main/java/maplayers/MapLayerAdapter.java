/*
 * Binds MapLayerItem values, each pairing a MapLayer with a mutable selected flag, to image cards
 * for FastItemAdapter. bindItem sets the preview image, the premium badge, the check icon and the
 * title style from the item, and installs a click listener that unbindItem removes again. Taps go
 * to the OnLayerClickListener given at construction. Items are identified by layer id and treated
 * as unchanged when label and selected flag match.
 */
package maplayers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.components.GlideApp;
import app.di.components.GlideRequests;

import app.export.AppPreferences;

import app.databinding.ImageCardBinding;

import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.MapLayer;

public class MapLayerAdapter extends FastItemAdapter.ItemBinding<MapLayerAdapter.MapLayerItem, ImageCardBinding> {
    /**
     * May be null; clicks are then ignored.
     */
    private OnLayerClickListener listener;

    public static final class MapLayerItem implements FastItemAdapter.ItemModel {
        public static final Companion companion = new Companion(null);
        private final MapLayer mapLayer;
        private boolean selected;

        public static final class Companion {
            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Builds one item per layer in order, marking a layer selected when it equals
             * selectedLayer; three layers with only the second equal give flags false, true,
             * false. Several equal layers would all be marked.
             */
            public final List<MapLayerItem> createItems(List<? extends MapLayer> mapLayers, MapLayer selectedLayer) {
                Intrinsics.checkNotNullParameter(mapLayers, "mapLayers");
                ArrayList items = new ArrayList();
                for (MapLayer layer : mapLayers) {
                    items.add(new MapLayerItem(layer, Intrinsics.areEqual(layer, selectedLayer)));
                }
                return CollectionsKt.toList(items);
            }

            private Companion() {
            }
        }

        public MapLayerItem(MapLayer mapLayer, boolean selected) {
            // mapLayer is required; a null one throws before any field is set.
            Intrinsics.checkNotNullParameter(mapLayer, "mapLayer");
            this.mapLayer = mapLayer;
            this.selected = selected;
        }

        /**
         * Equality and hashCode include the mutable selected flag, so calling setSelected changes
         * both.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MapLayerItem)) {
                return false;
            }
            MapLayerItem mapLayerItem = (MapLayerItem) other;
            return Intrinsics.areEqual(this.mapLayer, mapLayerItem.mapLayer) && this.selected == mapLayerItem.selected;
        }

        public final MapLayer getMapLayer() {
            return this.mapLayer;
        }

        public int hashCode() {
            return (this.mapLayer.hashCode() * 31) + Boolean.hashCode(this.selected);
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String toString() {
            return "MapLayerItem(mapLayer=" + this.mapLayer + ", selected=" + this.selected + ")";
        }
    }

    public interface OnLayerClickListener {
        void onLayerClick(MapLayerItem mapLayerItem);
    }

    public MapLayerAdapter(OnLayerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the item captured at bind time, not a fresh lookup from the list.
     */
    private static final void onItemClicked(MapLayerAdapter this$0, MapLayerItem item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        OnLayerClickListener onLayerClickListener = this$0.listener;
        if (onLayerClickListener != null) {
            onLayerClickListener.onLayerClick(item);
        }
    }

    @Override
    public boolean isContentEqual(MapLayerItem oldItem, MapLayerItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getMapLayer().getLabel(), newItem.getMapLayer().getLabel()) && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public void bindItem(Context context, ImageCardBinding binding, final MapLayerItem item, List payloads) {
        int drawableRes;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        GlideRequests fetch = GlideApp.with(context);
        String label = item.getMapLayer().getLabel();
        // Chooses the preview drawable by label: the hash picks a case and equals confirms it, so
        // a label sharing a hash without matching falls to the default, and a null label hashes to
        // 0 and takes the default too.
        switch (label != null ? label.hashCode() : 0) {
            case -2137063722:
                drawableRes = !label.equals("IGNSAT") ? R.drawable.layer_preview_default : R.drawable.layer_preview_ignsat;
                break;
            case -2028033228:
                drawableRes = !label.equals("MAPNIK") ? R.drawable.layer_preview_default : R.drawable.layer_preview_mapnik;
                break;
            case -1824422742:
                drawableRes = label.equals("IGNTOPO") ? R.drawable.layer_preview_igntopo : R.drawable.layer_preview_default;
                break;
            case -532027815:
                drawableRes = !label.equals("CYCLINGMAP") ? R.drawable.layer_preview_default : R.drawable.layer_preview_cyclingmap;
                break;
            case 1390853668:
                // "HIKINGMAP" uses the default preview image.
                drawableRes = R.drawable.layer_preview_default;
                break;
            default:
                drawableRes = R.drawable.layer_preview_default;
                break;
        }
        // Glide loads the chosen drawable resource into the photo view.
        fetch.load(drawableRes).into(binding.photo);
        View premiumImageView = binding.premiumImageView;
        Intrinsics.checkNotNullExpressionValue(premiumImageView, "premiumImageView");
        // The premium badge shows only for paid layers when AppPreferences.isClub is false for
        // this context.
        boolean showPremium = item.getMapLayer().isPaid() && !AppPreferences.isClub(context);
        // A hidden badge is GONE, so it takes no space.
        premiumImageView.setVisibility(showPremium ? View.VISIBLE : View.GONE);
        View previewSelectedImageView = binding.previewSelectedImageView;
        Intrinsics.checkNotNullExpressionValue(previewSelectedImageView, "previewSelectedImageView");
        boolean isSelected = item.isSelected();
        // Selection drives four things together: overlay visibility, check icon, title color and
        // title weight.
        previewSelectedImageView.setVisibility(!isSelected ? View.GONE : View.VISIBLE);
        binding.imageOne.setImageResource(item.isSelected() ? R.drawable.ic_layer_checked : R.drawable.ic_layer_unchecked);
        binding.textView.setText(item.getMapLayer().getTitle());
        binding.textView.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.map_layer_title_selected : R.color.line_button_primary));
        // Only the selected item is bold.
        binding.textView.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        // A new listener is set on every bind, capturing this item; unbindItem clears it when the
        // view is released.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MapLayerAdapter.onItemClicked(MapLayerAdapter.this, item, view);
            }
        });
    }

    @Override
    public ImageCardBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to parent here; the recycler attaches the card itself.
        ImageCardBinding imageCardBindingInflate = ImageCardBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(imageCardBindingInflate, "inflate(...)");
        return imageCardBindingInflate;
    }

    @Override
    public Long getItemId(MapLayerItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Layer id serves as the stable item id, so two items for the same layer id share it.
        return Long.valueOf(item.getMapLayer().getId());
    }

    @Override
    public void unbindItem(Context context, ImageCardBinding binding, MapLayerItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing the listener keeps a recycled card from reporting the item it showed before.
        binding.getRoot().setOnClickListener((View.OnClickListener) null);
    }
}
