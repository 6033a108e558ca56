/*
 * Returns the extras that view model creation should use for a lazily resolved owner. A non-null
 * result from the optional producer takes priority, then the owner's default extras, and finally
 * the empty extras.
 */
package app.extensions;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the given creation extras, falling back to those of the lazily resolved owner
public final class ThirdCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 provider;
    final Lazy lazyOwner;

    public ThirdCreationExtrasProducer(final Function0 provider, final Lazy lazyOwner) {
        super(0);
        this.provider = provider;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 provider = this.provider;
        CreationExtras extras;
        // A missing producer or a null result both lead on to the owner-based fallback.
        if (provider != null && (extras = (CreationExtras)provider.invoke()) != null) {
            return extras;
        }
        // The Lazy runs its initializer once, so later calls reuse the same owner.
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner) : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        else {
            // Owners lacking a default factory get CreationExtras.Empty instead of null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
