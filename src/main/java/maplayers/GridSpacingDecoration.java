/*
 * Pads items of a two-column grid so that every horizontal gap, at the outer edges or between the
 * columns, totals twice the base spacing.
 */
package maplayers;

import kotlin.jvm.internal.Intrinsics;

import app.util.DimensionUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Zero means not yet computed; 4dp is converted once, using the first view's context.
        if (this.spacing == 0) {
            this.spacing = DimensionUtils.dpToPx(view.getContext(), 4);
        }
        // Even adapter positions are the left column; with spacing 8px, left items get left 16 and
        // right 8, right items the mirror, and all get bottom 16.
        boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
        int i = leftColumn ? this.spacing * 2 : this.spacing;
        outRect.left = i;
        outRect.right = leftColumn ? this.spacing : this.spacing * 2;
        outRect.bottom = this.spacing * 2;
    }
}
