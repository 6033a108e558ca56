/*
 * A base for a VelvetecFragment that takes part in Hilt injection. On attach it wraps the host
 * context in a component context wrapper once and then calls inject. inject, guarded by a flag,
 * casts the generated component to DescriptionAttachListener and passes this fragment to it as a
 * HikeDescriptionFragment. getContext and onGetLayoutInflater then return that wrapper and an
 * inflater cloned around it, so contexts and inflated views reached through the fragment carry the
 * component.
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

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class HiltHikeDetailsFragment extends VelvetecFragment {
    private ContextWrapper contextWrapper;
    private boolean disableContext;
    /**
     * Both onAttach overloads call inject, so this flag keeps the component call to a single run
     * per instance.
     */
    private boolean injected = false;

    HiltHikeDetailsFragment() {}

    private void initializeComponentContext() {
        // The wrapper is created only once, around the first host context. onAttach(Activity)
        // checks that any later attach is to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DescriptionAttachListener) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).onDescriptionAttached((HikeDescriptionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while there is no host context, the same as a plain fragment, unless the
        // disable flag recorded earlier is set.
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
        // A retained fragment re-attached to a different activity fails here, rather than keeping
        // a wrapper tied to the old one.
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
        // Cloning around a component wrapper means views inflated through this fragment get a
        // context that can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
