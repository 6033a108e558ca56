/*
 * Requests the map layer list from the server's getLayersList task, expecting a LayerList. No
 * parameters are added beyond those of the base request, and no user fields are sent.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.LayerList;

public class APIPostMaps extends VelvetecAPIRequest<LayerList>
{
    public APIPostMaps(Context context, APIRequest.APIRequestListener<LayerList> listener)
    {
        super(context, LayerList.class, listener);
    }

    @Override
    protected String getUrlTask()
    {
        return "getLayersList";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        return params;
    }
}
