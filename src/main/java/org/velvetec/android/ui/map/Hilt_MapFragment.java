/*
 * Binds MapFragment to its dependency component. On attach it creates a component-bound
 * ContextWrapper once and injects MapFragment members once through MapFragmentComponent. That
 * wrapper is then returned from getContext and used as the base of the cloned LayoutInflater.
 * Subclasses that extend MapFragment override injectIfNeeded again for their own injection.
 */
package org.velvetec.android.ui.map;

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

@SuppressWarnings("deprecation")
abstract class Hilt_MapFragment extends BaseMapFragment {
  /**
   * Built on first need and kept; onAttach(Activity) compares its activity with the newly attached
   * one.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is created. When true, getContext still
   * returns the wrapper after super.getContext() becomes null.
   */
  private boolean contextReady;

  /**
   * Flag consulted by injectIfNeeded.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // The null check means the first context and flag are kept on later calls.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    // onAttach(Activity) and onAttach(Context) may both run, and the flag limits injection to once.
    if (!injected) {
      injected = true;
      ((MapFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMapFragment((MapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when super.getContext() is null and the readiness flag was never set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when the existing wrapper belongs to a different activity than the one attaching now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created before injection, so injected members can rely on getContext.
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
    // The inflater is cloned so views are inflated with the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
