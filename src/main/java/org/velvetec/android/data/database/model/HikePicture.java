package org.velvetec.android.data.database.model;

import O4.a_2;
import O4.c_2;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/**
 * id and hikeId carry no c_2 annotation, so toTreeMap keys them by their Java names, while title
 * becomes PH_title.
 */
@SuppressWarnings("WeakerAccess")
public class HikePicture {

    private int id;

    /**
     * The String fields start empty, not null, but their setters accept null.
     */
    @a_2
    @c_2("PH_title")
    private String title = "";

    @a_2
    @c_2("tnUrl")
    private String tnUrl = "";

    @a_2
    @c_2("medUrl")
    private String medUrl = "";

    @a_2
    @c_2("orUrl")
    private String orUrl = "";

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
        // Same rules as Hike.toTreeMap: keys are sorted case-insensitively, annotation values
        // replace field names, and unreadable fields are logged and skipped.
        final Map<String, Object> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isSynthetic()) continue; // Skip synthetic fields
            try {
                final c_2 serializedName = field.getAnnotation(c_2.class);
                final String fieldName;
                if (serializedName != null) {
                    fieldName = serializedName.value();
                } else {
                    fieldName = field.getName();
                }
                final Object value = field.get(this);
                result.put(fieldName, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
