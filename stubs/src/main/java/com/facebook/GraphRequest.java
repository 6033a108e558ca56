// Stand-in for the Facebook SDK's GraphRequest (sign-in service; its SDK is not used here): only
// the "me" request, answered from the profile that came with the access token, with the fields
// asked for ("fields" parameter). An expired or foreign token (not the current one) gets an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject json, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public Bundle getParameters() {
        return parameters;
    }

    /** Answers on the main thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
                callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError("Invalid access token")));
                return;
            }
            JSONObject json = new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            try {
                for (String field : fields.split(",")) {
                    String value = accessToken.profile.getString(field.trim());
                    if (value != null) {
                        json.put(field.trim(), value);
                    }
                }
            } catch (JSONException e) {
                callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(e.getMessage())));
                return;
            }
            callback.onCompleted(json, new GraphResponse(json, null));
        });
    }
}
