/*
 * Runs a Facebook sign-in and turns its outcome into one Resource for the AuthFlow listener.
 * execute registers the SDK callback and opens the login screen from the fragment. The screen's
 * result comes back through onActivityResult into callbackManager, which calls that callback. On
 * success a Graph "me" request reads the e-mail and names. Every outcome, whether cancel, SDK
 * error, network failure, missing e-mail or success, goes out through deliver.
 */
package facebookauth;

import android.content.Intent;

import app.resource.Resource;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import android.os.Bundle;

import java.util.Arrays;

import org.json.JSONObject;
import org.velvetec.android.R;
import org.velvetec.android.ui.auth.login.AuthFlow;

/**
 * Sign-in with a Facebook account: the login screen is started from the fragment; on success the
 * account's e-mail and names are read, and the access token is sent to the server with them.
 */
public final class FacebookLoginHandler extends AuthFlow {

    /**
     * One manager serves every flow on this instance; it links the login screen's result to the
     * callback registered in execute.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public void execute() {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                readProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                deliver(error(AuthenticationException.ErrorKind.CANCELED, null));
            }

            @Override
            public void onError(FacebookException error) {
                deliver(error(AuthenticationException.ErrorKind.GENERIC, error.getMessage()));
            }
        });
        // Asks for e-mail and public profile only, since the profile request below needs no more.
        loginManager.logInWithReadPermissions(getFragment(), Arrays.asList("email", "public_profile"));
    }

    /**
     * The server needs the account's e-mail: an account without one is refused (NO_EMAIL).
     */
    private void readProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (JSONObject json, com.facebook.GraphResponse response) -> {
            if (json == null) {
                // With no JSON body the error is reported as NETWORK, carrying the Graph error
                // message if the response has one and null otherwise.
                deliver(error(AuthenticationException.ErrorKind.NETWORK, response != null && response.getError() != null
                        ? response.getError().getErrorMessage() : null));
                return;
            }
            // A missing e-mail field yields null here, which the next check treats like an empty
            // one.
            String email = json.optString("email", null);
            if (email == null || email.isEmpty()) {
                deliver(error(AuthenticationException.ErrorKind.NO_EMAIL, getAppContext().getString(R.string.facebook_no_email)));
                return;
            }
            // The names may be null when the account lacks them; only the token and e-mail are
            // sure to be present.
            deliver(Resource.factory.success(new AuthenticationResult(accessToken.getToken(), email,
                    json.optString("first_name", null), json.optString("last_name", null))));
        });
        Bundle parameters = new Bundle();
        // Only these three fields are requested, matching what the callback reads.
        parameters.putString("fields", "email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host must forward its activity result here; otherwise the callback registered in
        // execute never hears back.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The previous Facebook flow logs out and stops listening, so a new flow starts clean.
     */
    @Override
    public void onPrepare() {
        LoginManager.getInstance().unregisterCallback(callbackManager);
        LoginManager.getInstance().logOut();
    }

    private static Resource<AuthenticationResult> error(AuthenticationException.ErrorKind kind, String message) {
        return Resource.factory.error(null, new AuthenticationException(kind, message));
    }

    private void deliver(Resource<AuthenticationResult> result) {
        // When no listener is set, the result is dropped.
        ResultCallback listener = getListener();
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
