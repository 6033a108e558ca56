/*
 * Base for OfflineMapsTabsFragment that supplies its Hilt context and runs member injection
 * through OfflineMapsTabsFragmentInjector. On attach, either overload builds the context wrapper
 * from the base context and then injects, and later getContext calls return that wrapper.
 * onGetLayoutInflater wraps the inflater's context separately, so views inflated for this fragment
 * see the component too. The wrapper and the injected flag are set once per instance and never
 * reset.
 */
package org.velvetec.android.ui.offline.list.tabs;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class Hilt_OfflineMapsTabsFragment extends VelvetecFragment {
  private ContextWrapper componentContext;

  /**
   * Captured alongside the wrapper. If set, getContext returns the wrapper even when
   * super.getContext() has become null.
   */
  private boolean hasInheritedContext;

  private boolean injected = false;

  Hilt_OfflineMapsTabsFragment() {
    super();
  }

  /**
   * Passes the layout id to VelvetecFragment; OfflineMapsTabsFragment uses this with its tabs
   * layout.
   */
  Hilt_OfflineMapsTabsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper. hasInheritedContext is read from the same super.getContext()
   * call.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasInheritedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // This guard makes injection happen once, even though both onAttach overloads reach here.
    if (!injected) {
      injected = true;
      ((OfflineMapsTabsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OfflineMapsTabsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before any wrapper exists the flag is false, so with no base context this returns null
    // instead of wrapping null.
    if (super.getContext() == null && !hasInheritedContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes only on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // This wrapper is built on the inflater, not taken from componentContext, so each call makes a
    // separate object.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
