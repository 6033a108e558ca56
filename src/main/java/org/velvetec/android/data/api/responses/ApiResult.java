package org.velvetec.android.data.api.responses;

/**
 * Holds one content value and an error message. Both stay null until set.
 */
public class ApiResult<T> {
    @G4.c_2("errorMessage")
    String errorMessage;

    @G4.c_2("content")
    T content;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public T getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Result{" +
            "result=" + content +
            ", errorMessage='" + errorMessage + '\'' +
            '}';
    }
}
