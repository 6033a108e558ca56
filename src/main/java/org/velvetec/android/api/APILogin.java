/*
 * Logs a user in through the server's login task and expects a User back. The constructor stores
 * the login and password. getPostParams sends them as login and pass, together with the device's
 * android_id from the User singleton.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.User;

public class APILogin extends VelvetecAPIRequest<User>
{
    public static final String TAG = "APILogin";

    /**
     * Plain holder for the two credentials, which the caller fills before creating the request.
     */
    public static final class LoginParams
    {
        public String login;
        public String password;
    }

    private LoginParams mLoginParams;

    public APILogin(Context context, LoginParams loginParams, APIRequest.APIRequestListener<User> listener)
    {
        super(context, User.class, listener);

        mLoginParams = loginParams;
    }

    @Override
    protected String getUrlTask()
    {
        return "login";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        params.put("android_id", User.getSingleton(mContext).android_id);

        params.put("login", mLoginParams.login);
        params.put("pass", mLoginParams.password);

        return params;
    }
}
