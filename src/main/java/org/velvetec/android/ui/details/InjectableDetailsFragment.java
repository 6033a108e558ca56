/*
 * Base fragment that gives HikeDetailsTabsFragment its injected dependencies and a component-aware
 * context. On the first attach it wraps the host context in a component context and runs inject,
 * which casts this object to HikeDetailsTabsFragment and passes it to the generated
 * HikeDetailsTabsInjector. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater onto a wrapper, so views inflated by the fragment see the same component. The injected
 * flag keeps injection to one run even though both onAttach overloads call it.
 */
package org.velvetec.android.ui.details;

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

public abstract class InjectableDetailsFragment extends VelvetecFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Set before injecting, so a second onAttach call skips the injection.
     */
    private boolean injected = false;

    InjectableDetailsFragment()
    {
    }

    private void initializeComponentContext()
    {
        // The wrapper and the flag are computed once per instance and reused after that.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject()
    {
        if (!injected) {
            // Both casts assume the concrete fragment is a HikeDetailsTabsFragment and its
            // component implements HikeDetailsTabsInjector; otherwise a ClassCastException is
            // thrown here.
            injected = true;
            ((HikeDetailsTabsInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((HikeDetailsTabsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext()
    {
        // Once detached the host context is null and null is returned; if the fix is disabled, a
        // wrapper made earlier keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Re-attaching is allowed only to the same activity that the existing wrapper belongs to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    InjectableDetailsFragment(int contentLayoutId)
    {
        super(contentLayoutId);
    }
}
