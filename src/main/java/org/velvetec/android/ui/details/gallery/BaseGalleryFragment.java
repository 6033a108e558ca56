package org.velvetec.android.ui.details.gallery;

import Q5.a_2;

import W5.c_2;
import W5.d_2;
import W5.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import org.velvetec.android.components.fragments.VelvetecFragment;

/**
 * Hilt base class. It wraps the fragment's context and injects GalleryFragment on attach.
 */
@SuppressWarnings("unused")
public abstract class BaseGalleryFragment extends VelvetecFragment {

    private ContextWrapper componentContext11;

    private boolean contextAvailable;

    private boolean injected13 = false;

    /**
     * Package-private constructors limit subclasses to this package.
     */
    BaseGalleryFragment() {
        super();
    }

    BaseGalleryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // The wrapper is built on the first call and reused afterwards.
        if (componentContext11 == null) {
            componentContext11 = f_2.b(super.getContext(), this);
            contextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected13) {
            // Set before injecting, so the two onAttach overloads together inject only once. A
            // throwing inject is not retried.
            injected13 = true;
            ((GalleryFragmentInjector) ((c_2) e_2.a(this)).j()).inject((GalleryFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the base context is null and contextAvailable is false.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        this.initializeComponentContext();
        return componentContext11;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext11;
        // True when no wrapper exists yet or f_2.d of it is this same activity. Re-attaching to a
        // different activity fails this check.
        boolean contextMatches = componentContext == null || f_2.d(componentContext) == activity;
        d_2.c(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
