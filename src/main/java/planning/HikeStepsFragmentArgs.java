/*
 * Carries one int argument between a Bundle and a typed object: fromBundle reads it from a bundle,
 * toBundle writes it back under the same key, and Builder makes one without any bundle.
 */
package planning;

import android.os.Bundle;

/**
 * Navigation arguments of the planner (navigation_planner) when it opens an existing hike: the
 * hike's app id, -1 when absent.
 */
public class HikeStepsFragmentArgs {
    private final int hikeId;

    private HikeStepsFragmentArgs(int hikeId) {
        this.hikeId = hikeId;
    }

    public static HikeStepsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(HikeStepsFragmentArgs.class.getClassLoader());
        // A bundle without the key gives -1, the same default the Builder starts with, so a
        // missing id and an unset Builder agree.
        return new HikeStepsFragmentArgs(bundle.containsKey("hikeId") ? bundle.getInt("hikeId") : -1);
    }

    public int getHikeId() {
        return hikeId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is always written, even for -1, so fromBundle of this output returns the same
        // id.
        bundle.putInt("hikeId", hikeId);
        return bundle;
    }

    public static final class Builder {
        private int hikeId = -1;

        public Builder setHikeId(int hikeId) {
            this.hikeId = hikeId;
            return this;
        }

        public HikeStepsFragmentArgs build() {
            return new HikeStepsFragmentArgs(hikeId);
        }
    }
}
