package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hike.api.HikeModelApi;

/**
 * All three collections start empty rather than null. lastSync is a boxed Long, so it stays null
 * until set.
 */
public class WalkSyncResultContent {
    @G4.c_2("serverDeletedWalks")
    public List<Integer> serverDeletedWalks = new ArrayList<>();

    @G4.c_2("serverCreatedOrEditedWalks")
    public List<HikeModelApi> serverCreatedOrEditedWalks = new ArrayList<>();

    @G4.c_2("appCreatedWalks")
    public Map<String, Integer> appCreatedWalks = new HashMap<>();

    @G4.c_2("lastSync")
    public Long lastSync;

    @Override
    public String toString() {
        return "Content{deletedIds=" + serverDeletedWalks + ", " +
            "createdOrEditedWalks=" + serverCreatedOrEditedWalks + ", appCreatedIds=" + appCreatedWalks + ", lastSyncDate=" + lastSync + "}";
    }
}
