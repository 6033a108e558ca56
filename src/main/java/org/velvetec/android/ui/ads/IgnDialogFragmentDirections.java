/*
 * Builds the three navigation actions that leave one dialog destination: one toward a shop screen
 * carrying label and path, one toward a subscription tabs screen carrying a toRecap flag, and one
 * toward a log tabs screen carrying a token. Each static factory returns a fresh action object,
 * and callers set its arguments through chained setters. When navigating with a NavDirections, the
 * navigation library reads getActionId for the action's resource id and getArguments for the
 * bundle to pass. Each action keeps its arguments in a private HashMap and fills in defaults only
 * when the bundle is built, so a getter can return null for an argument that was never set.
 */
package org.velvetec.android.ui.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class IgnDialogFragmentDirections {
    private IgnDialogFragmentDirections() {
    }

    /**
     * Each factory returns a new action with no arguments set; the defaults appear only in
     * getArguments.
     */
    @NonNull
    public static ActionIgnDialogFragmentToShopFragment actionIgnDialogFragmentToShopFragment() {
        return new ActionIgnDialogFragmentToShopFragment();
    }

    @NonNull
    public static ActionIgnDialogFragmentToSubscriptionTabsFragment actionIgnDialogFragmentToSubscriptionTabsFragment() {
        return new ActionIgnDialogFragmentToSubscriptionTabsFragment();
    }

    @NonNull
    public static ActionIgnDialogFragmentToLogTabsFragment actionIgnDialogFragmentToLogTabsFragment() {
        return new ActionIgnDialogFragmentToLogTabsFragment();
    }

    /**
     * Action toward the shop screen, carrying two string arguments under the keys "label" and
     * "path".
     */
    public static class ActionIgnDialogFragmentToShopFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIgnDialogFragmentToShopFragment() {
        }

        /**
         * Both setters reject null with IllegalArgumentException and return this, so calls chain
         * as in actionIgnDialogFragmentToShopFragment().setLabel("a").setPath("b").
         */
        @NonNull
        public ActionIgnDialogFragmentToShopFragment setLabel(@NonNull String str) {
            if (str != null) {
                this.arguments.put("label", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionIgnDialogFragmentToShopFragment setPath(@NonNull String str) {
            if (str != null) {
                this.arguments.put("path", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns the resource id of this action; equals and hashCode both include it alongside
         * the arguments.
         */
        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_ignDialogFragment_to_shopFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset label or path is written as an empty string, so the receiving side always
            // finds both keys even though the getters return null for them.
            if (this.arguments.containsKey("label")) {
                bundle.putString("label", (String) this.arguments.get("label"));
            } else {
                bundle.putString("label", "");
            }
            if (this.arguments.containsKey("path")) {
                bundle.putString("path", (String) this.arguments.get("path"));
            } else {
                bundle.putString("path", "");
            }
            return bundle;
        }

        @NonNull
        public String getLabel() {
            return (String) this.arguments.get("label");
        }

        @NonNull
        public String getPath() {
            return (String) this.arguments.get("path");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionIgnDialogFragmentToShopFragment actionIgnDialogFragmentToShopFragment = (ActionIgnDialogFragmentToShopFragment) obj;
            // Compares key presence first, then the value, with null matching only null, for each
            // argument, then the action id. Two shop actions with equal arguments are therefore
            // equal.
            if (this.arguments.containsKey("label") != actionIgnDialogFragmentToShopFragment.arguments.containsKey("label")) {
                return false;
            }
            if (getLabel() != null) {
                if (!getLabel().equals(actionIgnDialogFragmentToShopFragment.getLabel())) {
                    return false;
                }
            } else if (actionIgnDialogFragmentToShopFragment.getLabel() != null) {
                return false;
            }
            if (this.arguments.containsKey("path") != actionIgnDialogFragmentToShopFragment.arguments.containsKey("path")) {
                return false;
            }
            if (getPath() != null) {
                if (!getPath().equals(actionIgnDialogFragmentToShopFragment.getPath())) {
                    return false;
                }
            } else if (actionIgnDialogFragmentToShopFragment.getPath() != null) {
                return false;
            }
            return getActionId() == actionIgnDialogFragmentToShopFragment.getActionId();
        }

        public int hashCode() {
            // Label "a" (hash 97) and path "b" (hash 98) give ((97 + 31) * 31 + 98) * 31 +
            // actionId = 126046 + actionId. Unset fields count as 0.
            return (((((getLabel() != null ? getLabel().hashCode() : 0) + 31) * 31) + (getPath() != null ? getPath().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionIgnDialogFragmentToShopFragment(actionId=");
            sb.append(getActionId());
            sb.append("){label=");
            sb.append(getLabel());
            sb.append(", path=");
            sb.append(getPath());
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Action toward the subscription tabs screen, carrying one boolean argument that is stored
     * boxed in the map.
     */
    public static class ActionIgnDialogFragmentToSubscriptionTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIgnDialogFragmentToSubscriptionTabsFragment() {
        }

        /**
         * Stores the flag as a Boolean. There is no null check here, unlike the string setters,
         * because a primitive cannot be null.
         */
        @NonNull
        public ActionIgnDialogFragmentToSubscriptionTabsFragment setToRecap(boolean z) {
            this.arguments.put("toRecap", Boolean.valueOf(z));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_ignDialogFragment_to_subscriptionTabsFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset flag is sent as false in the bundle.
            if (this.arguments.containsKey("toRecap")) {
                bundle.putBoolean("toRecap", ((Boolean) this.arguments.get("toRecap")).booleanValue());
            } else {
                bundle.putBoolean("toRecap", false);
            }
            return bundle;
        }

        /**
         * Unboxes the stored Boolean, so it throws NullPointerException if setToRecap was never
         * called. equals, hashCode and toString all call it and share that precondition.
         */
        public boolean getToRecap() {
            return ((Boolean) this.arguments.get("toRecap")).booleanValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionIgnDialogFragmentToSubscriptionTabsFragment actionIgnDialogFragmentToSubscriptionTabsFragment = (ActionIgnDialogFragmentToSubscriptionTabsFragment) obj;
            return this.arguments.containsKey("toRecap") == actionIgnDialogFragmentToSubscriptionTabsFragment.arguments.containsKey("toRecap") && getToRecap() == actionIgnDialogFragmentToSubscriptionTabsFragment.getToRecap() && getActionId() == actionIgnDialogFragmentToSubscriptionTabsFragment.getActionId();
        }

        public int hashCode() {
            // True gives (1 + 31) * 31 + actionId = 992 + actionId; false gives 961 + actionId.
            return (((getToRecap() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionIgnDialogFragmentToSubscriptionTabsFragment(actionId=");
            sb.append(getActionId());
            sb.append("){toRecap=");
            sb.append(getToRecap());
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Action toward the log tabs screen, carrying a single string argument under the key "token".
     */
    public static class ActionIgnDialogFragmentToLogTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIgnDialogFragmentToLogTabsFragment() {
        }

        /**
         * Rejects null with IllegalArgumentException and returns this for chaining.
         */
        @NonNull
        public ActionIgnDialogFragmentToLogTabsFragment setToken(@NonNull String str) {
            if (str != null) {
                this.arguments.put("token", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_ignDialogFragment_to_logTabsFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset token is sent as an empty string, while getToken still returns null for it.
            if (this.arguments.containsKey("token")) {
                bundle.putString("token", (String) this.arguments.get("token"));
            } else {
                bundle.putString("token", "");
            }
            return bundle;
        }

        @NonNull
        public String getToken() {
            return (String) this.arguments.get("token");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionIgnDialogFragmentToLogTabsFragment actionIgnDialogFragmentToLogTabsFragment = (ActionIgnDialogFragmentToLogTabsFragment) obj;
            // Compares token presence, then the token value with null matching only null, then the
            // action id.
            if (this.arguments.containsKey("token") != actionIgnDialogFragmentToLogTabsFragment.arguments.containsKey("token")) {
                return false;
            }
            if (getToken() != null) {
                return getToken().equals(actionIgnDialogFragmentToLogTabsFragment.getToken()) && getActionId() == actionIgnDialogFragmentToLogTabsFragment.getActionId();
            }

            return actionIgnDialogFragmentToLogTabsFragment.getToken() == null && getActionId() == actionIgnDialogFragmentToLogTabsFragment.getActionId();
        }

        public int hashCode() {
            // Token "a" (hash 97) gives (97 + 31) * 31 + actionId = 3968 + actionId. A null token
            // counts as 0.
            return (((getToken() != null ? getToken().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionIgnDialogFragmentToLogTabsFragment(actionId=");
            sb.append(getActionId());
            sb.append("){token=");
            sb.append(getToken());
            sb.append("}");
            return sb.toString();
        }
    }
}
