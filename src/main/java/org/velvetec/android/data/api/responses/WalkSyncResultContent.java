/*
 * Gson-mapped sync result listing server IDs of deleted walks, walks created or edited on the
 * server, a map under appCreatedWalks, and a lastSync value. Both collections start empty, so
 * absent keys give empty ones, and lastSync stays null when absent.
 */
package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hike.api.HikeModelApi;

public class WalkSyncResultContent {
    @com.google.gson.annotations.SerializedName("serverDeletedWalks")
    public List<Integer> serverDeletedWalks = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("serverCreatedOrEditedWalks")
    public List<HikeModelApi> serverCreatedOrEditedWalks = new ArrayList<>();

    /**
     * JSON object keys are always strings, which is why the key type is String even if the keys
     * hold numbers.
     */
    @com.google.gson.annotations.SerializedName("appCreatedWalks")
    public Map<String, Integer> appCreatedWalks = new HashMap<>();

    @com.google.gson.annotations.SerializedName("lastSync")
    public Long lastSync;

    @Override
    public String toString() {
        return "Content{deletedIds=" + serverDeletedWalks + ", " +
            "createdOrEditedWalks=" + serverCreatedOrEditedWalks + ", appCreatedIds=" + appCreatedWalks + ", lastSyncDate=" + lastSync + "}";
    }
}
