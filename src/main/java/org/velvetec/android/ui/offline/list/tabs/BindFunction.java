/*
 * Stateless function, shared through INSTANCE, that binds an already inflated view to
 * FragmentOfflineHikesAndMapsTabsBinding; OfflineMapsTabsFragment hands it to its view-binding
 * delegate.
 */
package org.velvetec.android.ui.offline.list.tabs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentOfflineHikesAndMapsTabsBinding;

import android.view.View;

final class BindFunction implements Function1<View, FragmentOfflineHikesAndMapsTabsBinding> {
   public static final BindFunction INSTANCE = new BindFunction();

   @Override
   public final FragmentOfflineHikesAndMapsTabsBinding invoke(View view) {
      // Rejects a null view before binding.
      Intrinsics.checkNotNullParameter(view, "p0");
      return FragmentOfflineHikesAndMapsTabsBinding.bind(view);
   }

   BindFunction() {
   }
}
