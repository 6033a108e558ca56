/*
 * Creates an account through the server's register task and expects the resulting User. The caller
 * fills RegisterParams. getPostParams sends the login, the email, the password as pass and the
 * newsletter value, along with the device's android_id from the User singleton.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.User;

public class APIRegister extends VelvetecAPIRequest<User> {
    public static final String TAG = "APIRegister";

    public static class RegisterParams {
        public String login;
        public String email;
        public String password;
        /**
         * Sent unchanged as an integer in the newsletter parameter.
         */
        public int newsletter;
    }

    private RegisterParams mRegisterParams;

    public APIRegister(Context context, RegisterParams registerParams, APIRequest.APIRequestListener<User> listener) {
        super(context, User.class, listener);

        mRegisterParams = registerParams;
    }

    @Override
    protected String getUrlTask() {
        return "register";
    }

    @Override
    public HashMap<String, Object> getPostParams() {
        HashMap<String, Object> params = super.getPostParams();

        params.put("android_id", User.getSingleton(mContext).android_id);
        params.put("login", mRegisterParams.login);
        params.put("email", mRegisterParams.email);
        params.put("pass", mRegisterParams.password);
        params.put("newsletter", mRegisterParams.newsletter);

        return params;
    }
}
