/*
 * Attaches a Hilt component to the gallery fragment. On either onAttach overload it lazily wraps
 * the host context in a component-aware ContextWrapper, then runs field injection once through
 * GalleryFragmentInjector. getContext and onGetLayoutInflater hand out that wrapper instead of the
 * raw context, so callers and inflated views resolve through the fragment's component. The wrapper
 * and the injected flag live as long as the instance, which is why a later attach to a different
 * activity is rejected.
 */
package org.velvetec.android.ui.details.gallery;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

@SuppressWarnings("unused")
public abstract class BaseGalleryFragment extends VelvetecFragment {

    private ContextWrapper componentContext;

    /**
     * Set from the FragmentGetContextFix flag when the wrapper is built; while it is false and the
     * fragment is detached, getContext returns null instead of the cached wrapper.
     */
    private boolean contextAvailable;

    /**
     * Guards inject so member injection runs at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    BaseGalleryFragment() {
        super();
    }

    BaseGalleryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on first use; later calls keep it, so it stays bound to the first
     * host context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((GalleryFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((GalleryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        this.initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // True when no wrapper exists yet or FragmentComponentManager.findActivity of it is this same activity. Re-attaching to a
        // different activity fails this check.
        boolean contextMatches = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
