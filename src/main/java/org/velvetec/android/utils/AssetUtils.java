package org.velvetec.android.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.velvetec.android.data.entities.MapLayer;

/**
 * Static helpers that read the bundled map layer definitions from the APK assets.
 */
public final class AssetUtils {

    private AssetUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Read the default map layers json from the assets folder.
     *
     * @param context the application context.
     * @return The default map layers as a string.
     */
    public static String loadJSONFromAsset(Context context) {
        String json;
        try {
            // The asset name is fixed, so the file must sit at the root of the assets folder.
            InputStream is = context.getAssets().open("layers.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Null means the asset could not be read; loadLayersFromJson then returns an empty
            // list.
            return null;
        }
        return json;
    }

    /**
     * Read the default map layers json from the assets folder and transform it to a list.
     *
     * @param context the application context.
     * @return The default map layers as a list of {@link MapLayer}.
     */
    public static List<MapLayer> loadLayersFromJson(Context context) {
        // Starts empty so that a missing asset, bad JSON or a missing "layers" key all give an
        // empty list, never null.
        List<MapLayer> layers = new ArrayList<>();
        String json = loadJSONFromAsset(context);

        try {
            if (json != null) {
                JSONObject jsonObj = new JSONObject(json);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // MapLayer objects rather than untyped maps.
                Type listType = new TypeToken<ArrayList<MapLayer>>() {
                }.getType();
                try {
                    // Only the "layers" array is handed to Gson; other top-level keys are ignored.
                    layers = gson.fromJson(jsonObj.getJSONArray("layers").toString(), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return layers;
    }
}
