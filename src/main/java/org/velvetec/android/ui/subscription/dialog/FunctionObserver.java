package org.velvetec.android.ui.subscription.dialog;

import androidx.lifecycle.Observer;

import fd.c_2;

import sd.l_2;

import td.h_2;
import td.n_2;

/**
 * Wraps a one-argument function so it can observe LiveData, forwarding each new value to it.
 */
final class FunctionObserver implements Observer, h_2
{

    private final l_2 function;

    FunctionObserver(l_2 function)
    {
        n_2.i(function, "function");
        this.function = function;
    }

    public final c_2<?> a()
    {
        return (c_2) this.function;
    }

    public final void onChanged(Object value)
    {
        this.function.l(value);
    }

    /**
     * Equality and hash both follow the wrapped function, so two wrappers around equal functions
     * count as the same observer.
     */
    public final boolean equals(Object other)
    {
        return other instanceof Observer && other instanceof h_2 ? n_2.d((Object) this.a(),
              (Object) ((h_2) other).a()) : false;
    }

    public final int hashCode()
    {
        return this.a().hashCode();
    }
}
