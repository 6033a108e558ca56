/*
 * Adapts a one-argument function into a LiveData Observer, forwarding each changed value to it.
 */
package org.velvetec.android.ui.weather;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  FunctionObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return (Function)this.function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  /**
   * Two such adapters are equal when they wrap equal functions, and hashCode is taken from that
   * same function. As a result, two observers built around one function compare equal.
   */
  @Override
  public final boolean equals(Object other) {
    return (other instanceof Observer && other instanceof FunctionAdapter) ? 
      Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : 
      false;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
