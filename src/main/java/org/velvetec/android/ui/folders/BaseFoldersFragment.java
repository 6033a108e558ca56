/*
 * Gives the folders fragment a Hilt component. Either onAttach overload builds a component-aware
 * ContextWrapper around the host context once, then injects fields a single time through
 * FoldersFragmentInjector. getContext and onGetLayoutInflater return that wrapper in place of the
 * raw context, so lookups and inflated views go through the fragment's component. Because the
 * wrapper and the injected flag are kept for the life of the instance, attaching again to another
 * activity fails a state check.
 */
package org.velvetec.android.ui.folders;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

@SuppressWarnings("unused")
public abstract class BaseFoldersFragment extends VelvetecFragment {

    private ContextWrapper componentContext12;

    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is created; while false and
     * detached, getContext returns null rather than the cached wrapper.
     */
    private boolean contextAvailable;

    /**
     * Keeps inject from running twice, since both onAttach overloads call it.
     */
    private boolean injected14 = false;

    BaseFoldersFragment() {
        super();
    }

    BaseFoldersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper only when none exists, so it remains tied to the first host context.
     */
    private void initializeComponentContext() {
        if (componentContext12 == null) {
            componentContext12 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected14) {
            injected14 = true;
            ((FoldersFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FoldersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        this.initializeComponentContext();
        return componentContext12;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext12;
        // Passes when nothing is cached yet or FragmentComponentManager.findActivity of the cached wrapper is this activity.
        // Attaching to another activity does not pass.
        boolean contextMatches = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
