/*
 * Base fragment that injects an AppLinksFragment through Hilt and hands out a component-aware
 * context. Both onAttach overloads build a ContextWrapper around the host context once and then
 * call inject. inject runs at most once and passes this fragment to the AppLinksFragmentInjector
 * taken from generatedComponent. getContext and onGetLayoutInflater return wrapped contexts. The
 * fragment must implement GeneratedComponentManager, or the cast in inject fails.
 */
package org.velvetec.android.ui.applinks;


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

public abstract class HiltInjectableFragment extends VelvetecFragment
{
    /**
     * Built on first need and never reset in this class, so a later attach or context request
     * reuses it.
     */
    private ContextWrapper componentContext3;

    private boolean contextUnwrapped;

    /**
     * Set before injecting, so later attaches skip injection.
     */
    private boolean injected3 = false;

    HiltInjectableFragment ( )
    {
        super();
    }

    HiltInjectableFragment ( int resId )
    {
        super( resId );
    }

    private void initializeComponentContext ( )
    {
        if (componentContext3 == null)
        {
            // Uses super.getContext() to avoid recursing into this class's getContext override.
            componentContext3 = FragmentComponentManager.createContextWrapper( super.getContext(), this );
            // Records FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; getContext reads this flag
            // once super.getContext() is null.
            contextUnwrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
        }
    }

    @Override
    protected void inject ( )
    {
        if (!injected3)
        {
            injected3 = true;
            ( ( AppLinksFragmentInjector ) ( ( GeneratedComponentManager<?> ) UnsafeCasts.unsafeCast( this ) ).generatedComponent() )
                    .injectAppLinksFragment( ( AppLinksFragment ) UnsafeCasts.unsafeCast( this ) );
        }
    }

    @Override
    public Context getContext ( )
    {
        // Once detached (super context null), this returns null unless the recorded flag is true;
        // in that case the earlier wrapper is returned.
        if (super.getContext() == null && !contextUnwrapped)
        {
            return null;
        }
        initializeComponentContext();
        return componentContext3;
    }

    @Override
    public void onAttach ( Activity activity )
    {
        super.onAttach( activity );
        ContextWrapper wrapper = componentContext3;
        // The existing wrapper must belong to the activity now passed in; a first attach has no
        // wrapper yet and passes.
        Preconditions.checkState( wrapper == null || FragmentComponentManager.findActivity( wrapper ) == activity , "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach ( Context context )
    {
        super.onAttach( context );
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater ( Bundle bundle )
    {
        LayoutInflater inflater = super.onGetLayoutInflater( bundle );
        // Views inflated for this fragment get a context wrapped with this fragment's component.
        return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater, this ) );
    }
}
