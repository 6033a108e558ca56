/*
 * Lists MapLayer titles in the platform select_dialog_item row layout. Row views are recycled, and
 * each carries a ViewHolder in its tag.
 */
package org.velvetec.android.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.velvetec.android.data.entities.MapLayer;

public class MapLayerAdapter extends ArrayAdapter<MapLayer> {
    private final int layoutId;

    private static class ViewHolder {
        private TextView label;
    }

    public MapLayerAdapter(Context context, List<MapLayer> layers) {
        super(context, android.R.layout.select_dialog_item, layers);
        layoutId = android.R.layout.select_dialog_item;
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (reusableView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            reusableView = inflater.inflate(layoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = reusableView.findViewById(android.R.id.text1);
            reusableView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) reusableView.getTag();
        }

        MapLayer layer = getItem(position);
        // A null item leaves the row as it was, so a recycled row keeps the previous layer's
        // title. setTextSize(float) uses scaled pixels.
        if (layer != null) {
            viewHolder.label.setTextSize(18.0f);
            viewHolder.label.setText(layer.getTitle());
        }
        return reusableView;
    }

}
