/*
 * Kotlin function reference to AccountFragment.displayUser that FunctionObserver invokes with each
 * user value. invoke casts the value to User, forwards it with the bound receiver fragment to the
 * static AccountFragment.bindUser, and returns Unit.
 */
package org.velvetec.android.ui.auth.account;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.velvetec.android.data.entities.User;

import kotlin.jvm.internal.FunctionReference;

final class DisplayUserFunction extends FunctionReference implements Function1
{
    @Override
    public Object invoke ( Object p1 )
    {
        bindUser( (User) p1 );
        return Unit.INSTANCE;
    }

    public final void bindUser ( User user )
    {
        AccountFragment.bindUser( ( AccountFragment ) this.receiver, user );
    }

    DisplayUserFunction ( Object receiver )
    {
        // Passes arity 1, the receiver fragment, and displayUser's name and JVM signature, which
        // FunctionReference uses for equality and reflection.
        super( 1, receiver, AccountFragment.class, "displayUser", "displayUser(Lorg/velvetec/android/data/entities/User;)V", 0 );
    }
}
