/*
 * Gson target for a walks sync reply, with the same layout as the favourites result. The deleted
 * server ids, the created or edited hikes, a string-keyed map of integer ids and the last sync
 * time live in a nested content object. Getters read that object.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.entities.Hike;

public class WalksSyncResult {

    @SerializedName("errorMessage") String errorMessage;
    /**
     * The default object keeps the getters from failing when content is absent. Its lists and map
     * then start empty.
     */
    @SerializedName("content") Content content = new Content();


    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Integer> getDeletedIds() {
        return content.deletedIds;
    }

    public List<Hike> getCreatedOrEditedWalks() {
        return content.createdOrEditedWalks;
    }

    public Map<String, Integer> getAppCreatedIds() {
        return content.appCreatedIds;
    }

    /**
     * Boxed Long that is null when the reply omits lastSync, so unboxing it without a check
     * throws.
     */
    public Long getLastSyncDate() {
        return content.lastSyncDate;
    }


    public static class Content {
        @SerializedName("lastSync") public Long lastSyncDate;
        @SerializedName("serverDeletedWalks") public List<Integer> deletedIds = new ArrayList<>();
        @SerializedName("serverCreatedOrEditedWalks") public List<Hike> createdOrEditedWalks = new ArrayList<>();
        @SerializedName("appCreatedWalks") public Map<String, Integer> appCreatedIds = new HashMap<>();
    }
}
