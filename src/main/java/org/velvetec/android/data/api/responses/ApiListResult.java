package org.velvetec.android.data.api.responses;

import java.util.ArrayList;
import java.util.List;

/**
 * content starts as an empty list rather than null.
 */
public class ApiListResult<T> {
    @G4.c_2("errorMessage")
    String errorMessage;

    @G4.c_2("content")
    List<T> content = new ArrayList<>();

    public List<T> getContent() {
        return content;
    }
}
