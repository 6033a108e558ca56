// Stand-in for the Facebook SDK's AccessToken (sign-in service; its SDK is not used here): the
// token of the signed-in account, with the account's profile fields as the login screen replied
// them (what a "me" request answers).
package com.facebook;

import android.os.Bundle;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    final Bundle profile;

    public AccessToken(String token, Bundle profile) {
        this.token = token;
        this.profile = profile == null ? new Bundle() : profile;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
