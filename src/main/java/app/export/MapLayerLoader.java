/*
 * Loads the map layer list from the bundled layers.json asset. readLayersJson returns the file
 * text or null, and loadLayers parses its "layers" array into MapLayer objects with Gson. Any read
 * or JSON failure makes loadLayers return an empty list rather than throw.
 */
package app.export;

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

public final class MapLayerLoader {

     public static String readLayersJson(Context context) {
        String json;
        try {
            InputStream stream = context.getAssets().open("layers.json");
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    public static List<MapLayer> loadLayers(Context context) {
        List layers = new ArrayList();
        String layersJson = readLayersJson(context);
        if (layersJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(layersJson);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // MapLayer objects instead of plain maps.
                Type type = new TypeToken<ArrayList<MapLayer>>() {
                }.getType();
                try {
                    layers = (List) gson.fromJson(jsonObject.getJSONArray("layers").toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return layers;
    }
}
