/*
 * Gives SearchResultsTabsFragment a Hilt-wrapped context and one-time member injection. Both
 * onAttach overloads lazily build the wrapped context and then call inject. getContext hands out
 * that wrapper instead of the host context. onGetLayoutInflater clones the inflater onto a wrapper
 * so that inflated views see the same component.
 */
package org.velvetec.android.ui.search.results;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

/**
 * Base class that sets up the Hilt context and injection for {@link SearchResultsTabsFragment}.
 */
public abstract class SearchResultsBaseFragment extends VelvetecFragment {
    /**
     * The ContextWrapper for this Fragment.
     */
    @Nullable
    private ContextWrapper componentContext;
    /**
     * When set, {@link #getContext()} returns the wrapped context even without a host context.
     */
    private boolean isHiltContext;
    /**
     * Guards inject so that calling both onAttach overloads, or attaching again, injects the
     * fields only once.
     */
    private boolean injected = false;

    SearchResultsBaseFragment() {}

    SearchResultsBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The generated component must implement TabsFragmentInjector and this instance must
            // be a SearchResultsTabsFragment, or the casts fail.
            injected = true;
            ((TabsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SearchResultsTabsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Ensures that the ContextWrapper is initialized.
     */
    private void initializeComponentContext() {
        // Built once; later calls keep the first wrapper even if the host context changes, which
        // is why onAttach(Activity) checks the activity first.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // isHiltContext is set only together with componentContext, so once it is true a detached
        // fragment still returns the earlier wrapper instead of null.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, such as an instance
        // reattached after its activity was recreated.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment resolve the fragment's component through the wrapped
        // inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
