/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each onChanged value is passed
 * to the wrapped function, and its result is dropped. Equality and hash code come from the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package org.velvetec.android.ui.subscription.dialog;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter
{

    private final Function1 function;

    FunctionObserver(Function1 function)
    {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public final Function<?> getFunctionDelegate()
    {
        return (Function) this.function;
    }

    public final void onChanged(Object value)
    {
        this.function.invoke(value);
    }

    public final boolean equals(Object other)
    {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this one's.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual((Object) this.getFunctionDelegate(),
              (Object) ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    public final int hashCode()
    {
        return this.getFunctionDelegate().hashCode();
    }
}
