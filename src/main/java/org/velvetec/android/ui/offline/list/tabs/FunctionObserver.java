package org.velvetec.android.ui.offline.list.tabs;

import B6.l_2;

import C6.n_2;

import androidx.lifecycle.I_2;

import n6.c_2;

/**
 * Forwards each observed value to the wrapped function.
 */
final class FunctionObserver implements I_2, C6.h_2 {
   private final l_2 function;

   FunctionObserver(l_2 function) {
      n_2.i(function, "function");
      this.function = function;
   }

   @Override
   public final c_2<?> a() {
      return this.function;
   }

   @Override
   public final void b(Object value) {
      this.function.k(value);
   }

   /**
    * Equality and hash come from the wrapped function, so two observers wrapping the same function
    * compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof I_2 && other instanceof C6.h_2) {
         same = n_2.d(this.a(), ((C6.h_2)other).a());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }
}
