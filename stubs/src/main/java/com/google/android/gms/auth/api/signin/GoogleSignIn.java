// Stand-in for Google Sign-In of Play services (not served on Maven Central): the sign-in intent
// goes to Play services' account picker, and the picker's reply is read back from the result
// intent's extras ("idToken", "email", "givenName", "familyName"). Without Play services the
// intent finds no activity. No reply (null intent) reads as a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || (data.getStringExtra("idToken") == null && data.getStringExtra("email") == null)) {
            return Tasks.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringExtra("email"),
                data.getStringExtra("givenName"), data.getStringExtra("familyName")));
    }
}
