/*
 * Sends an email address to the server's envoiMotDePasse task and reads back a response holding a
 * loginSuccess integer. getPostParams adds only the email; unlike most requests here, it includes
 * no user identity fields.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

public class APIRecover extends VelvetecAPIRequest<APIRecover.APIRecoverResponse> {
    public static final String TAG = "APIRecover";

    private APIRequest.APIRequestListener<Void> mAPIRequestListener;

    /**
     * Response type handed to the base constructor, holding the integer loginSuccess field.
     */
    public static class APIRecoverResponse {
        public int loginSuccess;
    }

    private String mEmail;

    public APIRecover(Context context, String email, APIRequest.APIRequestListener<APIRecoverResponse> listener) {
        super(context, APIRecoverResponse.class, listener);

        mEmail = email;
    }

    @Override
    protected String getUrlTask() {
        return "envoiMotDePasse";
    }

    @Override
    public HashMap<String, Object> getPostParams() {
        HashMap<String, Object> params = super.getPostParams();

        params.put("email", mEmail);

        return params;
    }
}
