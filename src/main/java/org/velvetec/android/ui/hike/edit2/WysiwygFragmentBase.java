/*
 * Provides the Hilt wiring for WysiwygFragment. On either onAttach overload it creates one
 * ContextWrapper tied to this fragment, then has the generated component, cast to
 * WysiwygFragmentListener, inject it. getContext returns that wrapper rather than the host
 * context, and onGetLayoutInflater clones the inflater into a wrapper so inflated views see the
 * same component. The hiltContext and injected fields keep both steps to once per instance.
 */
package org.velvetec.android.ui.hike.edit2;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class WysiwygFragmentBase extends VelvetecFragment {
    private ContextWrapper hiltContext;
    /**
     * Taken from the get-context fix flag when the wrapper is made; when true, getContext still
     * returns the wrapper after the base context goes null.
     */
    private boolean hiltContextFromActivity;
    private boolean injected = false;

    WysiwygFragmentBase() {
    }

    WysiwygFragmentBase(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        // Created once and reused on later attaches, which is why onAttach(Activity) verifies that
        // the cached wrapper matches the new activity.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject, so any call after the first must be a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WysiwygFragmentListener) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).onWysiwygAttached((WysiwygFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Before attach this returns null. It keeps returning the wrapper after detach only when
        // Hilt's fragment get-context fix is disabled.
        if (super.getContext() == null && !this.hiltContextFromActivity) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Fails if the fragment is attached again to another activity, since the wrapper made
        // earlier would still refer to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a wrapped context gives views created for this fragment access to its
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
