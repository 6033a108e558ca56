/*
 * Shows map layers in a RecyclerView and reports row taps through CacheInfoClickListener. Each row
 * shows the layer title. Layers with an empty order type or a non-empty style URL are reported as
 * downloadable; such a row is disabled and marked when its title matches an entry in cachedLabels.
 * All other layers show a loupe icon and are reported as not downloadable. The adapter keeps the
 * lists it is given.
 */
package org.velvetec.android.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.databinding.ItemListInfoCacheBinding;

public class CacheInfoAdapter extends RecyclerView.Adapter<CacheInfoAdapter.MapLayerViewHolder> {

    private final List<MapLayer> mapLayers;
    private final List<String> cachedLabels;
    private final CacheInfoClickListener listener;
    protected Context context;

    public CacheInfoAdapter(Context context, List<MapLayer> mapLayers, List<String> cachedLabels, CacheInfoClickListener listener) {
        this.context = context;
        this.mapLayers = mapLayers;
        this.cachedLabels = cachedLabels;
        this.listener = listener;
    }

    @Override
    public MapLayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemListInfoCacheBinding binding = ItemListInfoCacheBinding.inflate(layoutInflater, parent, false);
        return new MapLayerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MapLayerViewHolder holder, final int position) {
        final MapLayer mapLayer = mapLayers.get(position);
        holder.textView.setText(mapLayer.getTitle());
        // For example, an empty order type goes to this branch whatever the style URL is. A
        // non-empty order type goes here only when the style URL is non-empty; otherwise the row
        // falls to the loupe branch.
        if (mapLayer.getOrderType().isEmpty() || !mapLayer.getStyleUrl().isEmpty()) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(mapLayer, true));
            // The enabled state, icon and visibility are reset on every bind, because a recycled
            // holder keeps the state of the row it showed before.
            holder.itemView.setEnabled(true);
            holder.imageView.setImageDrawable(holder.defaultIcon);
            holder.imageView.setVisibility(View.INVISIBLE);
            // Already cached layers are disabled and marked
            for(String cachedLabel : cachedLabels) {
                boolean same = mapLayer.getTitle().equals(cachedLabel);
                holder.itemView.setEnabled(!same);
                holder.imageView.setVisibility(same ? View.VISIBLE : View.INVISIBLE);
                if(same)
                    return;
            }
        } else {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(mapLayer, false));
            // Re-enabled here because a recycled view may have been disabled by an earlier cached
            // row.
            holder.itemView.setEnabled(true);
            holder.imageView.setImageResource(R.drawable.ic_baseline_loupe);
            holder.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mapLayers.size();
    }

    public static class MapLayerViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView imageView;
        private final ItemListInfoCacheBinding binding;
        private final Drawable defaultIcon;

        public MapLayerViewHolder(View itemView) {
            super(itemView);
            binding = ItemListInfoCacheBinding.bind(itemView);
            textView = binding.textViewCacheInfoItem;
            imageView = binding.imageViewCacheInfoItem;
            // Captures the icon from the layout when the holder is created, so downloadable rows
            // can put it back after a recycled view was given the loupe.
            defaultIcon = imageView.getDrawable();
        }

        public void bind(MapLayer layer, CacheInfoClickListener listener) {

        }
    }
}
