package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

/** The content of publishHikeRequest: whether the hike went to review, and why not. */
public final class PublishResult {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("errorMessage")
    private String errorMessage;

    public Boolean getSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
