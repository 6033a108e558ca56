/*
 * Adapts a Kotlin Function1 into a LiveData Observer that passes each changed value straight to
 * the function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package org.velvetec.android.ui.offline.list.tabs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Any Observer that is also a FunctionAdapter qualifies, not only this class; everything
      // else is unequal.
      if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
         same = Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
