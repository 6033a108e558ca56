/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, and onChanged forwards each value
 * to that function. Equality and hashing go through the wrapped function, so two wrappers around
 * the same function compare equal.
 */
package org.velvetec.android.ui.planner;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
   private final Function1<T, ?> listener;

   FunctionObserver(Function1<T, ?> listener) {
      this.listener = listener;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.listener;
   }

   @Override
   public final void onChanged(T t) {
      this.listener.invoke(t);
   }

   /**
    * Any observer that is also a FunctionAdapter is compared by its delegate, whatever its class.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof FunctionAdapter
              ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
              : false;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
