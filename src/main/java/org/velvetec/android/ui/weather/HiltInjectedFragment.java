/*
 * Base fragment that supplies a Hilt component context to its subclass and injects it on attach.
 * Both onAttach overloads create the wrapped context lazily and then call inject, whose flag
 * limits the injection to a single run. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so code and views created through the fragment see the component context.
 */
package org.velvetec.android.ui.weather;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class HiltInjectedFragment extends VelvetecFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean hasParentContext;

  HiltInjectedFragment() {
  }

  /**
   * Creates the wrapper only once; later calls keep the first wrapper even if the fragment is
   * attached again.
   */
  private final void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, and since hasParentContext stays false until
    // initialization sets it, callers get null here instead of a wrapper.
    if (super.getContext() == null && !this.hasParentContext)
      return null; 
    initializeComponentContext();
    return (Context)this.componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Because the wrapper is never rebuilt, a wrapper already created for a different activity
    // fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this method, so the flag turns every call after the first into
    // a no-op.
    if (!this.injected) {
      this.injected = true;
      ((WeatherPageCallback)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWeatherFragment2((WeatherFragment2)UnsafeCasts.unsafeCast(this));
    } 
  }
}
