/*
 * Provides the Hilt injection setup for SearchResultsFragmentNew. On attach it builds a context
 * wrapper tied to the fragment's component once, then injects the fragment once through
 * SearchResultsFragmentComponent. getContext returns that wrapper instead of the host context, and
 * the layout inflater is cloned onto a wrapper as well, so inflated views see the same component.
 */
package org.velvetec.android.ui.search.results.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.SearchResultsFragmentComponent;

/**
 * Hilt-wired base for {@link SearchResultsFragmentNew}.
 */
public abstract class SearchResultsListBaseFragment extends BaseFragment {

    /**
     * Both onAttach overloads call inject, and both can run during one attach; this flag keeps
     * injection to a single pass.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean isHiltContext;

    /**
     * Built once, on first need. isHiltContext records the FragmentGetContextFix flag at that
     * moment, and getContext reads it later.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchResultsFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSearchResultsFragmentNew((SearchResultsFragmentNew) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null. The cached wrapper is still returned only if
        // the recorded flag was true; otherwise the method returns null, as a plain fragment
        // would.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails this check, because the cached wrapper still
        // points at the first activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that wraps the fragment's component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }
}
