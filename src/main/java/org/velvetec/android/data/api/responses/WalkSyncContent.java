/*
 * Gson-mapped sync payload listing server IDs of deleted walks, newly created walks as
 * HikeModelApi objects, and the next start limit. Both lists start empty, so an absent key yields
 * an empty list, while nextStartLimit stays null when absent.
 */
package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.List;

import hike.api.HikeModelApi;

public class WalkSyncContent {
    @com.google.gson.annotations.SerializedName("serverDeletedWalks")
    public List<Integer> serverDeletedWalks = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("serverCreatedWalks")
    public List<HikeModelApi> serverCreatedWalks = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("nextStartLimit")
    public Integer nextStartLimit;

    @Override
    public String toString() {
        return "Content{deletedIds=" + serverDeletedWalks + ", " +
            "createdWalks=" + serverCreatedWalks + ", startLimit=" + nextStartLimit + "}";
    }
}
