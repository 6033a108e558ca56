/*
 * Sends the hikes the user marks as favorites to the server's addFavorites task. The constructor
 * keeps the hike array. getPostParams adds the signed-in user's identity fields from the User
 * singleton, plus a JSON array of the hikes' R_id values as content.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.APIAddFavoriteResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIAddFavorite extends VelvetecAPIRequest<APIAddFavoriteResponse>
{
    public static final String TAG = "APIAddFavorite";

    private HikeModel[] mHikes;

    public APIAddFavorite(Context context, HikeModel[] hikes, APIRequest.APIRequestListener<APIAddFavoriteResponse> listener)
    {
        super(context, APIAddFavoriteResponse.class, listener);

        mHikes = hikes;
    }

    @Override
    protected String getUrlTask()
    {
        return "addFavorites";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // One id per hike, in the same order; two hikes with R_id 12 and 34 give content [12,34],
        // and an empty array gives [].
        int[] ids = new int[mHikes.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = mHikes[i].getR_id();

        params.put("content", new Gson().toJson(ids));

        return params;
    }
}
