/*
 * Uploads recorded hikes to the server's addRandos task. Each HikeModel is copied into a Trace,
 * whose TracePoint array holds the values of every point that is not marked as paused.
 * getPostParams then serializes the Trace array with RealmGson as the content parameter, next to
 * the user's identity fields from the User singleton. The Trace objects are built only when
 * getPostParams runs, so they reflect the hikes' state at that moment.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import org.velvetec.android.api.objects.APIAddHikeResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.api.objects.User;
import org.velvetec.android.helpers.RealmGson;

public class APIAddHike extends VelvetecAPIRequest<APIAddHikeResponse>
{
    public static final String TAG = "APIAddHike";

    @SuppressWarnings("FieldCanBeLocal")
    private class TracePoint
    {
        public double l;
        public double g;
        public int a;
        public int o;
        public int t;
        public int w;
        public String x;

        public TracePoint(HikePointModel point)
        {
            l = point.getL();
            g = point.getG();
            a = point.getA();
            o = point.getO();
            t = point.getT();
            w = point.getW();
            x = point.getX();
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    private class Trace
    {
        public long id;
        public int R_dateCreation;
        public int R_dateVersion;
        public int duree_s;
        public TracePoint[] points;

        public Trace(HikeModel hike)
        {
            id = hike.get_id();
            R_dateCreation = hike.getR_dateCreation();
            R_dateVersion = hike.getR_dateVersion();

            // The internal duration is divided by 1000 and floored into an int, so 90500 becomes
            // 90.
            duree_s = (int)Math.floor(hike.getInternalTraceDuration() / 1000L);

            // Paused points are not sent
            RealmList<HikePointModel> rmPoints = hike.getPoints();
            ArrayList<TracePoint> points = new ArrayList<>();
            for (int i = 0; i < rmPoints.size(); i++)
            {
                HikePointModel point = rmPoints.get(i);
                if (point.isPause() == false)
                    points.add(new TracePoint(point));
            }

            // The array is sized to the kept points, so a hike whose points are all paused is sent
            // with an empty points list.
            this.points = points.toArray(new TracePoint[points.size()]);
        }
    }

    private HikeModel[] mHikes;

    public APIAddHike(Context context, HikeModel[] hikes, APIRequest.APIRequestListener<APIAddHikeResponse> listener)
    {
        super(context, APIAddHikeResponse.class, listener);

        mHikes = hikes;
    }

    @Override
    protected String getUrlTask()
    {
        return "addRandos";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("U_id", User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("android_id", User.getSingleton(mContext).android_id);

        Trace[] traces = new Trace[mHikes.length];
        for (int i = 0; i < traces.length; i++)
                traces[i] = new Trace(mHikes[i]);

        params.put("content", RealmGson.createInstance().toJson(traces, Trace[].class));

        return params;
    }
}
