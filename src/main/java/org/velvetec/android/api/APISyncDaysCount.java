/*
 * Sends the user's identity, command numbers, device and app details and push token to the
 * server's syncDaysCount task, and expects an updated User in return. All values come from the
 * User singleton except the token. The token is read from AppRegistrationIntentService at the
 * moment the parameters are built.
 */
package org.velvetec.android.api;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;

import java.util.HashMap;

import org.velvetec.android.api.objects.User;
import org.velvetec.android.push.AppRegistrationIntentService;

public class APISyncDaysCount extends VelvetecAPIRequest<User>
{
    public static final String TAG = "APISyncDaysCount";

    public APISyncDaysCount(Context context, APIRequest.APIRequestListener<User> listener)
    {
        super(context, User.class, listener);
    }

    @Override
    protected String getUrlTask()
    {
        return "syncDaysCount";
    }

    @Override
    public HashMap<String, Object> getPostParams()
    {
        HashMap<String, Object> params = super.getPostParams();

        // U_id is turned into a String by concatenation here, while the other requests put it in
        // unchanged.
        params.put("U_id", "" + User.getSingleton(mContext).U_id);
        params.put("U_token", User.getSingleton(mContext).U_token);
        params.put("U_dateCreation", User.getSingleton(mContext).U_dateCreation);
        params.put("commandNumber1", User.getSingleton(mContext).commandNumber1);
        params.put("commandNumber2", User.getSingleton(mContext).commandNumber2);
        params.put("OSVERSION", User.getSingleton(mContext).OSVERSION);
        params.put("MODEL", User.getSingleton(mContext).MODEL);
        params.put("BRAND", User.getSingleton(mContext).BRAND);
        params.put("versionCode", User.getSingleton(mContext).versionCode);
        params.put("versionName", User.getSingleton(mContext).versionName);
        // The same concatenation gives android_id as a String, which turns a null value into the
        // text "null".
        params.put("android_id", "" + User.getSingleton(mContext).android_id);
        // Push notification token, sent empty when not available
        String androidToken = AppRegistrationIntentService.getToken_2(mContext);
        params.put("androidTokenNotification", androidToken == null ? "" : androidToken);

        return params;
    }
}
