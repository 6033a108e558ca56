package org.velvetec.android.ui.offline.list.tabs;

import B6.l_2;

import C6.k_2;
import C6.n_2;

import app.databinding.FragmentOfflineHikesAndMapsTabsBinding;

import android.view.View;

/**
 * Singleton handed to the binding delegate. It turns the fragment's root view into its binding.
 */
final class BindFunction extends k_2 implements l_2<View, FragmentOfflineHikesAndMapsTabsBinding> {
   public static final BindFunction INSTANCE = new BindFunction();

   @Override
   public final FragmentOfflineHikesAndMapsTabsBinding k(View view) {
      n_2.i(view, "p0");
      return FragmentOfflineHikesAndMapsTabsBinding.bind(view);
   }

   BindFunction() {
      // Arity 1, plus the owner class, name and JVM signature of bind.
      super(1, FragmentOfflineHikesAndMapsTabsBinding.class, "bind", "bind(Landroid/view/View;)Lorg/velvetec/android/databinding/FragmentOfflineHikesAndMapsTabsBinding;", 0);
   }
}
