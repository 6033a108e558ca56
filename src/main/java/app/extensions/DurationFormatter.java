/*
 * Gives a fragment the ViewModelStore of its hosting activity, so view models kept there belong to
 * the activity and can outlive this fragment.
 */
package app.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the fragment's activity
public final class DurationFormatter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public DurationFormatter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        final ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue((Object)store, "requireActivity().viewModelStore");
        return store;
    }
}
