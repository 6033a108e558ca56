/*
 * Adds Hilt injection to a ReportsMapFragment. On attach it wraps the host context in a component
 * context wrapper once and then calls inject. inject, guarded by a flag, gets the generated
 * component as a HikeMapFragmentInjector and injects this fragment, cast to HikeMapFragment.
 * getContext and onGetLayoutInflater return the wrapper and an inflater cloned around it, so work
 * done through the fragment sees the component.
 */
package org.velvetec.android.ui.details;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import org.velvetec.android.ui.map.grid.ReportsMapFragment;

public abstract class Hilt_HikeMapFragment extends ReportsMapFragment {
    private ContextWrapper contextWrapper;
    private boolean disableContext;
    /**
     * Set on the first inject so that calls from both onAttach overloads inject only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the context fix flag. Later calls keep
        // both values.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HikeMapFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((HikeMapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached this returns null like a plain fragment, unless the context fix was found
        // disabled when the wrapper was built.
        if (super.getContext() == null && !this.disableContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, which happens if the
        // fragment is re-attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context wrapper tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
