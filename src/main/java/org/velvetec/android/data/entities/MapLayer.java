package org.velvetec.android.data.entities;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A base map the app can show: a row of the MapLayer table. The style comes as a URL or as JSON;
 * headers are sent with its tile requests ("User-Agent"). orderType lists the order types that
 * unlock a paid layer (empty for a free one); defaultForCountries the countries where it is the
 * default; orderIndex its rank in the list.
 */
public class MapLayer {

    /** Label of the slope overlay layer. */
    public static final String SLOPE_LABEL = "SLOPE";

    /** Style of the slope overlay, shipped with the app. */
    public static final String SLOPE_STYLE_URL = "asset://slope_style.json";

    private int id;

    private String label;

    private String title;

    private String styleJson = "";

    private String styleUrl = "";

    private Map<String, String> headers = new HashMap<>();

    private String copyright;

    private List<Integer> orderType = new ArrayList<>();

    private List<String> defaultForCountries = new ArrayList<>();

    private int orderIndex;

    public MapLayer() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyleJson() {
        return styleJson;
    }

    public void setStyleJson(String styleJson) {
        this.styleJson = styleJson;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public List<Integer> getOrderType() {
        return orderType;
    }

    public void setOrderType(List<Integer> orderType) {
        this.orderType = orderType;
    }

    public List<String> getDefaultForCountries() {
        return defaultForCountries;
    }

    public void setDefaultForCountries(List<String> defaultForCountries) {
        this.defaultForCountries = defaultForCountries;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * A paid layer needs one of the orders in orderType.
     */
    public boolean isPaid() {
        return orderType != null && !orderType.isEmpty();
    }

    /**
     * A layer can be shown once it has a style, as a URL or as JSON.
     */
    public boolean isUsable() {
        return (styleUrl != null && !styleUrl.isEmpty()) || (styleJson != null && !styleJson.isEmpty());
    }


    /**
     * The slope overlay as a layer, for offline downloads; the server does not list it.
     */
    public static MapLayer createSlope(Context context) {
        MapLayer layer = new MapLayer();
        layer.setLabel(SLOPE_LABEL);
        layer.setTitle("Slopes");
        layer.setStyleUrl(SLOPE_STYLE_URL);
        return layer;
    }
}
