package org.velvetec.android.ui.offline.list.map;

import W5.c_2;
import W5.d_2;
import W5.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import di.OfflineMapFragmentComponent;

import org.velvetec.android.ui.map.BaseMapFragment2;

/**
 * Base for OfflineMapFragment. inject casts this to that type, so only that subclass may extend
 * it.
 */
public abstract class Hilt_OfflineMapFragment extends BaseMapFragment2 {
  private ContextWrapper componentContext;

  private boolean hasInheritedContext;

  private boolean injected = false;

  /**
   * Builds the wrapper only once. hasInheritedContext is taken from the same super.Y0() read at
   * the same moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.Y0(), this);
      hasInheritedContext = Q5.a_2.a(super.Y0());
    }
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so a2 and b2 both calling this inject only once.
    if (!injected) {
      injected = true;
      ((OfflineMapFragmentComponent) ((c_2) e_2.a(this)).j()).injectOfflineMapFragment((OfflineMapFragment) e_2.a(this));
    }
  }

  @Override
  public Context Y0() {
    // With no base context and no inherited context, this returns null instead of building a
    // wrapper around null.
    if (super.Y0() == null && !hasInheritedContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void a2(Activity activity) {
    super.a2(activity);
    ContextWrapper wrapper = componentContext;
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void b2(Context context) {
    super.b2(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater n2(Bundle savedInstanceState) {
    LayoutInflater inflater = super.n2(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
