/*
 * Gson-mapped response with an error message and an item list that stays empty when the content
 * key is absent.
 */
package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.List;

public class ApiListResult<T> {
    @com.google.gson.annotations.SerializedName("errorMessage")
    String errorMessage;

    @com.google.gson.annotations.SerializedName("content")
    List<T> content = new ArrayList<>();

    public List<T> getContent() {
        return content;
    }
}
