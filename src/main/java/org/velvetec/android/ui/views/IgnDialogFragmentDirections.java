/*
 * Creates the navigation actions that leave the IGN dialog. The shop action keeps label and path
 * in a map, writes an empty string for any unset argument when it builds the bundle, and compares
 * instances by their arguments plus the action id. The subscription tabs action carries no
 * arguments. IgnDialogFragment navigates with the same shop action id and a hand-built bundle that
 * uses the same two keys.
 */
package org.velvetec.android.ui.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class IgnDialogFragmentDirections {
    private IgnDialogFragmentDirections() {
    }

    @NonNull
    public static ActionIgnDialogFragmentToShopFragment actionIgnDialogFragmentToShopFragment() {
        return new ActionIgnDialogFragmentToShopFragment();
    }

    @NonNull
    public static NavDirections actionIgnDialogFragmentToSubscriptionTabsFragment() {
        // ActionOnlyNavDirections carries only the action id and an empty argument bundle, because
        // this destination takes no arguments.
        return new ActionOnlyNavDirections(R.id.action_ignDialogFragment_to_subscriptionTabsFragment);
    }

    public static class ActionIgnDialogFragmentToShopFragment implements NavDirections {
        /**
         * Starts empty for each new action; an unset argument reads as null from its getter but as
         * an empty string in getArguments.
         */
        private final HashMap arguments = new HashMap();

        private ActionIgnDialogFragmentToShopFragment() {
        }

        @NonNull
        public IgnDialogFragmentDirections.ActionIgnDialogFragmentToShopFragment setLabel(@NonNull String label) {
            // Null is refused at runtime because the annotation is not enforced; each setter
            // returns this so calls can be chained.
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("label", label);
                return this;
            }
        }

        @NonNull
        public IgnDialogFragmentDirections.ActionIgnDialogFragmentToShopFragment setPath(@NonNull String path) {
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("path", path);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("label")) {
                String label = (String) this.arguments.get("label");
                __result.putString("label", label);
            } else {
                __result.putString("label", "");
            }

            if (this.arguments.containsKey("path")) {
                String path = (String) this.arguments.get("path");
                __result.putString("path", path);
            } else {
                __result.putString("path", "");
            }

            return __result;
        }

        @NonNull
        public String getLabel() {
            return (String) this.arguments.get("label");
        }

        @NonNull
        public String getPath() {
            return (String) this.arguments.get("path");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    IgnDialogFragmentDirections.ActionIgnDialogFragmentToShopFragment that = (IgnDialogFragmentDirections.ActionIgnDialogFragmentToShopFragment) object;
                    // Each argument is checked for presence and then for value, and the action ids
                    // are compared last.
                    if (this.arguments.containsKey("label") != that.arguments.containsKey("label")) {
                        return false;
                    } else {
                        if (this.getLabel() != null) {
                            if (!this.getLabel().equals(that.getLabel())) {
                                return false;
                            }
                        } else if (that.getLabel() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("path") != that.arguments.containsKey("path")) {
                            return false;
                        } else {
                            if (this.getPath() != null) {
                                if (!this.getPath().equals(that.getPath())) {
                                    return false;
                                }
                            } else if (that.getPath() != null) {
                                return false;
                            }

                            // Both ids come from the same constant, so for two instances of this
                            // class this check always passes once the arguments match.
                            return this.getActionId() == that.getActionId();
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLabel() != null ? this.getLabel().hashCode() : 0);
            result = 31 * result + (this.getPath() != null ? this.getPath().hashCode() : 0);
            // The action id is the last term after label and path; with neither argument set the
            // sum goes 31, then 961, then 31 * 961 plus the id, which is 29791 plus the id.
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public String toString() {
            String text = "ActionIgnDialogFragmentToShopFragment(actionId=" + this.getActionId() + "){label=" + this.getLabel() + ", path=" + this.getPath() + "}";
            return text;
        }

        /**
         * A fixed resource id shared with the navigation graph; the dialog's shop button navigates
         * with this same id.
         */
        public int getActionId() {
            return R.id.action_ignDialogFragment_to_shopFragment;
        }
    }
}
