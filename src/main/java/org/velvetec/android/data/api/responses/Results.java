package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The older envelope for a list: {"content": [values], "errorMessage": text}. The list is never
 * null.
 */
public class Results<T> {
    @SerializedName("content")
    List<T> content = new ArrayList<>();

    @SerializedName("errorMessage")
    String errorMessage;

    public List<T> getResults() {
        return content != null ? content : new ArrayList<>();
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
