package org.velvetec.android.ui.search;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class that injects {@link SearchFragment}.
 */
abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null attach context and never reset, so later attaches reuse
     * the same wrapper.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Volatile so that a manager published by one thread is seen fully built by threads that read
     * it outside the lock.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFragment() {
        super();
    }

    /**
     * Both fields are set together on the first call only, and disableGetContext is read from the
     * same context as componentContext.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager of this Fragment, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked: the lock makes createComponentManager run at most once, even when
        // threads race on first access.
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
     * Creates the component manager for this Fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment through its component, only once.
     */
    protected void inject() {
        // Both onAttach overloads call this. The flag, set before the call, keeps injection to one
        // per instance.
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment(
                    (SearchFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the wrapped component context, or null while the Fragment has no context
    @Override
    public Context getContext() {
        // When disableGetContext is true, this null check is skipped and the cached wrapper is
        // returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity, because componentContext
        // is never rebuilt for a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns a layout inflater bound to the component context.
     *
     * @param savedInstanceState The previously saved state.
     * @return The LayoutInflater.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here take their context from FragmentComponentManager.createContextWrapper rather than from the host.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager
                .createContextWrapper(inflater, this));
    }

    /**
     * Returns the view model factory wrapped by Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
