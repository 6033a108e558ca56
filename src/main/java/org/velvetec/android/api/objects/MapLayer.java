package org.velvetec.android.api.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored layer keyed by id. The constructor keeps the id, title and url strings non-null.
 */
public class MapLayer extends RealmObject {

    public MapLayer() {
        id = "";
        title = "";
        url = "";
        premium = false;
    }

    @PrimaryKey
    public String id;
    public String title;
    public String url;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String copyright;
    public RealmList<HeaderGroup> headerGroups;
    public boolean premium;

}
