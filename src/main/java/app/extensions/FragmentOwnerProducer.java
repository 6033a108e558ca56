package app.extensions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment itself, as the owner whose view model store a view model lives in.
 */
public final class FragmentOwnerProducer implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProducer(final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
