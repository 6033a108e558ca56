package org.velvetec.android.api.objects;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedLayer {

    /**
     * Keys are read in order, and the first missing or mistyped key stops parsing. Fields read
     * before it keep their parsed values and the rest keep their defaults.
     */
    public ParsedLayer(JSONObject pLayerJO) {
        id = "";
        title = "";
        url = "";
        copyright = "";
        premium = false;
        try {
            id = pLayerJO.getString("id");
            title = pLayerJO.getString("title");
            url = pLayerJO.getString("url");
            copyright = pLayerJO.getString("copyright");
            premium = pLayerJO.getBoolean("premium");
            // Stays null if parsing fails before this line, and is left partly filled if the
            // Referer or User-Agent key is missing.
            headers = new HashMap<String, String>();
            headers.put("Referer", pLayerJO.getJSONObject("headers").getString("Referer"));
            headers.put("User-Agent", pLayerJO.getJSONObject("headers").getString("User-Agent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String id;
    public String title;
    public String url;
    public String copyright;
    public boolean premium;
    public Map<String, String> headers;

}
