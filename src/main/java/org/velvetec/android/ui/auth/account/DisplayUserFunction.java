package org.velvetec.android.ui.auth.account;

import functions.ResultListener;

import kotlin.Unit;

import org.velvetec.android.data.entities.User;

import app.ref.FunctionReference;

/**
 * Function reference to AccountFragment.displayUser, bound to the fragment passed as receiver.
 */
final class DisplayUserFunction extends FunctionReference implements ResultListener
{
    @Override
    public Object invoke ( Object p1 )
    {
        bindUser( (User) p1 );
        return Unit.INSTANCE;
    }

    public final void bindUser ( User p1 )
    {
        AccountFragment.bindUser( ( AccountFragment ) this.receiver, p1 );
    }

    DisplayUserFunction ( Object receiver )
    {
        // Arity 1. The name and signature strings must match displayUser.
        super( 1, receiver, AccountFragment.class, "displayUser", "displayUser(Lorg/velvetec/android/data/entities/User;)V", 0 );
    }
}
