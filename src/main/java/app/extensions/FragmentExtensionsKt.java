/*
 * Fragment helpers that give argument bundles which are never null, plus color and string-array
 * lookups through the fragment's context and resources.
 */
package app.extensions;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import org.velvetec.android.components.fragments.BottomSheetBaseDialogFragment;

public final class FragmentExtensionsKt {

    public static final Bundle getArgumentsOrEmpty(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle value;
        if ((value = fragment.getArguments()) == null) {
            // Bundle.EMPTY is a single shared empty bundle, so callers should only read from the
            // value returned when no arguments were set.
            value = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue((Object)value, "EMPTY");
        }
        return value;
    }

    /**
     * Same fallback for the bottom sheet type; which overload runs depends on the argument's
     * declared type at compile time.
     */
    public static final Bundle getArgumentsOrEmpty(final BottomSheetBaseDialogFragment bottomSheetBaseDialogFragment) {
        Intrinsics.checkNotNullParameter(bottomSheetBaseDialogFragment, "<this>");
        Bundle value;
        if ((value = bottomSheetBaseDialogFragment.getArguments()) == null) {
            value = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue((Object)value, "EMPTY");
        }
        return value;
    }

    public static final int getColor(final Fragment fragment, final int colorRes) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireContext throws IllegalStateException while the fragment is not attached, so
        // colors can only be read while a context is present.
        return ContextCompat.getColor(fragment.requireContext(), colorRes);
    }

    public static final String[] getStringArray2(final Fragment fragment, final int arrayRes) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        final String[] stringArray = fragment.getResources().getStringArray(arrayRes);
        Intrinsics.checkNotNullExpressionValue((Object)stringArray, "getStringArray(...)");
        return stringArray;
    }
}
