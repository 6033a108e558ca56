/*
 * Returns the ViewModelStore of the owner stored in a Lazy, resolving that owner on the first
 * call. A Lazy value that is not a ViewModelStoreOwner fails the cast with ClassCastException.
 */
package app.extensions;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the lazily resolved owner
public final class ThirdViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazyOwner;

    public ThirdViewModelStoreProducer(final Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
