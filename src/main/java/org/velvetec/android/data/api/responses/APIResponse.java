/*
 * Maps the common top-level fields of a server reply by their JSON names. The @Expose marks only
 * matter when Gson is built to require them.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIResponse<T> {

    @Expose @SerializedName("version") public double version;
    @Expose @SerializedName("errorMessage") public String errorMessage;
    @Expose @SerializedName("error") public int error;
    @Expose @SerializedName("key") public String key;
    @Expose @SerializedName("timeStampServer") public long timeStampServer;
}
