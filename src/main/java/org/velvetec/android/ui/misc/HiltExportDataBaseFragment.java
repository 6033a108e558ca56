/*
 * Base class for ExportDataFragment that gives it a Hilt component context and injects its fields.
 * Both onAttach overloads build the context wrapper once and then call inject, which obtains an
 * ExportDataFragmentInjector from the generated component. getContext and onGetLayoutInflater then
 * hand out the wrapped context instead of the plain one.
 */
package org.velvetec.android.ui.misc;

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

public abstract class HiltExportDataBaseFragment extends VelvetecFragment {
   private ContextWrapper hiltContext;
   private boolean wasAttached;
   /**
    * Guards inject so it runs once per instance even when both onAttach overloads are invoked.
    */
   private boolean injected = false;

   HiltExportDataBaseFragment() {
   }

   HiltExportDataBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Takes the flag result. When true, getContext keeps returning the wrapper even after
         // super.getContext() becomes null.
         this.wasAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ExportDataFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExportDataFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.wasAttached) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.hiltContext;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails if the fragment is attached again to a different activity from the one the wrapper
      // was built for.
      Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this clone see the component context wrapper rather than the bare
      // inflater context.
      return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
   }
}
