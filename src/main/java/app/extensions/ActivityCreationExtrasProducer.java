/*
 * The optional producer is asked first on every call, and its result is not cached. Only a missing
 * producer, or one that returns null, sends the lookup on to the hosting activity's default
 * creation extras.
 */
package app.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the given creation extras, falling back to those of the fragment's activity
public final class ActivityCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 provider;
    final Fragment fragment;

    public ActivityCreationExtrasProducer(final Function0 provider, final Fragment fragment) {
        super(0);
        this.provider = provider;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 provider = this.provider;
        CreationExtras extras;
        if (provider != null && (extras = (CreationExtras)provider.invoke()) != null) {
            return extras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // fallback only works while an activity is present.
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue((Object)extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
