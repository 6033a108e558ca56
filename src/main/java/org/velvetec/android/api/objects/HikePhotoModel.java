/*
 * Holds one hike photo as a Realm object: a title and two image URLs. HikeModel stores these in
 * its photos list.
 */
package org.velvetec.android.api.objects;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class HikePhotoModel extends RealmObject {

    @Required
    private String title;
    @Required
    private String tnUrl;
    @Required
    private String medUrl;

    public HikePhotoModel() {
        title = "";
        tnUrl = "";
        medUrl = "";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTnUrl() {
        return tnUrl;
    }

    public void setTnUrl(String tnUrl) {
        this.tnUrl = tnUrl;
    }

    public String getMedUrl() {
        return medUrl;
    }

    public void setMedUrl(String medUrl) {
        this.medUrl = medUrl;
    }
}
