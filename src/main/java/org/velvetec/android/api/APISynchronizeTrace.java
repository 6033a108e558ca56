/*
 * Sends the local id, R_id and R_dateVersion of each hike to the server's synchronize task and
 * expects an APISynchronizeResponse. The caller builds the SynchronizeParams array from HikeModel
 * objects. getPostParams adds U_id, U_token, U_dateCreation and android_id from the User
 * singleton, and puts the array as JSON in content.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.APISynchronizeResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APISynchronizeTrace extends VelvetecAPIRequest<APISynchronizeResponse>
{
    public static final String TAG = "APISynchronizeTrace";

    public static final class SynchronizeParams
    {
        public long id;
        public int R_id;
        public int R_dateVersion;

        /**
         * Copies the three values when built, so later changes to the HikeModel are not seen by
         * this request.
         */
        public SynchronizeParams(HikeModel hike)
        {
            id = hike.get_id();
            R_id = hike.getR_id();
            R_dateVersion = hike.getR_dateVersion();
        }
    }

    private SynchronizeParams[] mSynchronizeParams;

    public APISynchronizeTrace(Context context, SynchronizeParams[] synchronizeParams, APIRequest.APIRequestListener<APISynchronizeResponse> listener)
    {
        super(context, APISynchronizeResponse.class, listener);

        mSynchronizeParams = synchronizeParams;
    }

    @Override
    protected String getUrlTask()
    {
        return "synchronize";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // Gson writes one object per entry, so an empty array is sent as [].
        params.put("content", new Gson().toJson(mSynchronizeParams));

        return params;
    }
}
