/*
 * Gives code that expects a zero-argument function the parent of a given BaseFragment, looked up
 * each time it is invoked rather than at construction.
 */
package app.extensions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import org.velvetec.android.components.fragments.BaseFragment;

// Bound reference to the fragment's requireParentFragment()
public final class TrackingRequestParams extends FunctionReferenceImpl implements Function0 {
    public TrackingRequestParams(final Object receiver) {
        super(0, receiver, BaseFragment.class, "requireParentFragment", "requireParentFragment()Landroidx/fragment/app/Fragment;", 0);
    }

    @Override
    public final Fragment invoke() {
        // The receiver must be a BaseFragment or the cast throws; requireParentFragment throws
        // IllegalStateException when there is no parent fragment.
        return ((BaseFragment) this.receiver).requireParentFragment();
    }
}
