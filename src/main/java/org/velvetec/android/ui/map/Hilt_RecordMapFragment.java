package org.velvetec.android.ui.map;

import Q5.a_2;

import W5.c_2;
import W5.d_2;
import W5.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

@SuppressWarnings("deprecation")
abstract class Hilt_RecordMapFragment extends MapFragment {
  private ContextWrapper componentContext16;

  private boolean contextReady3;

  private boolean injected20 = false;

  /**
   * Built only on the first call. Later calls keep this wrapper and the readiness flag read at
   * that time.
   */
  private void initContextWrapper() {
    if (componentContext16 == null) {
      componentContext16 = f_2.b(super.Y0(), this);
      contextReady3 = a_2.a(super.Y0());
    }
  }

  @Override
  protected void injectIfNeeded() {
    // a2 and b2 may both run, and the flag limits injection to once.
    if (!injected20) {
      injected20 = true;
      ((RecordMapFragment_GeneratedInjector) ((c_2) e_2.a(this)).j()).injectRecordMapFragment((RecordMapFragment) e_2.a(this));
    }
  }

  @Override
  public Context Y0() {
    // Returns null only when super.Y0() is null and the readiness flag was never set.
    if (super.Y0() == null && !contextReady3) {
      return null;
    }
    initContextWrapper();
    return componentContext16;
  }

  @Override
  public void a2(Activity activity) {
    super.a2(activity);
    ContextWrapper wrapper = componentContext16;
    // A first attach always passes because no wrapper exists yet. A later attach must match the
    // same activity.
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void b2(Context context) {
    super.b2(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater n2(Bundle savedInstanceState) {
    LayoutInflater inflater = super.n2(savedInstanceState);
    // The inflater is cloned so views are inflated with the context from f_2.c.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
