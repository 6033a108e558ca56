// Stand-in for Google Sign-In's client of Play services (not served on Maven Central): the intent
// that opens Play services' account picker, and sign-out (nothing is kept here, so it is done at
// once).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
        intent.putExtra("serverClientId", options.serverClientId);
        intent.putExtra("requestEmail", options.email);
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
