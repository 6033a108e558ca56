package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.List;

import hike.api.HikeModelApi;

/**
 * Both lists start empty rather than null. nextStartLimit has no default, so it stays null until
 * set.
 */
public class WalkSyncContent {
    @G4.c_2("serverDeletedWalks")
    public List<Integer> serverDeletedWalks = new ArrayList<>();

    @G4.c_2("serverCreatedWalks")
    public List<HikeModelApi> serverCreatedWalks = new ArrayList<>();

    @G4.c_2("nextStartLimit")
    public Integer nextStartLimit;

    @Override
    public String toString() {
        return "Content{deletedIds=" + serverDeletedWalks + ", " +
            "createdWalks=" + serverCreatedWalks + ", startLimit=" + nextStartLimit + "}";
    }
}
