/*
 * Resolves the ViewModelProvider.Factory for an owner reached through a Lazy. It prefers the
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory and returns
 * one; otherwise it falls back to the fragment's default factory.
 */
package app.extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the owner's default factory, falling back to the fragment's one
public final class ThirdFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy lazyOwner;

    public ThirdFactoryProducer(final Fragment fragment, final Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is resolved on first access to the Lazy and reused on every later call.
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner) : null;
        ViewModelProvider.Factory value;
        if (factoryOwner != null && (value = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return value;
        }
        value = this.fragment.getDefaultViewModelProviderFactory();
        // checkNotNullExpressionValue throws NullPointerException if the fragment reports no
        // default factory, instead of handing null to the caller.
        Intrinsics.checkNotNullExpressionValue((Object)value, "defaultViewModelProviderFactory");
        return value;
    }
}
