/*
 * Supplies the Hilt wiring for the QR scanner fragment. On attach it wraps the host context,
 * builds the component manager on first use and injects the fragment once. getContext, the layout
 * inflater and the default view model factory are then routed through that wrapper and component.
 * Injection happens inside onAttach because generatedComponent needs the component manager and the
 * wrapped context.
 */
package org.velvetec.android.ui.search.qr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltQRCodeScannerFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Created lazily by initContextWrapper from the host context; once set, it is kept and returned
   * by getContext.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
   * fragment loses its host context.
   */
  private boolean hasParentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltQRCodeScannerFragmentBase() {}

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Uses double-checked locking on the volatile field, so createComponentManager runs at most once
   * even if threads race on first access.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before injecting, so a second onAttach call, or a first attempt that failed,
   * never injects again.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((QRCodeScannerFragmentInjector) generatedComponent())
          .injectQRCodeScannerFragment((QRCodeScannerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with the context fix active; otherwise the first call
    // creates the wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, meaning this same instance was
    // reattached to a new host.
    Preconditions.checkState(
        contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped around this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lets Hilt wrap the default view model factory.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  HiltQRCodeScannerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
