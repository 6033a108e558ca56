/*
 * Adapts a list of Place items for an autocomplete drop-down, with each row showing the place's
 * title. getCount and getItem read placeList directly, and NoFilter passes that whole list through
 * unchanged, so the drop-down shows exactly what was loaded. Filtering therefore only triggers a
 * redraw.
 */
package org.velvetec.android.ui.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Place;

@SuppressWarnings("unused")
public class AutoCompletePlaceAdapter extends ArrayAdapter<Place> {
    /**
     * Same list object that was handed to the constructor and to the superclass; clearAdapter
     * clears it in place, so the caller's list is emptied too.
     */
    private final List<Place> placeList;
    private final Filter placeFilter = new NoFilter();

    public AutoCompletePlaceAdapter(Context context, List<Place> placeList) {
        super(context, R.layout.item_place, placeList);
        this.placeList = placeList;
    }

    /**
     * Replaces the contents with places. An empty list leaves the adapter empty; a null list
     * throws in the for-each after the old items have already been cleared.
     */
    public void setData(List<Place> places) {
        clearAdapter();
        for (Place place : places) {
            add(place);
        }
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        placeList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return placeList.size();
    }

    @Override
    public Place getItem(int position) {
        return placeList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates item_place only otherwise; the
        // layout must contain a TextView with id place_item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false);
        }
        TextView textView = ((TextView) convertView.findViewById(R.id.place_item));
        Place place = getItem(position);
        textView.setText(place.getTitle());
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return placeFilter;
    }

    // Filter that keeps every loaded place, the search being done remotely
    private class NoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            filterResults.values = placeList;
            filterResults.count = placeList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            notifyDataSetChanged();

        }
    }
}
