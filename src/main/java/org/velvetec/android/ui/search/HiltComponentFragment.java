package org.velvetec.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import org.velvetec.android.components.fragments.ViewBindingFragment;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base class that injects {@link SearchTabsFragment}.
 *
 * @param <T> the view binding type
 */
public abstract class HiltComponentFragment<T extends ViewBinding> extends ViewBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once from the first attach context and kept for the life of the instance.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Volatile so that threads reading outside the lock see a fully constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltComponentFragment() {
        super();
    }

    /**
     * Runs its body once only. disableGetContext comes from the same context used to build the
     * wrapper.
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
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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
        // generatedComponent() is cast to SearchTabsInjector, so the component must implement it or the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((SearchTabsInjector) generatedComponent()).inject(
                    (SearchTabsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the wrapped component context, or null while the Fragment has no context
    @Override
    public Context getContext() {
        // The null return is bypassed when disableGetContext is true.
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
        // Fails if an existing wrapper belongs to a different activity, since the wrapper is never
        // replaced.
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
        // Inflated views get the context from FragmentComponentManager.createContextWrapper instead of the host's.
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

    /**
     * Passes the content layout id to ViewBindingFragment. SearchTabsFragment uses this
     * constructor.
     */
    HiltComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
