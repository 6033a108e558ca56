/*
 * Gives the map fragment a Dagger Hilt context and injects it once. Each onAttach overload calls
 * initializeComponentContext and then inject, so the wrapper exists before the generated component
 * injects OfflineMapFragment. getContext hands out that wrapper instead of the base context.
 * onGetLayoutInflater clones the inflater around a second wrapper, so inflated views resolve
 * through the same fragment. componentContext, hasInheritedContext and injected persist across
 * attaches of the same instance.
 */
package org.velvetec.android.ui.offline.list.map;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.offline.map.OfflineMapFragmentComponent;


public abstract class Hilt_OfflineMapFragment extends BaseMapFragment3 {
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is first built. When true, getContext keeps returning the
   * wrapper even after the base context becomes null.
   */
  private boolean hasInheritedContext;

  private boolean injected = false;

  /**
   * Builds the wrapper only once. hasInheritedContext is taken from the same super.getContext() read at
   * the same moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasInheritedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so both onAttach overloads calling this inject only once.
    if (!injected) {
      injected = true;
      ((OfflineMapFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOfflineMapFragment((OfflineMapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a detached fragment answers null here
    // rather than creating a wrapper around a null base.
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
    // A second attach fails here if its activity differs from the one the existing wrapper
    // resolves to, since that wrapper was built around the earlier context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
