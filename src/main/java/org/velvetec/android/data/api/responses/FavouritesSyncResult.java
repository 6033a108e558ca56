/*
 * Gson target for a favourites sync reply. The error message sits at the top level. The deleted
 * server ids, the hikes created on the server and the next start limit sit in a nested content
 * object, which the getters and setters read and write.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.Hike;

public class FavouritesSyncResult {

    @SerializedName("errorMessage") String errorMessage;
    /**
     * Initialized so the accessors have an object when the reply lacks content; an explicit JSON
     * null would still replace it.
     */
    @SerializedName("content") Content content = new Content();


    public List<Integer> getDeletedIds() {
        return content.deletedIds;
    }

    public void setDeletedIds(List<Integer> ids) {
        content.deletedIds = ids;
    }

    public List<Hike> getCreatedWalks() {
        return content.createdWalks;
    }

    public void setCreatedWalks(List<Hike> createdWalks) {
        content.createdWalks = createdWalks;
    }

    /**
     * Unlike the lists, this has no default, so it is null whenever the reply omits
     * nextStartLimit.
     */
    public Integer getStartLimit() {
        return content.startLimit;
    }



    public static class Content {
        @SerializedName("nextStartLimit") public Integer startLimit;
        @SerializedName("serverDeletedWalks") public List<Integer> deletedIds = new ArrayList<>();
        @SerializedName("serverCreatedWalks") public List<Hike> createdWalks = new ArrayList<>();
    }
}
