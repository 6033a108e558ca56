/*
 * Requests deletion of hikes through the server's deleteRando task. getPostParams combines the
 * base parameters, the user identity fields read from the User singleton and a content value that
 * lists the R_id of every stored hike as JSON.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.APIDeleteHikeResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIDeleteHike extends VelvetecAPIRequest<APIDeleteHikeResponse>
{
    public static final String TAG = "APIDeleteHike";

    /**
     * Hikes to delete, kept from the constructor and read each time getPostParams builds the
     * parameters.
     */
    private HikeModel[] mHikes;

    public APIDeleteHike(Context context, HikeModel[] hikes, APIRequest.APIRequestListener<APIDeleteHikeResponse> listener)
    {
        super(context, APIDeleteHikeResponse.class, listener);

        mHikes = hikes;
    }

    @Override
    protected String getUrlTask()
    {
        return "deleteRando";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // Only the server-side R_id is sent, not the local id; a single hike with R_id 5 gives
        // content [5].
        int[] ids = new int[mHikes.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = mHikes[i].getR_id();

        params.put("content", new Gson().toJson(ids));

        return params;
    }
}
