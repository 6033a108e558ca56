/*
 * Returns the instance passed to the constructor on every call, so view model lookups are scoped
 * to that bottom sheet rather than to a parent or the activity.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;
import org.velvetec.android.components.fragments.BottomSheetBaseDialogFragment;

// Supplies the bottom sheet itself as view model owner
public final class BottomSheetOwnerProducer implements Function0<BottomSheetBaseDialogFragment> {
    final BottomSheetBaseDialogFragment fragment;

    public BottomSheetOwnerProducer(final BottomSheetBaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final BottomSheetBaseDialogFragment invoke() {
        return this.fragment;
    }
}
