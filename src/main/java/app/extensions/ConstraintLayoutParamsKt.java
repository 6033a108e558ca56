/*
 * Detaches a view from its constraint anchors by changing its layout parameters in place.
 */
package app.extensions;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintLayoutParamsKt {

    public static final void resetConstraints(final ConstraintLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Only these eight start, end, top and bottom anchors go to -1 (LayoutParams.UNSET); left,
        // right and baseline anchors keep their values.
        layoutParams.startToStart = -1;
        layoutParams.startToEnd = -1;
        layoutParams.topToTop = -1;
        layoutParams.topToBottom = -1;
        layoutParams.endToEnd = -1;
        layoutParams.endToStart = -1;
        layoutParams.bottomToBottom = -1;
        layoutParams.bottomToTop = -1;
    }
}
