/*
 * Holds the two string arguments, label and path, that a navigation destination receives, and
 * converts them to and from an Android Bundle. fromBundle reads an incoming bundle into the
 * private map. The Builder fills a map by hand, and toBundle writes the map back out under the
 * same keys. Both arguments live in one untyped HashMap, so every getter casts, and equality and
 * hashing compare the entries key by key.
 */
package org.velvetec.android.ui.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IgnDialogFragmentArgs implements NavArgs {
    /**
     * Keyed by "label" and "path". A key is absent when the instance comes from a Builder whose
     * setter was never called, and then the matching getter returns null.
     */
    private final HashMap arguments = new HashMap();

    private IgnDialogFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later setter calls on the Builder that
     * supplied them do not change an instance already built.
     */
    private IgnDialogFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static IgnDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IgnDialogFragmentArgs ignDialogFragmentArgs = new IgnDialogFragmentArgs();
        // Gives the bundle this class's loader before any value is read, so unparcelling uses the
        // app's classes.
        bundle.setClassLoader(IgnDialogFragmentArgs.class.getClassLoader());
        // A missing key falls back to an empty string, while a key present with a null value is
        // rejected. For example, a bundle holding only path "x" yields label "" and path "x".
        if (bundle.containsKey("label")) {
            String string = bundle.getString("label");
            if (string != null) {
                ignDialogFragmentArgs.arguments.put("label", string);
            } else {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
        } else {
            HashMap hashMap = ignDialogFragmentArgs.arguments;
            hashMap.put("label", "");
        }
        if (bundle.containsKey("path")) {
            String string2 = bundle.getString("path");
            if (string2 != null) {
                ignDialogFragmentArgs.arguments.put("path", string2);
            } else {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
        } else {
            HashMap hashMap2 = ignDialogFragmentArgs.arguments;
            hashMap2.put("path", "");
        }

        return ignDialogFragmentArgs;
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
        Bundle bundle = new Bundle();
        // Absent keys are written as empty strings, so the bundle always holds both keys and reads
        // back through fromBundle without an exception.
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IgnDialogFragmentArgs ignDialogFragmentArgs = (IgnDialogFragmentArgs) obj;
        // Presence of each key is compared before its value, so an instance lacking a key never
        // equals one that holds it.
        if (this.arguments.containsKey("label") != ignDialogFragmentArgs.arguments.containsKey("label")) {
            return false;
        }
        if (getLabel() != null) {
            if (!getLabel().equals(ignDialogFragmentArgs.getLabel())) {
                return false;
            }
        } else if (ignDialogFragmentArgs.getLabel() != null) {
            return false;
        }
        if (this.arguments.containsKey("path") != ignDialogFragmentArgs.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null) {
            return getPath().equals(ignDialogFragmentArgs.getPath());
        }

        return ignDialogFragmentArgs.getPath() == null;
    }

    public int hashCode() {
        // Label "a" (hash 97) and path "b" (hash 98) give (97 + 31) * 31 + 98 = 4066. A null field
        // counts as 0.
        return (((getLabel() != null ? getLabel().hashCode() : 0) + 31) * 31) + (getPath() != null ? getPath().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IgnDialogFragmentArgs{");
        sb.append("label=");
        sb.append(getLabel());
        sb.append(", path=");
        sb.append(getPath());
        sb.append("}");
        return sb.toString();
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of an existing instance's entries, so single arguments can be changed
         * without touching the source.
         */
        public Builder(@NonNull IgnDialogFragmentArgs ignDialogFragmentArgs) {
            this.arguments.putAll(ignDialogFragmentArgs.arguments);
        }

        @NonNull
        public IgnDialogFragmentArgs build() {
            return new IgnDialogFragmentArgs(this.arguments);
        }

        /**
         * Both setters reject null with IllegalArgumentException and return the builder so calls
         * can be chained.
         */
        @NonNull
        public Builder setLabel(@NonNull String str) {
            if (str != null) {
                this.arguments.put("label", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setPath(@NonNull String str) {
            if (str != null) {
                this.arguments.put("path", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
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
