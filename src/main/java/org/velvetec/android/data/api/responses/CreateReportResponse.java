package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

/** The content of createReport: the server id given to the new report. */
public final class CreateReportResponse {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
