/*
 * Adds Hilt field injection to the sign-up fragment. When it attaches, it wraps the host context
 * in a component-aware wrapper and injects members once through the generated component.
 * getContext and the inflater clone hand out such wrappers, so dependencies resolve from this
 * fragment's component. The wrapper is kept after creation, and a flag keeps injection to one run
 * per instance.
 */
package org.velvetec.android.ui.auth.login;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class SignUpFragmentHiltBase extends VelvetecFragment {
    /**
     * Made on first need from the fragment's own context and kept for the life of the instance,
     * since nothing here clears it.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;
    /**
     * Taken from Hilt's get-context-fix flag. A true value lets getContext keep returning the
     * wrapper after detach.
     */
    private boolean contextAvailable;

    SignUpFragmentHiltBase() {}

    @Override
    public Context getContext() {
        // Once super.getContext() is null, null is returned unless contextAvailable is true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    SignUpFragmentHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper created for one activity must not be reused with another, so checkState throws
        // IllegalStateException on such a reattach.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context bound to this fragment, which lets Hilt views inside
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads reach this, and the flag ensures the generated component injects
        // members only once.
        if (!injected) {
            injected = true;
            ((SignUpFragmentEntryPoint) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignUpFragment((SignUpFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
