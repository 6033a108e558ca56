/*
 * Lists HikeManager's traces without distances and, on creation, logs each one's creation date at
 * debug level.
 */
package org.velvetec.android.adapters;

import android.content.Context;
import android.util.Log;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.managers.HikeManager;

public class TrekTracesAdapter extends TrekResultAdapter {

    public static final String TAG = "TrekTracesAdapter";

    public TrekTracesAdapter(Context context) {
        super(context, HikeManager.getSingleton(context).getTraces(), false);

        for (HikeModel hikeModel: HikeManager.getSingleton(context).getTraces()) {
            Log.d(TAG, "hikeModel creation date " + hikeModel.getR_dateCreation());
        }
    }
}
