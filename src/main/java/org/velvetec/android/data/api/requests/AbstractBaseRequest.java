/*
 * Base for request bodies: copies five credential entries out of a map into fields that Gson
 * writes under their JSON keys. Each subclass body therefore carries these next to its own fields.
 */
package org.velvetec.android.data.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public abstract class AbstractBaseRequest {

    @SerializedName("android_id") private String androidId;
    @SerializedName("timestamp") private int timestamp;
    @SerializedName("U_id") private String userId;
    @SerializedName("locale") private String locale;
    @SerializedName("hash") private String hash;

    public AbstractBaseRequest(Map<String, Object> credentials) {
        androidId = (String) credentials.get("android_id");
        // The cast unboxes an Integer. A missing key throws NullPointerException, and a Long value
        // throws ClassCastException.
        timestamp = (int) credentials.get("timestamp");
        userId = (String) credentials.get("U_id");
        locale = (String) credentials.get("locale");
        hash = (String) credentials.get("hash");
    }
}
