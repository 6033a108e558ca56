/*
 * Keeps the list of map layers in the Realm database and refreshes it from the server. loadLayers
 * requests the list at most every 12 hours, unless the store is empty or this is the first call
 * since the singleton was created. A successful response deletes every stored MapLayer, records
 * the request time and saves the new list. When the store is still empty right after the request
 * is started, the bundled layersList.json asset is parsed and saved instead, and a later
 * successful response replaces it. The delete and save helpers open their own transaction unless
 * mInTransaction is set.
 */
package org.velvetec.android.managers;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.PreferenceHelper;

import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velvetec.android.api.APIPostMaps;
import org.velvetec.android.api.objects.HeaderGroup;
import org.velvetec.android.api.objects.LayerList;
import org.velvetec.android.api.objects.MapLayer;
import org.velvetec.android.api.objects.ParsedLayer;
import org.velvetec.android.database.RealmApp;

public class LayerManager {

    private static LayerManager sSingleton = null;
    private Context mApplicationContext;
    /**
     * The preference key under which PreferenceHelper stores the time of the last successful
     * request, in milliseconds.
     */
    private String layerRequestTime = "layer_request_time";
    private boolean mInTransaction = false;

    /**
     * Starts true each time the singleton is created, so the first loadLayers call bypasses the
     * 12-hour limit. It is cleared only by a successful response.
     */
    private boolean nineToTenMigration = true;
    /**
     * True while the stored layers come from the bundled asset, and reset to false once a server
     * response has been saved.
     */
    public boolean layersFromJsonFile = false;

    private LayerManager(Context context) {

        mApplicationContext = context;
    }

    /**
     * Stores the application context, so the singleton does not keep an Activity alive.
     */
    public static LayerManager getSingleton(Context context) {

        if (sSingleton == null) {

            sSingleton = new LayerManager(context.getApplicationContext());
        }

        return sSingleton;
    }

    /**
     * Reads the whole asset into one buffer and decodes it as UTF-8. Returns null when an
     * IOException occurs.
     */
    public String loadJSONFromAsset(Context pContext) {
        String json = null;

        try {
            InputStream is = pContext.getAssets().open("layersList.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private static ParsedLayer fromJson(JSONObject jsonObject)  {

        if (jsonObject == JSONObject.NULL) {
            return null ;
        } else {
            return new ParsedLayer(jsonObject) ;
        }
    }

    /**
     * Each array element becomes one ParsedLayer, in array order. A non-object element makes
     * getJSONObject throw JSONException.
     */
    public static List<ParsedLayer> toList(JSONArray jsonArray) throws JSONException {
        List<ParsedLayer> list = new ArrayList<>();
        for(int i =0; i < jsonArray.length(); i++) {
            JSONObject jsonObject =jsonArray.getJSONObject(i) ;
            ParsedLayer value = fromJson(jsonObject) ;
            list.add(value) ;
        }
        return list ;
    }

    /**
     * Expects a top-level object with a "layersList" array. A JSONException is printed and nothing
     * is saved.
     */
    private void loadLayersFromJson() {
        String json = loadJSONFromAsset(mApplicationContext);

        JSONObject obj = null;
        try {
            obj = new JSONObject(json);

            JSONArray layersListArray = obj.getJSONArray("layersList");

            List<ParsedLayer> layersList = toList(layersListArray);

            saveLayers(layersList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadLayers() {

        if (canCall() ||  nineToTenMigration) {
            new APIPostMaps(mApplicationContext, new APIRequest.APIRequestListener<LayerList>() {
                @Override
                public void APIRequestCallback(APIRequest.Result<LayerList> result) {

                    // The stored layers are replaced only when the response succeeded and carries
                    // a layer list, so a failed request keeps the old layers.
                    if (result.success && result.data != null && result.data.layersList != null) {


                        // Deleting before saving removes layers that no longer appear in the
                        // server list. The delete and the save run as two separate transactions.
                        deleteLayers();

                        saveTime();
                        saveLayers(result.data.layersList);
                        nineToTenMigration = false;
                        layersFromJsonFile = false;

                    }
                }

            }).execute();

            // This check runs as soon as the request is started, not after its callback, so the
            // asset fills the store only when it is empty at that moment.
            if (getLayers().isEmpty()) {

                loadLayersFromJson();

                layersFromJsonFile = true;
            }

        }
    }

    private void saveTime() {

        PreferenceHelper prefs = new PreferenceHelper(mApplicationContext, layerRequestTime);

        prefs.putLong(System.currentTimeMillis());
    }

    private boolean canCall() {

        PreferenceHelper prefs = new PreferenceHelper(mApplicationContext,layerRequestTime);

        long LastCallTime = prefs.getLong();

        // 12 * 60 * 60 * 1000 is 43,200,000 ms, which is 12 hours. For example, a request recorded
        // 13 hours ago allows a new call, one recorded 2 hours ago does not, and an empty store
        // always does.
        if((System.currentTimeMillis() - LastCallTime) >= (12 * 60 * 60 * 1000) || getLayers().isEmpty()) {


            return true;

        } else {

            return false;
        }
    }

    /**
     * Begins and commits its own transaction only when mInTransaction is false. Otherwise it runs
     * inside the transaction that is already open.
     */
    private void deleteLayers() {

        boolean commitTransaction = false;

        if (!mInTransaction) {

            commitTransaction = true;

            RealmApp.getInstance(mApplicationContext).beginTransaction();
        }

        RealmApp.getInstance(mApplicationContext).delete(MapLayer.class);

        if (commitTransaction) {

            RealmApp.getInstance(mApplicationContext).commitTransaction();
        }
    }

    /**
     * Follows the same transaction rule as deleteLayers. Each layer is written with insertOrUpdate
     * rather than insert.
     */
    private void saveLayers(List<ParsedLayer> layers) {

        boolean commitTransaction = false;

        if (!mInTransaction) {

            commitTransaction = true;

            RealmApp.getInstance(mApplicationContext).beginTransaction();
        }


        for (ParsedLayer layer : layers) {
            RealmApp.getInstance(mApplicationContext).insertOrUpdate(toObject(layer));
        }

        if (commitTransaction) {

            RealmApp.getInstance(mApplicationContext).commitTransaction();
        }
    }

    public List<MapLayer> getLayers() {

        // Sorted by title. getFirstLayer below applies no sort, so it need not return the first
        // element of this list.
        return RealmApp.getInstance(mApplicationContext).where(MapLayer.class).findAllSorted("title");
    }

    public MapLayer getLayer(String layerId) {

        return RealmApp.getInstance(mApplicationContext).where(MapLayer.class).equalTo("id", layerId).findFirst();
    }

    public MapLayer getFirstLayer() {

        return RealmApp.getInstance(mApplicationContext).where(MapLayer.class).findFirst();
    }

    private MapLayer toObject(ParsedLayer layer) {

        MapLayer mapLayer = new MapLayer();

        mapLayer.setId(layer.id);
        mapLayer.setUrl(layer.url);

        mapLayer.setTitle(layer.title);
        mapLayer.setCopyright(layer.copyright);
        mapLayer.setPremium(layer.premium);

        RealmList<HeaderGroup> headers = new RealmList<>();
        for (Map.Entry<String, String> header : layer.headers.entrySet()) {

            HeaderGroup headerModel = new HeaderGroup();

            // The header id joins the key and value with "_". For example, key "A" with value "b"
            // gives "A_b", so identical pairs share one id.
            headerModel.setId(header.getKey() + "_" + header.getValue());
            headerModel.setKey(header.getKey());
            headerModel.setValue(header.getValue());
            headers.add(headerModel);
        }

        mapLayer.setHeaderGroups(headers);

        return mapLayer;
    }
}
