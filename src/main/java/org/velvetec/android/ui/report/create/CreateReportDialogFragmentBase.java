/*
 * Adds Hilt dependency injection to the bottom sheet dialog fragment used for creating reports.
 * The component manager is created lazily and only once. The fragment's context is wrapped so that
 * lookups reach the fragment's component. Injection happens once, from the first onAttach. Layout
 * inflation and the default view model factory also go through Hilt, so views and view models made
 * for this fragment use the same graph.
 */
package org.velvetec.android.ui.report.create;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.velvetec.android.components.fragments.BottomSheetBaseDialogFragment;

public abstract class CreateReportDialogFragmentBase extends BottomSheetBaseDialogFragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean hiltCompatible;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach, or both overloads running for one attach, does
     * not inject again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Override point for a different manager; getComponentManager calls it at most once per
     * instance, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Checked once without the lock for the common case and again inside it, so two racing
        // threads still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    CreateReportDialogFragmentBase() {
    }

    CreateReportDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context, null is returned unless the flag from Hilt's get-context fix was
        // set when the wrapper was made; otherwise the wrapper is returned, created on first use.
        if (super.getContext() == null && !this.hiltCompatible) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only once, with the first wrapper, and later read by getContext.
            this.hiltCompatible = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // such as a retained fragment that is attached again to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The component is cast to this dialog's injector and the fragment to
            // CreateReportDialogFragment, so only that subclass may extend this base.
            this.injected = true;
            ((CreateReportDialogInjector) generatedComponent()).inject((CreateReportDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated view models are built by Hilt and all others
        // fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
