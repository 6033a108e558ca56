/*
 * Gives the onboarding page fragment a component-backed context and injects its fields once. On
 * attach, or on the first getContext call, the host context is wrapped through
 * FragmentComponentManager, and that wrapper is kept for the instance's lifetime. getContext
 * returns the wrapper. onGetLayoutInflater wraps the inflater the same way, so inflated views see
 * the component too. inject() runs on every attach but acts only the first time, and it casts this
 * instance to OnBoardingFragment, so the concrete object must be one.
 */
package org.velvetec.android.ui.onboarding;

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

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class OnBoardingFragmentBase extends VelvetecFragment {
    /**
     * Stays true after the first injection, so later attaches never inject again.
     */
    private boolean injected;

    // true when Hilt's getContext() fix is disabled
    private boolean hiltContextFlag;
    /**
     * Built on first need and never cleared, so a re-attach reuses the wrapper made for the
     * earlier host.
     */
    private ContextWrapper componentContext;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Because later attaches reuse
        // it, onAttach(Activity) must check that it still belongs to the attaching activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    OnBoardingFragmentBase() {
        super();
        injected = false;
    }

    OnBoardingFragmentBase(int id) {
        super(id);
        this.injected = false;
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OnBoardingFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnBoardingFragment((OnBoardingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until the wrapper exists, so an unattached fragment returns null. If
        // the flag was read as true, the kept wrapper is returned even when the host context is
        // gone.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one attaching. A
        // wrapper from an earlier, different activity makes checkState throw.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's onAttach(Context) forwards to onAttach(Activity) when the host has an
        // activity, so inject can be reached twice in one attach. The injected flag turns the
        // second call into a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component wrapper as their context instead
        // of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
