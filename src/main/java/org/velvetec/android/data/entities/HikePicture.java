/*
 * Holds one photo of a hike: a title and three image URLs that Gson reads from PH_title, tnUrl,
 * medUrl and orUrl, plus id and hikeId fields with no Gson annotations. The title and URL fields
 * start as empty strings, so their getters return non-null unless null is set or parsed. toTreeMap
 * turns the object into a case-insensitive map by the same reflection walk as Hike.toTreeMap.
 */
package org.velvetec.android.data.entities;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import app.fastitem.FastItemAdapter;

public class HikePicture implements FastItemAdapter.ItemModel {

    /**
     * id and hikeId both default to 0, and only their setters or Gson's name-based mapping change
     * them.
     */
    private int id;

    private int hikeId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PH_title")
    private String title = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tnUrl")
    private String tnUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("medUrl")
    private String medUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("orUrl")
    private String orUrl = "";

    public int getHikeId() {
        return hikeId;
    }

    public int getId() {
        return id;
    }

    public String getMedUrl() {
        return medUrl;
    }

    public String getOrUrl() {
        return orUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTnUrl() {
        return tnUrl;
    }

    public void setHikeId(int hikeId) {
        this.hikeId = hikeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedUrl(String medUrl) {
        this.medUrl = medUrl;
    }

    public void setOrUrl(String orUrl) {
        this.orUrl = orUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTnUrl(String tnUrl) {
        this.tnUrl = tnUrl;
    }

    /**
     * Yields up to six entries, keyed id, hikeId, PH_title, tnUrl, medUrl and orUrl and sorted
     * ignoring case; synthetic fields are skipped, and a field that cannot be read is logged and
     * left out.
     */
    public Map<String, Object> toTreeMap() {
        Map<String, Object> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isSynthetic()) {
                continue;
            }

            try {
                com.google.gson.annotations.SerializedName anon = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
                String keyName = anon != null ? anon.value() : field.getName();

                map.put(keyName, field.get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
