package org.velvetec.android.components.fragments;

/**
 * Injects the dependencies of a {@link VelvetecFragment}.
 */
public interface FragmentInjector {
    /**
     * HiltBaseFragment.inject() calls this at most once per instance, passing the fragment cast to
     * VelvetecFragment.
     */
    void inject(VelvetecFragment fragment);
}
