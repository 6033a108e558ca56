package org.velvetec.android.ui.folders.picker;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for the add-to-folder fragment. It provides the wrapped context, the layout inflater
 * and the view model factory, and injects on the first attach.
 */
public abstract class AddHikeToFolderFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /** The ContextWrapper returned by {@link #getContext()}, created in {@link #initContext}. */
  private ContextWrapper componentContext;

  /**
   * When set, {@link #getContext()} returns {@link #componentContext} even while the parent
   * context is null.
   */
  private boolean hasComponentContext;

  /** The lazily-initialized fragment component manager. This should not be accessed directly. */
  private volatile FragmentComponentManager componentManager;

  /** The lock that guards the initialization of {@link #componentManager}. */
  private final Object componentLock = new Object();

  /** Makes sure this fragment is injected only once. */
  private boolean injected = false;

  AddHikeToFolderFragmentBase() {
  }

  /**
   * Creates a {@link ContextWrapper} for this fragment's parent {@link Context}.
   *
   * @see #getContext()
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the fragment component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second attach never injects again.
      injected = true;
      ((AddHikeToFolderEntryPoint) generatedComponent()).inject((AddHikeToFolderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // No context without a parent context unless the flag allows the wrapper.
    if (super.getContext() == null && !hasComponentContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper componentContext = this.componentContext;
    // Passes only on the first attach, or when the existing wrapper belongs to the same activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the component wrapper so inflated views get the component-aware
    // context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  AddHikeToFolderFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
