/*
 * Gson fills content and errorMessage. Because of erasure, Gson can build content as T only when
 * the caller parses with the full generic type, such as a TypeToken.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The older envelope for one value: {"content": value, "errorMessage": text}.
 */
public class Result<T> {
    @SerializedName("content")
    T content;

    @SerializedName("errorMessage")
    String errorMessage;

    public Result() {
    }

    public T getResult() {
        return content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The only setter, so a caller can set or replace the error text after parsing.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "Result{result=" + content + ", errorMessage='" + errorMessage + "'}";
    }
}
