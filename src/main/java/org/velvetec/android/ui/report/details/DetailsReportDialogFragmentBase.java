/*
 * Hilt injection setup for the report details bottom sheet. On attach it wraps the fragment's
 * context in a component context, lazily builds one FragmentComponentManager, and injects the
 * concrete DetailsReportDialogFragment once through DetailsReportDialogFragmentInjector.
 * getContext returns that same wrapper, and layout inflation uses a component context too. View
 * models come from Hilt's default factory, so injected view models can resolve their dependencies.
 */
package org.velvetec.android.ui.report.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.velvetec.android.components.fragments.BottomSheetBaseDialogFragment;

public abstract class DetailsReportDialogFragmentBase extends BottomSheetBaseDialogFragment implements GeneratedComponentManager {
    /**
     * This flag is captured together with the wrapper. When it is true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private boolean componentContextInjected;
    /**
     * The wrapper is created once, on the first attach or getContext call, and reused on later
     * attaches.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile together with componentLock gives double-checked lazy creation, so concurrent
     * callers all see one manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    DetailsReportDialogFragmentBase()  {
    }

    DetailsReportDialogFragmentBase(int contentLayoutId)  {
        super(contentLayoutId);
    }

    private void ensureContext()  {
        if (this.contextWrapper == null)  {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext()  {
        // Before attachment, or after detach when the flag is false, there is no context to hand
        // out.
        if (super.getContext() == null && !this.componentContextInjected)  {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity)  {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity throws IllegalStateException, because the wrapper
        // and the injected objects belong to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context)  {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    public final FragmentComponentManager getComponentManager()  {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory for the component manager; getComponentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager()  {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded()  {
        // The flag is set before injecting, so a reentrant call does not inject again.
        if (!this.injected)  {
            this.injected = true;
            ((DetailsReportDialogFragmentInjector) generatedComponent()).injectFragment((DetailsReportDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent()  {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component context, so views inflated for this fragment can
        // reach its Hilt component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()  {
        // Wraps the default factory so Hilt view models get their dependencies, while other view
        // models fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
