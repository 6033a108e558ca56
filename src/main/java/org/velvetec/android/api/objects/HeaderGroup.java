package org.velvetec.android.api.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One HTTP header (key, value) a map layer's tile requests carry; the id is "key_value".
 */
public class HeaderGroup extends RealmObject {

    @PrimaryKey
    private String id;
    private String key;
    private String value;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
