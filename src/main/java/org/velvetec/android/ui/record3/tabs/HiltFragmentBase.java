/*
 * Gives the tabs fragment Hilt injection through a component-aware context. Attaching builds one
 * context wrapper around the host context. inject then casts the fragment to the generated
 * component holder and passes it to TabsFragmentInjector as a RecordTabsFragment3, so the cast
 * only succeeds when the running instance is one. getContext returns that wrapper, and the layout
 * inflater is cloned onto a wrapper as well, so inflated views resolve against the component. Both
 * onAttach overloads build the wrapper before injecting.
 */
package org.velvetec.android.ui.record3.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class HiltFragmentBase extends VelvetecFragment {
    /**
     * Guards inject so it runs once per instance, even when both onAttach overloads fire.
     */
    private boolean injected28;
    private boolean disableFragmentGetContextFix;
    private ContextWrapper hiltContextWrapper;

    HiltFragmentBase() {
        super();
        injected28 = false;
    }

    /**
     * Builds the wrapper and reads the fix flag only on the first call; later calls keep the first
     * wrapper.
     */
    private void initializeComponentContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected28) {
            injected28 = true;
            ((TabsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectTabsFragment((RecordTabsFragment3) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached with the fix enabled, returns null instead of the cached wrapper; with
        // the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !disableFragmentGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return hiltContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        Preconditions.checkState(
                hiltContextWrapper == null
                        || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected28 = false;
    }
}
