/*
 * Runs Google sign-in as an AuthFlow: execute builds a client asking for an id token for the
 * server client id plus the e-mail, and starts the account picker from the fragment under
 * REQUEST_CODE. The host must forward its onActivityResult here, and replies with any other code
 * are ignored. Each handled reply becomes one Resource for the listener: success with token,
 * e-mail and names, or an error whose kind follows the Google status code. onPrepare signs out the
 * client kept from the last execute.
 */
package googleauth;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.resource.Resource;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import org.velvetec.android.R;
import org.velvetec.android.ui.auth.login.AuthFlow;

/**
 * Sign-in with a Google account: the account picker is started from the fragment, and its reply,
 * forwarded through onActivityResult, gives the id token sent to the server with the account's
 * e-mail and names.
 */
public final class GoogleLoginHandler extends AuthFlow {

    /**
     * Must differ from the fragment's other request codes, since onActivityResult drops any other
     * code.
     */
    public static final int REQUEST_CODE = 9001;

    /**
     * Null until execute runs; kept so onPrepare can sign out.
     */
    private GoogleSignInClient client;

    @Override
    public void execute() {
        // Without requestIdToken the account carries no id token and the reply ends in NO_TOKEN.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getAppContext().getString(R.string.google_server_client_id))
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(getActivity(), options);
        try {
            // Started from the fragment so the reply arrives in the fragment's onActivityResult,
            // which must call this class.
            getFragment().startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No Google sign-in on this device.
            deliver(error(AuthenticationException.ErrorKind.GENERIC, e.getMessage()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            // A missing or non-Api exception counts as INTERNAL_ERROR, which falls through to
            // GENERIC below.
            int status = e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.INTERNAL_ERROR;
            AuthenticationException.ErrorKind kind;
            if (status == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                kind = AuthenticationException.ErrorKind.CANCELED;
            } else if (status == CommonStatusCodes.NETWORK_ERROR) {
                kind = AuthenticationException.ErrorKind.NETWORK;
            } else {
                kind = AuthenticationException.ErrorKind.GENERIC;
            }
            deliver(error(kind, e != null ? e.getMessage() : null));
            return;
        }
        GoogleSignInAccount account = task.getResult();
        // A signed-in account without an id token cannot be sent to the server, so it is reported
        // as NO_TOKEN.
        if (account == null || account.getIdToken() == null) {
            deliver(error(AuthenticationException.ErrorKind.NO_TOKEN, null));
            return;
        }
        deliver(Resource.factory.success(new AuthenticationResult(account.getIdToken(), account.getEmail(),
                account.getGivenName(), account.getFamilyName())));
    }

    /**
     * The previous Google flow signs out, so the next attempt offers the account choice again.
     */
    @Override
    public void onPrepare() {
        // Null when execute never ran, in which case there is nothing to sign out.
        if (client != null) {
            client.signOut();
        }
    }

    /**
     * The error Resource carries no data, only the AuthenticationException.
     */
    private static Resource<AuthenticationResult> error(AuthenticationException.ErrorKind kind, String message) {
        return Resource.factory.error(null, new AuthenticationException(kind, message));
    }

    /**
     * With no listener set the result is dropped.
     */
    private void deliver(Resource<AuthenticationResult> result) {
        ResultCallback listener = getListener();
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
