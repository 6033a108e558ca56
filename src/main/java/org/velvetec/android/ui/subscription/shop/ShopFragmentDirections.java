/*
 * Builds the navigation actions that leave the shop: one to the login tabs carrying an optional
 * token string, and one to the club screen with no arguments. The login action keeps the token in
 * a map and writes it into a fresh Bundle, using "" when no token was set. Its equality and hash
 * cover the token and the action id.
 */
package org.velvetec.android.ui.subscription.shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class ShopFragmentDirections {
    private ShopFragmentDirections() {
    }

    @NonNull
    public static ActionShopFragmentToLogTabsFragment actionShopFragmentToLogTabsFragment() {
        return new ActionShopFragmentToLogTabsFragment();
    }

    @NonNull
    public static NavDirections actionShopFragmentToClubFragment() {
        // Carries only the action id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_shopFragment_to_clubFragment);
    }

    /**
     * Mutable direction object: setToken changes this instance and returns it for chaining.
     */
    public static class ActionShopFragmentToLogTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionShopFragmentToLogTabsFragment() {
        }

        @NonNull
        public ActionShopFragmentToLogTabsFragment setToken(@NonNull String token) {
            // A null token is rejected with IllegalArgumentException instead of being stored.
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("token", token);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so callers cannot change the stored token through
            // it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("token")) {
                String token = (String) arguments.get("token");
                __result.putString("token", token);
            } else {
                __result.putString("token", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_shopFragment_to_logTabsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getToken() {
            // Returns null when setToken was never called, whereas getArguments reports "" in that
            // case.
            return (String) arguments.get("token");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShopFragmentToLogTabsFragment that = (ActionShopFragmentToLogTabsFragment) object;
            // Compares token presence, then the token value, then the action id; two unset
            // instances are equal.
            if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
                return false;
            }
            if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes the token's hash with the action id using the multiply-by-31 scheme.
            result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionShopFragmentToLogTabsFragment(actionId=" + getActionId() + "){"
                    + "token=" + getToken()
                    + "}";
        }
    }
}
