/*
 * Supplies Hilt field injection and a component-aware context for the places fragment. On attach
 * it builds, once, a context wrapper tied to this fragment and then injects. Both getContext and
 * the layout inflater hand out wrapped contexts, so views and lookups see the fragment's
 * component.
 */
package org.velvetec.android.ui.places;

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

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class PlacesFragmentBase extends VelvetecFragment {
  // ContextWrapper for the component manager.
  private ContextWrapper hiltContext;

  // Whether Hilt's getContext() fix is disabled.
  private boolean getContextFixDisabled;
  /**
   * Guards inject so that it runs once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  PlacesFragmentBase() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    ContextWrapper wrappedContext = hiltContext;
    // Rejects a second attach to a different activity, since the cached wrapper stays bound to the
    // first one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == context,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are computed on the first call only and reused afterwards.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // When detached, returns null unless the flag read at initialization is disabled, in which
    // case the cached wrapper is returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return hiltContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlacesFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PlacesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  PlacesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
