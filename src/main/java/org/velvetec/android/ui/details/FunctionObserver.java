/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each changed value
 * to that function. equals and hashCode are both based on the wrapped function. Because of this,
 * LiveData treats two wrappers around the same function object as the same observer when adding or
 * removing it.
 */
package org.velvetec.android.ui.details;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

final class FunctionObserver
    implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can compare equal, not only
        // this class, as long as its delegate matches.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // The hash comes from the delegate alone, which keeps it consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
