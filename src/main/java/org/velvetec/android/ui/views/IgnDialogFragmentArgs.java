/*
 * Typed holder for the IGN dialog's two string arguments, label and path. fromBundle reads a
 * navigation bundle, rejecting an explicit null and turning a missing key into an empty string;
 * toBundle writes the pair back with the same defaults. The Builder fills its own map and build
 * copies it into a new holder, so a holder built that way can lack keys that fromBundle always
 * sets.
 */
package org.velvetec.android.ui.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IgnDialogFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the getters cast the raw value, so a missing key reads as null.
     */
    private final HashMap arguments = new HashMap();

    private IgnDialogFragmentArgs() {
    }

    private IgnDialogFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so setters called on the builder later do not change this
        // holder.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static IgnDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IgnDialogFragmentArgs __result = new IgnDialogFragmentArgs();
        // Sets the class loader before reading, so values unparcelled from the bundle resolve
        // against this app's classes.
        bundle.setClassLoader(IgnDialogFragmentArgs.class.getClassLoader());
        String label;
        if (bundle.containsKey("label")) {
            label = bundle.getString("label");
            // A key that is present but mapped to null is an error, while a missing key falls back
            // to an empty string below.
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("label", label);
        } else {
            __result.arguments.put("label", "");
        }

        if (bundle.containsKey("path")) {
            String path;
            path = bundle.getString("path");
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("path", path);
        } else {
            __result.arguments.put("path", "");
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

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Holders made by fromBundle always contain both keys; these else branches matter only for
        // Builder-made holders, where an unset argument is written as an empty string.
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

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                IgnDialogFragmentArgs that = (IgnDialogFragmentArgs) object;
                // Presence is compared before value, so a Builder-made holder with no label
                // differs from one whose label is an empty string, even though their bundles
                // match.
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

                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds each term with 31; with neither key set both terms are 0 and the
        // result is 31 * 31 = 961.
        result = 31 * result + (this.getLabel() != null ? this.getLabel().hashCode() : 0);
        result = 31 * result + (this.getPath() != null ? this.getPath().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        String text = "IgnDialogFragmentArgs{label=" + this.getLabel() + ", path=" + this.getPath() + "}";
        return text;
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from an existing holder's entries, so a caller can change one argument and keep
         * the other.
         */
        public Builder(@NonNull IgnDialogFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public IgnDialogFragmentArgs build() {
            return new IgnDialogFragmentArgs(this.arguments);
        }

        @NonNull
        public IgnDialogFragmentArgs.Builder setLabel(@NonNull String label) {
            // Setters refuse null just as fromBundle does and return the builder so calls can be
            // chained.
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("label", label);
                return this;
            }
        }

        @NonNull
        public IgnDialogFragmentArgs.Builder setPath(@NonNull String path) {
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("path", path);
                return this;
            }
        }

        @NonNull
        public String getLabel() {
            return (String) this.arguments.get("label");
        }

        @NonNull
        public String getPath() {
            return (String) this.arguments.get("path");
        }
    }
}
