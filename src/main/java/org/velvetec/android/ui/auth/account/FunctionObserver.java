/*
 * Observer that forwards each LiveData value to a wrapped Kotlin function. Equality and hash code
 * come from that function. Two adapters around equal function references therefore count as the
 * same observer when LiveData looks up an observer to add or remove it.
 */
package org.velvetec.android.ui.auth.account;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 into a LiveData Observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter
{
    private final Function1 function;

    FunctionObserver ( Function1 function )
    {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate ( )
    {
        return function;
    }

    @Override
    public final void onChanged ( Object value )
    {
        // Passes the value unchecked; the function does any cast, as DisplayUserFunction does for
        // User.
        function.invoke( value );
    }

    @Override
    public final boolean equals ( Object object )
    {
        // Only another object that is both an Observer and a FunctionAdapter can be equal; the
        // delegates are compared with the null-safe Intrinsics.areEqual.
        return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual( getFunctionDelegate(), ( ( FunctionAdapter ) object ).getFunctionDelegate() ) : false;
    }

    @Override
    public final int hashCode ( )
    {
        return getFunctionDelegate().hashCode();
    }
}
