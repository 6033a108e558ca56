/*
 * Base class for HelpFragment that adds Hilt injection on top of PreferenceFragmentCompat. It
 * lazily creates a FragmentComponentManager and exposes that manager's component through
 * generatedComponent. On attach it builds a context wrapper and injects the fragment once through
 * HelpFragmentInjector. getContext, the layout inflater and the default ViewModel factory are
 * routed through Hilt, so inflated views and ViewModels use its bindings.
 */
package org.velvetec.android.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltHelpBaseFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
   private ContextWrapper hiltContext;
   private boolean wasAttached;
   /**
    * volatile lets the unsynchronized first check in getComponentManager see a fully constructed
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void initContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.wasAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null when detached unless the flag read in initContext set wasAttached; otherwise
      // it builds the wrapper lazily and returns it.
      if (super.getContext() == null && !this.wasAttached) {
         return null;
      } else {
         this.initContext();
         return this.hiltContext;
      }
   }


   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         // Double-checked locking: the second check inside the lock stops two threads that both
         // saw null from creating two managers.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects reattachment to an activity different from the one the existing wrapper belongs
      // to.
      Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectOnce();
   }


   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectOnce();
   }

   protected void injectOnce() {
      // The injected flag makes repeated onAttach calls inject only once.
      if (!this.injected) {
         this.injected = true;
         ((HelpFragmentInjector) this.generatedComponent()).inject((HelpFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }


   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

}
