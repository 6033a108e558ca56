package org.velvetec.android.components.fragments;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import org.velvetec.android.ui.activities.MainActivity;

/**
 * Base of the search screens' fragments: a Hilt-injected {@link VelvetecFragment} that also gives
 * its host activity as {@link MainActivity}.
 */
public abstract class BaseFragment extends VelvetecFragment {

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The host as MainActivity, or null when detached or hosted elsewhere.
     */
    @Nullable
    public final MainActivity getMainActivity() {
        return getMainActivityOrNull();
    }
}
