/*
 * Builds the navigation action from the subscription tabs screen to the login tabs screen, with an
 * optional token string. The static factory returns a new action whose argument map starts empty
 * and setToken fills it. The navigation library then reads getActionId and getArguments to make
 * the move.
 */
package org.velvetec.android.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class SubscriptionTabsFragmentDirections {
    private SubscriptionTabsFragmentDirections() {
    }

    @NonNull
    public static org.velvetec.android.ui.subscription.SubscriptionTabsFragmentDirections.ActionSubscriptionsTabsFragmentToLogTabsFragment actionSubscriptionsTabsFragmentToLogTabsFragment() {
        return new org.velvetec.android.ui.subscription.SubscriptionTabsFragmentDirections.ActionSubscriptionsTabsFragmentToLogTabsFragment();
    }

    public static class ActionSubscriptionsTabsFragmentToLogTabsFragment implements NavDirections {
        /**
         * Holds the token entry only after setToken is called; a missing token shows as a missing
         * key, not as a null value.
         */
        private final HashMap arguments = new HashMap();

        private ActionSubscriptionsTabsFragmentToLogTabsFragment() {
        }

        @NonNull
        public org.velvetec.android.ui.subscription.SubscriptionTabsFragmentDirections.ActionSubscriptionsTabsFragmentToLogTabsFragment setToken(@NonNull String token) {
            // Null is also rejected at runtime, because the annotation alone is not enforced.
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("token", token);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Falls back to an empty string, so the destination always receives a token key even
            // when setToken was never called.
            if (this.arguments.containsKey("token")) {
                String token = (String) this.arguments.get("token");
                __result.putString("token", token);
            } else {
                __result.putString("token", "");
            }

            return __result;
        }

        @NonNull
        public String getToken() {
            // Returns the raw map value, so before setToken this gives null, not the empty string
            // that getArguments supplies.
            return (String) this.arguments.get("token");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    org.velvetec.android.ui.subscription.SubscriptionTabsFragmentDirections.ActionSubscriptionsTabsFragmentToLogTabsFragment that = (org.velvetec.android.ui.subscription.SubscriptionTabsFragmentDirections.ActionSubscriptionsTabsFragmentToLogTabsFragment) object;
                    // Key presence is compared first, so an action whose token is an empty string
                    // differs from one with no token, even though both produce the same bundle.
                    if (this.arguments.containsKey("token") != that.arguments.containsKey("token")) {
                        return false;
                    } else {
                        if (this.getToken() != null) {
                            if (!this.getToken().equals(that.getToken())) {
                                return false;
                            }
                        } else if (that.getToken() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            int result = 1;
            // Starts at 1 and folds with 31; with no token the result is 31 * 31 + actionId, which
            // is 961 plus the action id.
            result = 31 * result + (this.getToken() != null ? this.getToken().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public String toString() {
            String text = "ActionSubscriptionsTabsFragmentToLogTabsFragment(actionId=" + this.getActionId() + "){token=" + this.getToken() + "}";
            return text;
        }

        public int getActionId() {
            return R.id.action_subscriptionsTabsFragment_to_logTabsFragment;
        }
    }
}
