/*
 * Runs the stored producer whenever it is invoked and casts the result to ViewModelStoreOwner. A
 * result of any other type throws ClassCastException, and a null result passes through as null.
 */
package app.extensions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the view model store owner from the owner producer
public final class ThirdOwnerInitializer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public ThirdOwnerInitializer(final Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
