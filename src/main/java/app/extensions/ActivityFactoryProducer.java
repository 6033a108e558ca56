/*
 * Lets a fragment build view models with the factory its activity would use for its own, rather
 * than the fragment's factory.
 */
package app.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the default view model factory of the fragment's activity
public final class ActivityFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ActivityFactoryProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The activity is looked up again on each invoke; requireActivity throws
        // IllegalStateException if the fragment is detached at that moment.
        final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue((Object)factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
