/*
 * Base fragment that supplies a wrapped component context and runs dependency injection once on
 * attach. Both onAttach overloads build the wrapper around the host context and then inject.
 * getContext returns that wrapper, and onGetLayoutInflater uses it, so callers and inflated views
 * see the component context. The Activity overload also refuses a re-attach to a different
 * activity.
 */
package org.velvetec.android.ui.record3.tabs;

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

import org.velvetec.android.ui.map.grid.ReportsMapFragment;

public abstract class Hilt_RecordMapFragment3 extends ReportsMapFragment {

    // Inject class once
    private boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the first
     * contextChecked value.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested inject call does nothing. The
            // generated component must implement MapFragmentInjector, or the cast throws
            // ClassCastException.
            this.injected = true;
            ((MapFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapFragment((RecordMapFragment3) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public Context getContext() {
        // With no host context this returns null unless contextChecked is true. Otherwise it
        // returns the wrapper and creates it if needed.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it, so views inflated through it get the
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }




    // Dagger ContextWrapper
    private ContextWrapper componentContext;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when the wrapper
     * is built; getContext consults it when the host context is null.
     */
    private boolean contextChecked;

}
