/*
 * Carries the sign-in screen's two optional string arguments, the login origin name and a token,
 * in a map keyed by their bundle names. fromBundle reads them from a Bundle, the builder sets them
 * directly, and toBundle writes them back. equals, hashCode and toString all read through the
 * getters. fromBundle and toBundle always write both keys and use null for a missing value, so a
 * missing argument survives a round trip as null.
 */
package org.velvetec.android.ui.auth.login;

import android.os.Bundle;

import java.util.HashMap;

public class SignInFragmentArgs {

    /**
     * Raw map from key to String. The builder may leave a key out, while fromBundle always adds
     * both keys.
     */
    private final HashMap arguments = new HashMap();
    private SignInFragmentArgs() {
    }
    private SignInFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
    public static SignInFragmentArgs fromBundle(Bundle bundle) {
        SignInFragmentArgs __result = new SignInFragmentArgs();
        // Set before reading so the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loginOrigineName")) {
            String loginOrigineName;
            loginOrigineName = bundle.getString("loginOrigineName");
            __result.arguments.put("loginOrigineName", loginOrigineName);
        } else {
            // A missing key stores null, so the getter returns null just as it does for an
            // explicit null.
            __result.arguments.put("loginOrigineName", null);
        }
        if (bundle.containsKey("token")) {
            String token;
            token = bundle.getString("token");
            __result.arguments.put("token", token);
        } else {
            __result.arguments.put("token", null);
        }
        return __result;
    }
    public String getLoginOrigineName() {
        return (String) arguments.get("loginOrigineName");
    }
    public String getToken() {
        return (String) arguments.get("token");
    }
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("loginOrigineName")) {
            String loginOrigineName = (String) arguments.get("loginOrigineName");
            __result.putString("loginOrigineName", loginOrigineName);
        } else {
            // Keys the builder left out are still written as null, so fromBundle later finds both
            // keys.
            __result.putString("loginOrigineName", null);
        }
        if (arguments.containsKey("token")) {
            String token = (String) arguments.get("token");
            __result.putString("token", token);
        } else {
            __result.putString("token", null);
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
        SignInFragmentArgs that = (SignInFragmentArgs) object;
        // Equality also requires the same keys to be present. A builder instance with no token set
        // differs from one whose token key holds null.
        if (arguments.containsKey("loginOrigineName") != that.arguments.containsKey("loginOrigineName")) {
            return false;
        }
        if (getLoginOrigineName() != null ? !getLoginOrigineName().equals(that.getLoginOrigineName()) : that.getLoginOrigineName() != null) {
            return false;
        }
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
        // The hash ignores key presence, so the two instances in the equals example share a hash
        // yet are unequal, which the hashCode contract allows.
        result = 31 * result + (getLoginOrigineName() != null ? getLoginOrigineName().hashCode() : 0);
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        return "SignInFragmentArgs{"
                + "loginOrigineName=" + getLoginOrigineName()
                + ", token=" + getToken()
                + "}";
    }
    /**
     * Only the keys whose setters were called are present. build copies the map, so setter calls
     * made afterwards do not change instances already built.
     */
    public static final class SignInFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        public SignInFragmentArgsBuilder setLoginOrigineName(String loginOrigineName) {
            this.arguments.put("loginOrigineName", loginOrigineName);
            return this;
        }

        public SignInFragmentArgsBuilder setToken(String token) {
            this.arguments.put("token", token);
            return this;
        }

        public SignInFragmentArgs build() {
            SignInFragmentArgs result = new SignInFragmentArgs(arguments);
            return result;
        }
    }
}
