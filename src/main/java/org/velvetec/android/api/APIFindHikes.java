/*
 * Searches hikes through the server's getRandosSimple task and expects an array of HikeModel back.
 * Callers fill an APIFindHikesParams either with filter codes, a place and coordinates, or with a
 * urlEG. getPostParams sends the user's U_id and android_id, then either the urlEG alone or the
 * filters, never both.
 */
package org.velvetec.android.api;

import android.content.Context;
import android.text.TextUtils;

import fr.obderia.nxcore.api.APIRequest;

import java.io.Serializable;
import java.util.HashMap;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class APIFindHikes extends VelvetecAPIRequest<HikeModel[]>
{
    public static final String TAG = "APIFindTrek";

    /**
     * Serializable search criteria; each int filter takes a value from the matching constant group
     * below, where 0 means unknown.
     */
    public static class APIFindHikesParams implements Serializable
    {
        private static final long serialVersionUID = 2721233331115997208L;

        public static final int LOCOMOTION_UNKNOWN = 0;
        public static final int LOCOMOTION_FOOT = 1;
        public static final int LOCOMOTION_BIKE = 2;
        public static final int LOCOMOTION_SKI = 4;
        public static final int LOCOMOTION_HORSE = 5;
        public static final int LOCOMOTION_SNOWSHOES = 6;

        public static final int DURATION_UNKNOWN = 0;
        public static final int DURATION_LESS_1_HOUR = 1;    //Hours < 1
        public static final int DURATION_1_TO_5_HOURS = 2;   //1 <= Hours <= 5
        public static final int DURATION_5_TO_10_HOURS = 3;  //5 < Hours <= 10
        public static final int DURATION_MORE_10_HOURS = 4;  //10 < Hours

        public static final int DIFFICULTY_UNKNOWN = 0;
        public static final int DIFFICULTY_EASY = 1;
        public static final int DIFFICULTY_NORMAL = 2;
        public static final int DIFFICULTY_HARD = 3;
        public static final int DIFFICULTY_VERY_HARD = 4;
        public static final int DIFFICULTY_EXTREMELY_HARD = 5;

        public static final int BACKTOSTART_UNKNOWN = 0;
        public static final int BACKTOSTART_FALSE = 1;
        public static final int BACKTOSTART_TRUE = 2;

        public int typeLocomotion = LOCOMOTION_UNKNOWN;
        public int duree = DURATION_UNKNOWN;
        public int difficulte = DIFFICULTY_UNKNOWN;

        public int retourDepart = BACKTOSTART_UNKNOWN; //States BACKTOSTART_xxx

        public String loc = null;
        public String urlEG = null;

        /**
         * Coordinates; leaving both at 0 keeps them out of the request.
         */
        public double lat;
        public double lng;
    }

    private APIFindHikesParams mParams;

    public APIFindHikes(Context context, APIFindHikesParams params, APIRequest.APIRequestListener<HikeModel[]> listener)
    {
        super(context, HikeModel[].class, listener);

        mParams = params;
    }

    @Override
    protected String getUrlTask()
    {
        return "getRandosSimple";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("android_id", User.getSingleton(mContext).android_id);

        // A non-empty urlEG takes precedence: the filters, loc and coordinates are then not sent
        // at all.
        if (TextUtils.isEmpty(mParams.urlEG))
        {
            // These three are sent even when they hold their UNKNOWN value of 0.
            params.put("typeLocomotion", mParams.typeLocomotion);
            params.put("duree", mParams.duree);
            params.put("difficulte", mParams.difficulte);
            // The back-to-start state is shifted down by one, so BACKTOSTART_FALSE is sent as 0
            // and BACKTOSTART_TRUE as 1, while UNKNOWN is left out.
            if (mParams.retourDepart != APIFindHikesParams.BACKTOSTART_UNKNOWN)
                params.put("R_retourDepart", mParams.retourDepart - 1);   //States BACKTOSTART_xxx

            if (mParams.loc != null)
                params.put("loc", mParams.loc);

            // Both coordinates go together when either one is non-zero; lat 0 with lng 2.5 still
            // sends both, and only 0 with 0 is dropped.
            if (mParams.lat != 0 || mParams.lng != 0)
            {
                params.put("lat", mParams.lat);
                params.put("lng", mParams.lng);
            }
        }
        else
            params.put("urlEG", mParams.urlEG);

        return params;
    }
}
