/*
 * Adds Hilt injection to a Fragment. A FragmentComponentManager is built lazily, and the
 * fragment's context and layout inflater are wrapped so that inflated views can resolve the
 * fragment component. The fragment is injected once, when it attaches. getContext and both
 * onAttach overloads share one cached context wrapper, which is created on first need.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltMapFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked null test in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean hasInheritedContext;
    /**
     * Both onAttach overloads call injectIfNeeded, and this flag keeps injection to one run.
     */
    private boolean injected = false;

    HiltMapFragmentBase() {
        this.componentLock = new Object();
    }

    HiltMapFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer test skips the lock once the manager exists. The inner
        // test stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized(object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, so null is returned instead of wrapping
        // nothing, unless the inherited-context flag is already set.
        if (super.getContext() == null && !this.hasInheritedContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    private void initContextWrapper() {
        // Built once, so later calls keep the first wrapper. hasInheritedContext is set from the
        // FragmentGetContextFix flag at the same moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInheritedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeated attach is accepted only for the activity that the cached wrapper was built
        // from.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // Holds only if the generated component implements BaseMapFragmentCallback; otherwise
            // attaching throws ClassCastException.
            BaseMapFragmentCallback baseMapFragmentCallback = (BaseMapFragmentCallback) this.generatedComponent();
            baseMapFragmentCallback.injectBaseMapFragment((BaseMapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so ViewModels requested through this fragment can
        // be injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
