/*
 * Fetches one hike from the server's getRando task, identified either by its server id or by a
 * hike URL. Each constructor fills only one of mUrl and mRId. getPostParams decides which one to
 * send by whether mUrl is empty.
 */
package org.velvetec.android.api;

import android.content.Context;
import android.text.TextUtils;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIGetHike extends VelvetecAPIRequest<HikeModel>
{
    public static final String TAG = "APIGetHike";

    private String mUrl;
    private int mRId;

    public APIGetHike(Context context, HikeModel hike, APIRequest.APIRequestListener<HikeModel> listener)
    {
        super(context, HikeModel.class, listener);

        mRId = hike.getR_id();
    }

    public APIGetHike(Context context, int R_id, APIRequest.APIRequestListener<HikeModel> listener)
    {
        super(context, HikeModel.class, listener);

        mRId = R_id;
    }

    public APIGetHike(Context context, String hikeUrl, APIRequest.APIRequestListener<HikeModel> listener)
    {
        super(context, HikeModel.class, listener);

        mUrl = hikeUrl;
    }

    @Override
    protected String getUrlTask()
    {
        return "getRando";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // A null or empty URL falls back to idRandonnee. The id constructors leave mUrl null, so
        // mRId is sent; a non-empty URL from the third constructor sends urlRando instead.
        if (TextUtils.isEmpty(mUrl))
            params.put("idRandonnee", mRId);
        else
            params.put("urlRando", mUrl);

        return params;
    }
}
