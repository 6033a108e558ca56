/*
 * Carries four optional string arguments between a Bundle and typed getters. fromBundle and the
 * Builder both fill one map keyed by KEYS. The getters read that map, and toBundle writes back
 * each key it holds.
 */
package org.velvetec.android.ui.club;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of ClubPromotionFragment: the featured tab's name and up to three analytics events,
 * all optional (null when absent).
 */
public class ClubPromotionFragmentArgs {
    /**
     * One key order shared by fromBundle and toBundle.
     */
    private static final String[] KEYS = {"feature", "event1", "event2", "event3"};

    private final HashMap<String, String> values = new HashMap<>();

    private ClubPromotionFragmentArgs() {
    }

    public static ClubPromotionFragmentArgs fromBundle(Bundle bundle) {
        ClubPromotionFragmentArgs args = new ClubPromotionFragmentArgs();
        bundle.setClassLoader(ClubPromotionFragmentArgs.class.getClassLoader());
        for (String key : KEYS) {
            // Every key is put, as null when missing, so args read from any bundle write all four
            // keys back in toBundle.
            args.values.put(key, bundle.containsKey(key) ? bundle.getString(key) : null);
        }
        return args;
    }

    public String getFeature() {
        return values.get("feature");
    }

    public String getEvent1() {
        return values.get("event1");
    }

    public String getEvent2() {
        return values.get("event2");
    }

    public String getEvent3() {
        return values.get("event3");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (String key : KEYS) {
            // Builder-made args hold only the keys that were set. Setting only the feature yields
            // a bundle with just feature, while a bundle passed through fromBundle comes back with
            // all four keys.
            if (values.containsKey(key)) {
                bundle.putString(key, values.get(key));
            }
        }
        return bundle;
    }

    public static final class Builder {
        private final ClubPromotionFragmentArgs args = new ClubPromotionFragmentArgs();

        public Builder setFeature(String feature) {
            args.values.put("feature", feature);
            return this;
        }

        public Builder setEvent1(String event1) {
            args.values.put("event1", event1);
            return this;
        }

        public Builder setEvent2(String event2) {
            args.values.put("event2", event2);
            return this;
        }

        public Builder setEvent3(String event3) {
            args.values.put("event3", event3);
            return this;
        }

        public ClubPromotionFragmentArgs build() {
            // Returns the builder's own instance, so setter calls after build still change it.
            return args;
        }
    }
}
