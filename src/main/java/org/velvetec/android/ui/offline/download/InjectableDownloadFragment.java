/*
 * Gives a download fragment Hilt field injection by wrapping its context in a component context.
 * On attach, it fetches the generated component through DownloadMapStep2EntryPoint and injects the
 * fragment once. Both onAttach overloads build the wrapper before inject() runs.
 * onGetLayoutInflater clones the inflater into a new wrapper, so inflated views resolve against
 * the component.
 */
package org.velvetec.android.ui.offline.download;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.VelvetecFragment;

/**
 * Subclasses must also implement GeneratedComponentManager, because inject() casts this to it;
 * otherwise that cast throws ClassCastException.
 */
public abstract class InjectableDownloadFragment extends VelvetecFragment {
  InjectableDownloadFragment() {
  }

  InjectableDownloadFragment(int layoutResId) {
    super(layoutResId);
  }
  /** Hilt component context wrapper for this fragment. */
  private ContextWrapper contextWrapper;
  private boolean contextGetFixEnabled;
  private boolean injected = false;

  /**
   * Builds the wrapper only once, from the host context present at that moment, and reads the
   * context-fix flag at the same time.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The flag limits injection to one run per instance, even though both onAttach overloads call
    // inject().
    if (!injected) {
      injected = true;
      DownloadMapStep2EntryPoint entryPoint =
          (DownloadMapStep2EntryPoint) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
      entryPoint.injectFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while there is no host context, unless the flag read from FragmentGetContextFix
    // is true; otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextGetFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeated attach is accepted only for the same activity the existing wrapper was built
    // from, since the wrapper keeps that first context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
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
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
