/*
 * Hilt-style fragment base that wraps the fragment's context in a component context and runs
 * member injection once on attach. getContext and both onAttach overloads create the wrapper
 * lazily. inject asks this fragment's generated component, cast to WeatherFragmentInjector, to
 * inject into the fragment cast to WeatherFragment.
 */
package org.velvetec.android.ui.weather;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class WeatherFragmentBase extends VelvetecFragment {
  private ContextWrapper componentContext;

  /**
   * Taken from Hilt's get-context-fix flag. When true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean hasParentContext;

  /**
   * Makes inject run its body only once, even when onAttach is called repeatedly.
   */
  private boolean injected = false;

  WeatherFragmentBase() {
    super();
  }

  WeatherFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built only while the field is null, so every later call reuses the first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WeatherFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectInto((WeatherFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper otherContext = componentContext;
    // Rejects attaching to a different activity, because the wrapper built on the first attach
    // would still point at the old one.
    dagger.hilt.internal.Preconditions.checkState(otherContext == null || FragmentComponentManager.findActivity(otherContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    // Inflated views get an inflater cloned with a wrapped context, so they see the component
    // context as well.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
