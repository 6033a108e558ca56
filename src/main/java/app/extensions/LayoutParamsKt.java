/*
 * Casts generic layout params to ConstraintLayout params so constraint fields can be set; params
 * of any other type make the cast throw ClassCastException.
 */
package app.extensions;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutParamsKt {

    public static final ConstraintLayout.LayoutParams toConstraintLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        return (ConstraintLayout.LayoutParams) layoutParams;
    }
}
