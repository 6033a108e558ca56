/*
 * Builds its single child in the constructor: an ImageView holding the drag-handle drawable, sized
 * and centered in code.
 */
package org.velvetec.android.ui.views;

import app.util.DimensionUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.velvetec.android.R;

/**
 * A [FrameLayout] showing a centered drag handle image.
 */
public final class DragHandleView extends FrameLayout {

    public DragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView drawable_view = new ImageView(context);
        // Width comes from a dimension resource and height is 4 dp converted to pixels, so the
        // handle keeps the same physical thickness on every screen density.
        LayoutParams params = new LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.drawer_dragHandle_image_min_width_size), DimensionUtils.dpToPx(context, 4)
        );
        params.gravity = Gravity.CENTER;
        drawable_view.setLayoutParams(params);
        drawable_view.setImageResource(R.drawable.ic_drag_handle);
        addView(drawable_view);
    }
}
