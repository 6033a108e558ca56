package app.extensions;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintLayoutParamsKt {

    /**
     * Sets all eight listed fields to -1 in place. Every other field of the params keeps its
     * value.
     */
    public static final void resetConstraints(final ConstraintLayout.b_2 layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.t = -1;
        layoutParams.s = -1;
        layoutParams.i = -1;
        layoutParams.j = -1;
        layoutParams.v = -1;
        layoutParams.u = -1;
        layoutParams.l = -1;
        layoutParams.k = -1;
    }
}
