/*
 * Prepares a planner map fragment for dependency injection. On attach it wraps the host context in
 * a Hilt fragment context wrapper and injects the fragment through the component that wrapper
 * reaches. getContext and the layout inflater both hand out that wrapper instead of the raw host
 * context, so views and lookups inside the fragment resolve against the injecting component. The
 * wrapper is built once and reused, and a flag keeps later attaches from injecting again.
 */
package org.velvetec.android.ui.planner;

import di.PlannerFragment_GeneratedInjector;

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

import org.velvetec.android.ui.map.BaseMapFragment;

public abstract class Hilt_PlannerFragment extends BaseMapFragment {
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is built only on the first call, so later attaches reuse it; this is why the
    // Activity overload first checks that the wrapper still points at the same activity.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, so this returns null unless the fix flag read at
    // first attach disables that behaviour, in which case the wrapper is returned instead.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  protected void injectIfNeeded() {
    if (!this.injected) {
      // The flag is set before injecting, and both onAttach overloads call this, so injection
      // happens at most once per instance.
      this.injected = true;
      ((PlannerFragment_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PlannerFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
