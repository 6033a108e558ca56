/*
 * Gives a VelvetecFragment the same Hilt context wrapping and one-time injection as
 * HiltMapFragmentBase, but keeps no component manager of its own. The component comes from the
 * runtime object itself, cast to GeneratedComponentManager. getContext and both onAttach overloads
 * share one lazily built context wrapper.
 */
package org.velvetec.android.ui.map;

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

abstract class HiltMapFragmentCompatBase extends VelvetecFragment {
    private ContextWrapper componentContext;
    /**
     * Set when the wrapper is built. While true, getContext keeps returning the wrapper even when
     * the base context is null.
     */
    private boolean hasInheritedContext;
    private boolean injected = false;

    HiltMapFragmentCompatBase() {
    }

    HiltMapFragmentCompatBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasInheritedContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        // Created once and then reused, so a later change of base context is not picked up.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInheritedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componetnContedxtp = this.componentContext;
        // A second attach is rejected unless it is to the activity the cached wrapper was built
        // from.
        Preconditions.checkState(componetnContedxtp == null || FragmentComponentManager.findActivity(componetnContedxtp) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    protected void inject() {
        // Overrides VelvetecFragment's inject hook. The injected flag stops the two onAttach paths
        // from injecting twice.
        if (!this.injected) {
            this.injected = true;
            // This class does not declare GeneratedComponentManager itself, so the concrete
            // subclass must implement it, or this cast throws ClassCastException.
            BaseMapFragment2Callback baseMapFragment2Callback = (BaseMapFragment2Callback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            baseMapFragment2Callback.injectBaseMapFragment2((BaseMapFragment2) UnsafeCasts.unsafeCast(this));
        }
    }
}
