/*
 * Reports views of hike sheets to the server's compteHitsFiches task. Each StatsHitsFichesParams
 * records a hike's R_id, the time it was built and the user's ids. getPostParams sends the array
 * as JSON in content, with no separate user identity parameters.
 */
package org.velvetec.android.api;

import android.content.Context;

import com.google.gson.Gson;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIStatsHitsFiches extends VelvetecAPIRequest<APIStatsHitsFiches.APIStatsResponse>
{
    public static final String TAG = "APIStatsHitsFiches";

    public static class APIStatsResponse
    {
        public int receiveSuccess;
    }

    public static final class StatsHitsFichesParams
    {
        public int R_id;
        public int date;
        public String U_id;
        public String android_id;

        public StatsHitsFichesParams(HikeModel hike, User user)
        {
            R_id = hike.getR_id();
            // Current Unix time in seconds, cast to int; the value is fixed when the object is
            // created, not when the request is sent.
            date = (int)Math.floor(System.currentTimeMillis() / 1000L);
            // Concatenating with an empty string turns U_id into a String field.
            U_id = "" + user.U_id;
            android_id = user.android_id;
        }
    }

    private StatsHitsFichesParams[] mStatsParams;

    public APIStatsHitsFiches(Context context, StatsHitsFichesParams[] statsParams, APIRequest.APIRequestListener<APIStatsResponse> listener)
    {
        super(context, APIStatsResponse.class, listener);

        mStatsParams = statsParams;
    }

    @Override
    protected String getUrlTask()
    {
        return "compteHitsFiches";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("content", new Gson().toJson(mStatsParams));

        return params;
    }
}
