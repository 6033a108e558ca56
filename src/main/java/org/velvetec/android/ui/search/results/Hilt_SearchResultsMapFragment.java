/*
 * Gives the search results map fragment the same Hilt context and injection wiring as the scanner
 * fragment's base, but without a component manager of its own. injectIfNeeded casts this object to
 * GeneratedComponentManager to reach its component and injects through MapFragmentInjector. Either
 * onAttach overload wraps the host context and then injects. The injected flag turns every later
 * call into a no-op.
 */
package org.velvetec.android.ui.search.results;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.velvetec.android.ui.map.BaseMapFragment;

abstract class Hilt_SearchResultsMapFragment extends BaseMapFragment {

  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  /**
   * Set before the inject call, so repeat calls from either onAttach overload or elsewhere do
   * nothing.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MapFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((SearchResultsMapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Follows the same rule as the scanner base: returns null only while detached with the context
    // fix active.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching this instance to an activity other than the one its wrapper was built
    // for.
    Preconditions.checkState(
        contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
