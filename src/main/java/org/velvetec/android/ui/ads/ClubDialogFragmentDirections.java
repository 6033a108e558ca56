/*
 * Builds typed navigation requests for the three actions that leave the club dialog. Each builder
 * returns a NavDirections object that pairs an action id with a string-argument bundle. The shop
 * and login actions keep their optional arguments in a map until getArguments copies them into a
 * Bundle. The club action carries no arguments.
 */
package org.velvetec.android.ui.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class ClubDialogFragmentDirections {
    /**
     * Private so that only the static factory methods are used.
     */
    private ClubDialogFragmentDirections() {
    }

    @NonNull
    public static ActionClubDialogFragmentToShopFragment actionClubDialogFragmentToShopFragment() {
        return new ActionClubDialogFragmentToShopFragment();
    }

    @NonNull
    public static ActionClubDialogFragmentToLogTabsFragment actionClubDialogFragmentToLogTabsFragment() {
        return new ActionClubDialogFragmentToLogTabsFragment();
    }

    @NonNull
    public static NavDirections actionClubDialogFragmentToClubFragment() {
        return new ActionOnlyNavDirections(R.id.action_clubDialogFragment_to_clubFragment);
    }

    public static class ActionClubDialogFragmentToLogTabsFragment implements NavDirections {
        /**
         * Holds only keys that a setter has put, which is how equals tells an unset argument from
         * one set to an empty string.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionClubDialogFragmentToLogTabsFragment setToken(@NonNull String token) {
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("token", token);
            return this;
        }

        private ActionClubDialogFragmentToLogTabsFragment() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // An unset token is written as "", so the destination always receives a "token"
            // string.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("token")) {
                result.putString("token", (String) this.arguments.get("token"));
            } else {
                result.putString("token", "");
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_clubDialogFragment_to_logTabsFragment;
        }

        @NonNull
        public String getToken() {
            return (String) this.arguments.get("token");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClubDialogFragmentToLogTabsFragment that = (ActionClubDialogFragmentToLogTabsFragment) object;
            // Comparing key presence makes an unset token unequal to a token set to "", even
            // though both produce the same Bundle.
            if (this.arguments.containsKey("token") != that.arguments.containsKey("token")) {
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
            // An unset token adds 0, giving 31 * 1 + actionId; a set token adds its string hash
            // before the action id is mixed in.
            result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionClubDialogFragmentToLogTabsFragment(actionId=" + getActionId() + "){" +
                    "token=" + getToken() +
                    "}";
        }
    }

    /**
     * Carries the optional label and path strings for the shop destination. Both setters reject
     * null.
     */
    public static class ActionClubDialogFragmentToShopFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionClubDialogFragmentToShopFragment setLabel(@NonNull String label) {
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("label", label);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionClubDialogFragmentToShopFragment setPath(@NonNull String path) {
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("path", path);
            return this;
        }

        private ActionClubDialogFragmentToShopFragment() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each missing key becomes "", so the shop always receives both "label" and "path".
            Bundle result = new Bundle();
            if (this.arguments.containsKey("label")) {
                result.putString("label", (String) this.arguments.get("label"));
            } else {
                result.putString("label", "");
            }
            if (this.arguments.containsKey("path")) {
                result.putString("path", (String) this.arguments.get("path"));
            } else {
                result.putString("path", "");
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_clubDialogFragment_to_shopFragment;
        }

        @NonNull
        public String getLabel() {
            return (String) this.arguments.get("label");
        }

        @NonNull
        public String getPath() {
            return (String) this.arguments.get("path");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClubDialogFragmentToShopFragment that = (ActionClubDialogFragmentToShopFragment) object;
            // As with the login direction, presence is compared per key before values, so unset
            // and "" are distinct.
            if (this.arguments.containsKey("label") != that.arguments.containsKey("label")) {
                return false;
            }
            if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
                return false;
            }
            if (this.arguments.containsKey("path") != that.arguments.containsKey("path")) {
                return false;
            }
            if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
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
            // Label hash, then path hash, then action id, each step multiplied by 31; unset values
            // add 0.
            result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
            result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionClubDialogFragmentToShopFragment(actionId=" + getActionId() + "){" +
                    "label=" + getLabel() +
                    ", path=" + getPath() +
                    "}";
        }
    }
}
