package org.velvetec.android.components.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Builds this fragment's dependency component lazily and injects it once per instance on attach.
 * getContext() and the layout inflater return a wrapper bound to this fragment, not the bare host
 * context.
 */
public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Lazily created component manager for this {@link Fragment} instance.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * The lock for lazily initializing {@link #componentManager}.
     */
    private final Object componentLock = new Object();
    // Context wrapper returned by getContext() once the fragment is attached.
    private ContextWrapper componentContext;
    /**
     * Set once from dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled on the first base context. When true, getContext() keeps returning
     * the cached wrapper after the base context is gone.
     */
    private boolean disableGetContext;
    // True if inject() has been called, false otherwise.
    private boolean injected = false;

    HiltBaseFragment() {}

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Ensures that the properties {@link #componentContext} and {@link #disableGetContext} are ready
     * to use.
     */
    private void initializeComponentContext() {
        // Runs only once per instance, so later attaches reuse the first wrapper. That is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public @Nullable Context getContext() {
        // Before attach and after detach this returns null, unless disableGetContext was set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Get the backwards compatible ComponentManager for finding the generated component.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. It needs the field to be volatile so no thread sees a partly
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that resolves the component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject(), and both can run for one attach. The flag keeps
        // injection to a single run per instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((VelvetecFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Make sure this is always called even when overridden in a subclass.
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails only when a wrapper from an earlier attach belongs to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    // Make sure this is always called even when overridden in a subclass.
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment-bound wrapper as their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
