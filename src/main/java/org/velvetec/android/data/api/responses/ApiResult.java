/*
 * Generic Gson-mapped response pairing an error message with a single content value of type T,
 * both null until filled. The error message can also be set locally, and toString prints the
 * content under the label result.
 */
package org.velvetec.android.data.api.responses;

public class ApiResult<T> {
    @com.google.gson.annotations.SerializedName("errorMessage")
    String errorMessage;

    @com.google.gson.annotations.SerializedName("content")
    T content;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public T getContent() {
        return content;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Marks the types that are sent as the content of an ApiResult. */
    public interface Data {
    }

    @Override
    public String toString() {
        return "Result{" +
            "result=" + content +
            ", errorMessage='" + errorMessage + '\'' +
            '}';
    }
}
