/*
 * Shows Realm query results of HikeModel as HikeRowView rows; RealmBaseAdapter supplies count and
 * items, and subclasses pass in the query results to show.
 */
package org.velvetec.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.views.HikeRowView;

public class TrekResultAdapter extends RealmBaseAdapter<HikeModel> {

    public static final String TAG = "TrekResultAdapter";

    private boolean mShowDistances;

    private Context mContext;

    public TrekResultAdapter(Context context, RealmResults<HikeModel> realmResults, boolean showDistances) {
        super(realmResults);
        mContext = context;
        mShowDistances = showDistances;
    }


    @Override
    public long getItemId(int position) {
        // Ids come from the model's R_id rather than the position.
        return getItem(position).getR_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HikeRowView rowView;
        // A recycled row is reused and refilled, and a new one is made only when none is given.
        if (convertView != null)
            rowView = (HikeRowView) convertView;
        else
            rowView = new HikeRowView(mContext);

        rowView.setHike(getItem(position), mShowDistances, position == 0);

        return rowView;
    }
}
