/*
 * Queries geographic entities from the server's searchEntiteGeographiqueAmelioree task and returns
 * an array of GeoEntity. Callers use searchTerm or searchUrl rather than a separate execute call.
 * Each of these sets one query value, clears the other and starts the request.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.GeoEntity;

public class APISearchEntiteAutoComplete extends VelvetecAPIRequest<GeoEntity[]>
{
    public static final String TAG = "APISearchGeoEntities";

    private String mTerm = null;
    private String mUrl = null;

    public APISearchEntiteAutoComplete(Context context, APIRequest.APIRequestListener<GeoEntity[]> listener)
    {
        super(context, GeoEntity[].class, listener);
    }


    public void searchTerm(String term)
    {
        // Clearing mUrl first means getPostParams sends only the term, even when the same instance
        // was used earlier for a URL search.
        mUrl = null;
        mTerm = term;

        super.execute();
    }

    public void searchUrl(String url)
    {
        mTerm = null;
        mUrl = url;

        super.execute();
    }

    @Override
    protected String getUrlTask()
    {
        return "searchEntiteGeographiqueAmelioree";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        if (mTerm != null)
            params.put("term", mTerm);
        if (mUrl != null)
            params.put("urlEG", mUrl);

        return params;
    }
}
