package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import hike.api.HikeModelApi;

import java.util.List;

import org.velvetec.android.data.entities.AdSearch;

/** The content of searchWalks3: the hikes found and the ad cards to show between them. */
public final class SearchWalksResponse {
    @SerializedName("hikes")
    private List<HikeModelApi> hikes;

    @SerializedName("ads")
    private List<AdSearch> resultInfo;

    public List<HikeModelApi> getHikes() {
        return hikes;
    }

    public List<AdSearch> getResultInfo() {
        return resultInfo != null ? resultInfo : new java.util.ArrayList<>();
    }
}
