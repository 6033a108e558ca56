/*
 * Converts 62 by 4 dp to pixels with DpUtils, builds an ImageView from DrawableRes.dragHandle at
 * that size and adds it as the frame's only child. The constructor does all of this work.
 */
package org.velvetec.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import utils.DpUtils;

import res.DrawableRes;

/**
 * Drag handle bar (62 x 4 dp) drawn centered in this view.
 *
 * Purely visual: no interaction logic is implemented.
 */
public final class DragHandleView2 extends FrameLayout {

    public static final Companion Companion = new Companion();

    public DragHandleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView handle = new ImageView(context);
        LayoutParams lp = new LayoutParams(DpUtils.dpToPx(context, 62), DpUtils.dpToPx(context, 4));
        // Both gravity flags together keep the bar centered on each axis at whatever size the
        // parent gives this frame.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        handle.setLayoutParams(lp);
        handle.setImageResource(DrawableRes.dragHandle);
        addView(handle);
    }

    public static final class Companion {
        private Companion() {}
    }

}
