package app.model;

import app.serialization.FieldKey;

import java.util.Map;

public abstract class DeviceMetadata {
    @FieldKey("android_id")
    private String androidId;
    @FieldKey("hash")
    private String hash;
    @FieldKey("locale")
    private String locale;
    @FieldKey("timestamp")
    private Integer timestamp;
    @FieldKey("U_id")
    private String uId;

    public DeviceMetadata(Map<String, Object> map) {
        populate(map);
    }

    public void populate(Map<String, Object> map) {
        // A null map leaves every field unchanged.
        if (map != null) {
            this.androidId = (String) map.get("android_id");
            // Throws if timestamp is absent or not an Integer; the other keys may be absent and
            // become null.
            this.timestamp = Integer.valueOf(((Integer) map.get("timestamp")).intValue());
            this.uId = (String) map.get("U_id");
            this.locale = (String) map.get("locale");
            this.hash = (String) map.get("hash");
        }
    }
}
