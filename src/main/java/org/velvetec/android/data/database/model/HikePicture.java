/*
 * Holds one hike photo's title and three image URLs, which Gson binds to their JSON keys, plus id
 * and hikeId. Those two lack Expose and are dropped by a Gson that requires it. toTreeMap walks
 * the declared fields the same way Hike does, keying each by its SerializedName value when one is
 * present.
 */
package org.velvetec.android.data.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/**
 * id and hikeId carry no SerializedName annotation, so toTreeMap keys them by their Java names, while title
 * becomes PH_title.
 */
@SuppressWarnings("WeakerAccess")
public class HikePicture {

    private int id;

    @Expose
    @SerializedName("PH_title")
    private String title = "";

    @Expose
    @SerializedName("tnUrl")
    private String tnUrl = "";

    @Expose
    @SerializedName("medUrl")
    private String medUrl = "";

    @Expose
    @SerializedName("orUrl")
    private String orUrl = "";

    /**
     * Defaults to 0 until setHikeId runs; nothing in this class ties it to a Hike instance.
     */
    private int hikeId;

    public HikePicture() {

    }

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
     * Map object properties (by serialized name when annotated) to their values
     *
     * @return Map version of object
     */
    public Map<String, Object> toTreeMap() {
        // With case-insensitive keys, the result order for this class is hikeId, id, medUrl,
        // orUrl, PH_title, tnUrl.
        final Map<String, Object> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isSynthetic()) continue; // Skip synthetic fields
            try {
                final SerializedName serializedName = field.getAnnotation(SerializedName.class);
                final String fieldName;
                if (serializedName != null) {
                    fieldName = serializedName.value();
                } else {
                    fieldName = field.getName();
                }
                // title and the URLs come back as strings, empty by default; id and hikeId come
                // back as boxed Integer values.
                final Object value = field.get(this);
                result.put(fieldName, value);
            } catch (IllegalAccessException e) {
                // Any field that cannot be read is printed and left out of the map.
                e.printStackTrace();
            }
        }

        return result;
    }
}
