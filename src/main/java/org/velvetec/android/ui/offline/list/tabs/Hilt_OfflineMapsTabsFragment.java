package org.velvetec.android.ui.offline.list.tabs;

import W5.c_2;
import W5.d_2;
import W5.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import org.velvetec.android.components.fragments.VelvetecFragment;

/**
 * Base for OfflineMapsTabsFragment. inject casts this to that type, so only that subclass may
 * extend it.
 */
public abstract class Hilt_OfflineMapsTabsFragment extends VelvetecFragment {
  private ContextWrapper componentContext;

  private boolean hasInheritedContext;

  private boolean injected = false;

  Hilt_OfflineMapsTabsFragment() {
    super();
  }

  Hilt_OfflineMapsTabsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper. hasInheritedContext is read from the same super.Y0()
   * call.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(super.Y0(), this);
      hasInheritedContext = Q5.a_2.a(super.Y0());
    }
  }

  @Override
  protected void inject() {
    // This guard makes injection happen once, even though a2 and b2 both reach here.
    if (!injected) {
      injected = true;
      ((OfflineMapsTabsFragmentInjector) ((c_2) e_2.a(this)).j()).inject((OfflineMapsTabsFragment) e_2.a(this));
    }
  }

  @Override
  public Context Y0() {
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
    // Passes only on first attach, or when f_2.d of the existing wrapper is this same activity.
    d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Clones the inflater, leaving the one returned by super untouched.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
  }
}
