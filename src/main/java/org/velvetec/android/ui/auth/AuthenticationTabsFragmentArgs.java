/*
 * Reads and writes the one "token" string argument of the authentication tabs screen, backed by a
 * private map. fromBundle and toBundle both make a missing token an empty string, while a token
 * present as null is rejected. equals, hashCode and toString all work from that single entry, and
 * the Builder edits a copy of the map before build() wraps it again.
 */
package org.velvetec.android.ui.auth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AuthenticationTabsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AuthenticationTabsFragmentArgs() {
    }

    private AuthenticationTabsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static AuthenticationTabsFragmentArgs fromBundle(Bundle bundle) {
        AuthenticationTabsFragmentArgs __result = new AuthenticationTabsFragmentArgs();
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(AuthenticationTabsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("token")) {
            String token;
            token = bundle.getString("token");
            // A key present with a null value is refused, unlike a missing key, which becomes the
            // empty-string default below.
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("token", token);
        } else {
            // With no "token" key, callers get "" rather than null, so getToken().isEmpty() works
            // without a null check.
            __result.arguments.put("token", "");
        }
        return __result;
    }

    public String getToken() {
        return (String) arguments.get("token");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("token")) {
            String token = (String) arguments.get("token");
            __result.putString("token", token);
        } else {
            // The bundle always carries a token; an args object built without one, for example
            // from an empty Builder, is written out as "".
            __result.putString("token", "");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AuthenticationTabsFragmentArgs that = (AuthenticationTabsFragmentArgs) object;
        // Two instances match only if both hold a token entry or both lack one, and then only if
        // the token strings are equal.
        if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the token is hashed; for example a null token gives 31 * 1 + 0 = 31.
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthenticationTabsFragmentArgs{"
                + "token=" + getToken()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AuthenticationTabsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * An empty Builder holds no token, so the args it builds return null from getToken until
         * setToken is called.
         */
        public Builder() {
        }

        public AuthenticationTabsFragmentArgs build() {
            AuthenticationTabsFragmentArgs result = new AuthenticationTabsFragmentArgs(arguments);
            return result;
        }

        public Builder setToken(String token) {
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("token", token);
            return this;
        }

        public String getToken() {
            return (String) arguments.get("token");
        }
    }
}
