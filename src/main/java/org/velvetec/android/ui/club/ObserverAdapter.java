/*
 * Wraps a Kotlin one-argument function as a LiveData Observer that invokes it with each new value.
 * Equality and hash code follow the wrapped function, so two adapters around the same function are
 * equal.
 */
package org.velvetec.android.ui.club;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not both an Observer and a FunctionAdapter is never equal.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
