/*
 * Backs a list widget with Place entries, showing each place's title in a row inflated from the
 * place list layout. Items and count are read straight from the list given to the constructor. The
 * filter hands that same full list back for any query, so filtering only triggers a redraw.
 */
package org.velvetec.android.ui.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Place;

public class PlaceAdapter extends ArrayAdapter<Place> {
    /**
     * One filter instance, created with the adapter and returned on every getFilter call.
     */
    private final PlaceFilter filter = new PlaceFilter();
    private final List<Place> places;

    public PlaceAdapter(Context context, List<Place> places) {
        super(context, R.layout.place_list_item, places);
        this.places = places;
    }

    @Override
    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    // Filter that keeps every place.
    private class PlaceFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            results.values = places;
            results.count = places.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Reuses a recycled row when one is given; otherwise inflates a new one without attaching
        // it, since the list widget adds the returned view itself.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.place_list_item, parent, false);
        }
        TextView title = v.findViewById(R.id.title_textview);
        title.setText(getItem(position).getTitle());
        return v;
    }
}
