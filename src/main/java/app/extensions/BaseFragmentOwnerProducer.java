/*
 * Every call returns the same fragment instance given at construction, so a view model lookup uses
 * that fragment as its owner.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;
import org.velvetec.android.components.fragments.BaseFragment;

// Supplies the fragment itself as view model owner
public final class BaseFragmentOwnerProducer implements Function0<BaseFragment> {
    final BaseFragment fragment;

    public BaseFragmentOwnerProducer(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final BaseFragment invoke() {
        return this.fragment;
    }
}
