/*
 * Abstract Gson-serializable record of device identity fields (android id, hash, locale,
 * timestamp, U_id), filled from a string-keyed map at construction or later through populate.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public abstract class DeviceMetadata {
    @SerializedName("android_id")
    private String androidId;
    @SerializedName("hash")
    private String hash;
    @SerializedName("locale")
    private String locale;
    @SerializedName("timestamp")
    private Integer timestamp;
    @SerializedName("U_id")
    private String uId;

    public DeviceMetadata(Map<String, ?> map) {
        populate(map);
    }

    public void populate(Map<String, ?> map) {
        // A null map leaves every field as it was, which is null right after construction.
        if (map != null) {
            this.androidId = (String) map.get("android_id");
            // The "timestamp" entry must be an Integer: a missing key throws NullPointerException
            // on unboxing, and another type throws ClassCastException.
            this.timestamp = Integer.valueOf(((Integer) map.get("timestamp")).intValue());
            this.uId = (String) map.get("U_id");
            this.locale = (String) map.get("locale");
            this.hash = (String) map.get("hash");
        }
    }
}
