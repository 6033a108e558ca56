/*
 * Adapts a Kotlin one-argument function to an AndroidX LiveData Observer. Each onChanged value is
 * passed to the function. Equality and hashing go by that function, so two adapters wrapping the
 * same function compare equal.
 */
package org.velvetec.android.ui.places;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer that forwards every value to the wrapped function.
final class ListObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ListObserver(Function1 function) {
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
        // Matches any object that is both an Observer and a FunctionAdapter, not only this class,
        // and compares their delegates.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
