/*
 * Sends the user's local favorite hikes to the server's listFavorites task and expects an
 * APISynchronizeResponse. Each SynchronizeParams pairs a hike's local id with its R_id and
 * R_dateVersion. getPostParams adds the user identity fields from the User singleton, and puts the
 * array as JSON in content.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.APISynchronizeResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APISynchronizeFavorites extends VelvetecAPIRequest<APISynchronizeResponse>
{
    public static final String TAG = "APISynchronizeFavorites";

    /**
     * Version snapshot of one hike, taken at construction; Gson uses the field names as JSON keys,
     * giving objects like {"id":3,"R_id":12,"R_dateVersion":100}.
     */
    public static final class SynchronizeParams
    {
        public long id;
        public int R_id;
        public int R_dateVersion;

        public SynchronizeParams(HikeModel hike)
        {
            id = hike.get_id();
            R_id = hike.getR_id();
            R_dateVersion = hike.getR_dateVersion();
        }
    }

    /**
     * Serialized as a JSON array, in the same order the caller supplied.
     */
    private SynchronizeParams[] mSynchronizeParams;

    public APISynchronizeFavorites(Context context, SynchronizeParams[] synchronizeParams, APIRequest.APIRequestListener<APISynchronizeResponse> listener)
    {
        super(context, APISynchronizeResponse.class, listener);

        mSynchronizeParams = synchronizeParams;
    }

    @Override
    protected String getUrlTask()
    {
        return "listFavorites";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        params.put("content", new Gson().toJson(mSynchronizeParams));

        return params;
    }
}
