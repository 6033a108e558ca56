/*
 * Provides the Hilt setup for SubscriptionsTabsFragment. It creates a FragmentComponentManager on
 * first use, and the manager supplies the component. On attach the class builds a component-backed
 * context wrapper once and injects the fragment once through SubscriptionsTabsFragmentComponent.
 * getContext and the layout inflater go through that wrapper, and the default ViewModel factory is
 * wrapped by Hilt's factory for view models created from this fragment.
 */
package org.velvetec.android.ui.subscription;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt-wired base for SubscriptionsTabsFragment.
abstract class SubscriptionsBaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a manager created by one thread is fully visible to others in the unlocked
   * check.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Guards inject, which both onAttach overloads call and which can run twice during one attach.
   */
  private boolean injected = false;
  private android.content.ContextWrapper componentContext;
  private boolean isHiltContext;

  /**
   * Built on first need; isHiltContext keeps the FragmentGetContextFix flag that getContext checks
   * after detach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager. Subclasses may override it.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager() {
    // Double-checked creation: the unlocked check skips locking once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionsTabsFragmentComponent) generatedComponent()).inject((SubscriptionsTabsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hilt's factory wraps the fragment's own default factory, which it receives as the delegate.
   */
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Once detached, the cached wrapper is returned only if the recorded flag was true; otherwise
    // null, as from a plain fragment.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, it must belong to this same activity; otherwise the check
    // fails, because a retained fragment would keep the old activity's context.
    Preconditions.checkState(componentContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater cloned =
        super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping the fragment's component.
    return cloned.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloned, this));
  }

  SubscriptionsBaseFragment() {
  }

  /**
   * Passes the layout id to Fragment's constructor, whose default onCreateView inflates it.
   */
  SubscriptionsBaseFragment(int layoutId) {
    super(layoutId);
  }
}
