/*
 * Hilt injection setup for the search form fragment. It wraps the fragment's context in a
 * component context on first use and checks on attach that a reattachment uses the same activity.
 * It then injects the fragment once through its generated component. getContext and layout
 * inflation both hand out component contexts, so injected code and inflated views can reach the
 * fragment's component.
 */
package org.velvetec.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.velvetec.android.components.fragments.BaseFragment;

public abstract class SearchFragmentBase extends BaseFragment {
    /**
     * Captured with the wrapper; when true, getContext keeps returning the wrapper after the base
     * context is gone.
     */
    private boolean componentContextInjected;
    private ContextWrapper contextWrapper;
    /**
     * Guards against injecting twice when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    SearchFragmentBase()  {
    }

    private void initializeComponentContext()  {
        if (this.contextWrapper == null)  {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject()  {
        // The runtime instance must implement GeneratedComponentManager, or the explicit cast
        // throws ClassCastException.
        if (!this.injected)  {
            // Setting the flag first makes any later call skip injection.
            this.injected = true;
            ((SearchFormInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchFormFragment((SearchFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext()  {
        // Before attachment, or after detach when the flag is false, there is no context to
        // return.
        if (super.getContext() == null && !this.componentContextInjected)  {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onAttach(Activity activity)  {
        boolean matchesContext = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one being attached.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)  {
            matchesContext = true;
        }
        // A mismatch throws IllegalStateException, because the wrapper and the injected objects
        // belong to the first activity.
        Preconditions.checkState(matchesContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context)  {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component context so views inflated for this fragment can
        // reach its Hilt component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
