// Stand-in for the Facebook SDK's LoginManager (sign-in service; its SDK is not used here): starts
// the Facebook app's login screen (action "com.facebook.LOGIN"); without it the callback gets an
// error. The screen's reply carries the token in the extra "access_token" and the account's
// profile fields ("email", "first_name", "last_name") beside it; a reply that is not OK, or has no
// token, is a cancelled login.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public final class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new IdentityHashMap<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage("com.facebook.katana");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
                callback.onError(new FacebookException("Facebook login is not available on this device"));
            }
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Called through a CallbackManager. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String token = data != null ? data.getStringExtra("access_token") : null;
        for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.onCancel();
            } else {
                Bundle profile = data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
                AccessToken accessToken = new AccessToken(token, profile);
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            }
        }
        return true;
    }
}
