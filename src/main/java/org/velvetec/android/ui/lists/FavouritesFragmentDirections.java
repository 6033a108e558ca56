/*
 * Describes the two navigation actions that leave the favourites screen, as NavDirections objects.
 * One goes to the hike tabs with two optional boolean arguments; the other goes to the login tabs
 * with an optional token. Each object keeps in a HashMap only the arguments whose setters ran, and
 * getArguments fills in defaults for the rest. equals, hashCode and toString read through the
 * getters. Instances come only from the static factory methods, because the constructors are
 * private.
 */
package org.velvetec.android.ui.lists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class FavouritesFragmentDirections {
    private FavouritesFragmentDirections() {
    }

    public static ActionFavouritesFragmentToHikeTabsFragment actionFavouritesFragmentToHikeTabsFragment() {
        return new ActionFavouritesFragmentToHikeTabsFragment();
    }

    public static ActionFavouritesFragmentToLogTabsFragment actionFavouritesFragmentToLogTabsFragment() {
        return new ActionFavouritesFragmentToLogTabsFragment();
    }

    public static class ActionFavouritesFragmentToHikeTabsFragment implements NavDirections {
        /**
         * Raw map from argument name to value; a key is present only after its setter has been
         * called.
         */
        private final HashMap arguments = new HashMap();

        private ActionFavouritesFragmentToHikeTabsFragment() {
        }

        /**
         * Setters return this so that calls can be chained before the object is passed to
         * navigate.
         */
        public ActionFavouritesFragmentToHikeTabsFragment setToShare(boolean toShare) {
            this.arguments.put("toShare", toShare);
            return this;
        }

        public ActionFavouritesFragmentToHikeTabsFragment setCountAds(boolean countAds) {
            this.arguments.put("countAds", countAds);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Both booleans are always written, with an unset argument becoming false, so the
            // destination bundle never lacks either key.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("toShare")) {
                __outBundle.putBoolean("toShare", (Boolean) this.arguments.get("toShare"));
            } else {
                __outBundle.putBoolean("toShare", false);
            }
            if (this.arguments.containsKey("countAds")) {
                __outBundle.putBoolean("countAds", (Boolean) this.arguments.get("countAds"));
            } else {
                __outBundle.putBoolean("countAds", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The navigation graph action id that navigation uses to resolve the destination.
            return R.id.action_favouritesFragment_to_hikeTabsFragment;
        }

        /**
         * Both getters return false when the matching setter has not run, as getArguments does.
         * equals, hashCode and toString call them as well.
         */
        public boolean getToShare() {
            return this.arguments.containsKey("toShare") && (boolean) this.arguments.get("toShare");
        }

        public boolean getCountAds() {
            return this.arguments.containsKey("countAds") && (boolean) this.arguments.get("countAds");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionFavouritesFragmentToHikeTabsFragment that = (ActionFavouritesFragmentToHikeTabsFragment) object;

            // Presence is compared before the value. An object with toShare set to false is
            // therefore not equal to one where it was never set, although both report false.
            if (this.arguments.containsKey("toShare") != that.arguments.containsKey("toShare"))
                return false;
            if (getToShare() != that.getToShare()) return false;
            if (this.arguments.containsKey("countAds") != that.arguments.containsKey("countAds"))
                return false;
            if (getCountAds() != that.getCountAds()) return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Built only from getter values, so an argument set to false and an unset one hash
            // alike. That is allowed, because equal objects still get equal hashes.
            result = 31 * result + (getToShare() ? 1 : 0);
            result = 31 * result + (getCountAds() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFavouritesFragmentToHikeTabsFragment(actionId=" + getActionId() + "){" +
                    "toShare=" + getToShare() +
                    ", countAds=" + getCountAds() +
                    "}";
        }
    }

    public static class ActionFavouritesFragmentToLogTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFavouritesFragmentToLogTabsFragment() {
        }

        /**
         * Rejects null at run time even though the parameter is annotated non-null, because the
         * annotation alone does not stop a Java caller from passing null.
         */
        public ActionFavouritesFragmentToLogTabsFragment setToken(@NonNull String token) {
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("token", token);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // An unset token is written as a fixed default string in the bundle, while getToken
            // returns null in that case.
            if (this.arguments.containsKey("token")) {
                __outBundle.putString("token", (String) this.arguments.get("token"));
            } else {
                __outBundle.putString("token", "");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_favouritesFragment_to_logTabsFragment;
        }

        public String getToken() {
            return (String) this.arguments.get("token");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionFavouritesFragmentToLogTabsFragment that = (ActionFavouritesFragmentToLogTabsFragment) object;

            if (this.arguments.containsKey("token") != that.arguments.containsKey("token"))
                return false;
            // The comparison is null-safe, because getToken returns null when no token was set.
            if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null)
                return false;
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null token contributes 0 to the hash.
            result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFavouritesFragmentToLogTabsFragment(actionId=" + getActionId() + "){" +
                    "token=" + getToken() +
                    "}";
        }
    }
}
