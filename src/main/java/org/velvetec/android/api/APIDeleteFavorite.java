/*
 * Asks the server's deleteFavorites task to remove hikes from the user's favorites. The
 * constructor stores the hikes. getPostParams adds the user's U_id, U_token, U_dateCreation and
 * android_id from the User singleton, and puts the hikes' R_id values as a JSON array in content.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.APIDeleteFavoriteResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIDeleteFavorite extends VelvetecAPIRequest<APIDeleteFavoriteResponse>
{
    public static final String TAG = "APIDeleteFavorite";

    private HikeModel[] mHikes;

    public APIDeleteFavorite(Context context, HikeModel[] hikes, APIRequest.APIRequestListener<APIDeleteFavoriteResponse> listener)
    {
        super(context, APIDeleteFavoriteResponse.class, listener);

        mHikes = hikes;
    }

    @Override
    protected String getUrlTask()
    {
        return "deleteFavorites";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // Ids keep the array order; hikes with R_id 7 and 9 produce [7,9], and no hikes produce
        // [].
        int[] ids = new int[mHikes.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = mHikes[i].getR_id();

        params.put("content", new Gson().toJson(ids));

        return params;
    }
}
