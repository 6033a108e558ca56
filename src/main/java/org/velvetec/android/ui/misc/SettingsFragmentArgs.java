/*
 * Carries one optional navigation argument, preferenceKey, in a map and converts it to and from a
 * Bundle. fromBundle always records the key, storing null when the bundle lacks it. toBundle
 * always writes the key, so a round trip yields a bundle containing it. The Builder fills its own
 * map, which the private constructor copies, so later builder calls leave built instances
 * unchanged.
 */
package org.velvetec.android.ui.misc;

import android.os.Bundle;

import java.util.HashMap;

public class SettingsFragmentArgs {
    private final HashMap values = new HashMap();

    private SettingsFragmentArgs() {
    }

    private SettingsFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    public static SettingsFragmentArgs fromBundle(Bundle bundle) {
        SettingsFragmentArgs settingsfragmentargs = new SettingsFragmentArgs();
        // Sets the class loader on the bundle before any value is read from it.
        bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("preferenceKey")) {
            String prefKey = bundle.getString("preferenceKey");
            settingsfragmentargs.values.put("preferenceKey", prefKey);
        } else {
            // A missing key is stored as null, so containsKey is true afterwards.
            settingsfragmentargs.values.put("preferenceKey", null);
        }
        return settingsfragmentargs;
    }

    public String getPreferenceKey() {
        return (String) this.values.get("preferenceKey");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("preferenceKey")) {
            bundle.putString("preferenceKey", (String) this.values.get("preferenceKey"));
        } else {
            bundle.putString("preferenceKey", null);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingsFragmentArgs that = (SettingsFragmentArgs) obj;
        // Whether the key was set takes part in equality. A Builder result with no key set differs
        // from fromBundle of an empty bundle, even though both report a null key.
        if (this.values.containsKey("preferenceKey") != that.values.containsKey("preferenceKey")) {
            return false;
        }
        if (getPreferenceKey() != null) {
            return getPreferenceKey().equals(that.getPreferenceKey());
        } else {
            return that.getPreferenceKey() == null;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the key's hash, so a null key gives 31. Equal instances share a key
        // and therefore a hash.
        int _result = 1 * 31;
        return _result + (getPreferenceKey() != null ? getPreferenceKey().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SettingsFragmentArgs{preferenceKey=" + getPreferenceKey() + "}";
    }

    public static final class Builder {
        private final HashMap values;

        public Builder() {
            this.values = new HashMap();
        }

        public SettingsFragmentArgs build() {
            return new SettingsFragmentArgs(this.values);
        }

        public Builder setPreferenceKey(String preferenceKey) {
            this.values.put("preferenceKey", preferenceKey);
            return this;
        }
    }
}
