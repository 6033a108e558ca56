/*
 * Feeds a fixed HikeModel array to an AdapterView, one HikeRowView per item, with item ids taken
 * from each model's R_id.
 */
package org.velvetec.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.views.HikeRowView;

public class TrekArrayAdapter extends BaseAdapter {

    public static final String TAG = "TrekAdapter";

    private HikeModel[] mHikeModels;
    private boolean mShowDistances;

    private Context mContext;

    public TrekArrayAdapter(Context context, HikeModel[] hikeModels, boolean showDistances) {
        mContext = context;
        mHikeModels = hikeModels;
        mShowDistances = showDistances;
    }


    @Override
    public int getCount() {
        return mHikeModels.length;
    }

    @Override
    public HikeModel getItem(int position) {
        return mHikeModels[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model rather than the position.
        return getItem(position).getR_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HikeRowView rowView;
        // The cast holds as long as every recycled row was made by this adapter.
        if (convertView != null)
            rowView = (HikeRowView) convertView;
        else
            rowView = new HikeRowView(mContext);

        // The last argument is true only for the row at position 0.
        rowView.setHike(getItem(position), mShowDistances, position == 0);

        return rowView;
    }
}
