/*
 * Lists HikeManager's favorites as TrekResultAdapter rows, with distances turned off.
 */
package org.velvetec.android.adapters;

import android.content.Context;

import org.velvetec.android.managers.HikeManager;

public class TrekFavoritesAdapter extends TrekResultAdapter {

    public static final String TAG = "TrekFavoritesAdapter";

    public TrekFavoritesAdapter(Context context) {
        super(context, HikeManager.getSingleton(context).getFavorites(), false);
    }
}
