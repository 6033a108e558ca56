/*
 * Wraps the fragment's context in a component context and injects the fragment when it attaches,
 * through CacheDirectoriesInjector taken from the generated component. getContext and
 * onGetLayoutInflater both hand out that wrapped context, so lookups and inflated views see the
 * fragment's component. The wrapper is created once on first need and reused. The injected flag
 * keeps repeated attaches from injecting twice.
 */
package org.velvetec.android.ui.cache;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class CacheBaseFragment extends VelvetecFragment {
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean usesHiltContext;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled. When it is disabled, getContext
            // still returns the wrapper after the base context has gone.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so any later attach skips injection.
            this.injected = true;
            ((CacheDirectoriesInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CacheDirectoriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity than the existing wrapper was built for fails
        // this check and throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapped context so that views it inflates resolve
        // through the fragment component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    CacheBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    CacheBaseFragment() {
    }
}
