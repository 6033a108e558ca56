/*
 * Lets the user drag a view inside a FrameLayout by moving it by the finger's screen movement.
 * Each move shifts the view's left and top margins by the change since the last event. When
 * inParentOnly is set, that change is clamped so the view stays within its parent's bounds.
 */
package org.velvetec.android.helpers;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * On drag touch listener
 */
public class OnDragTouchListener implements View.OnTouchListener {

    public static final String TAG = "OnDragTouchListener";

    private int prevX;
    private int prevY;
    private boolean mInParentOnly;

    public OnDragTouchListener(boolean inParentOnly) {
        mInParentOnly = inParentOnly;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view's layout parameters must be FrameLayout.LayoutParams, or the cast fails.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

        switch (event.getAction()) {
            // On a down event, only the starting position recorded at the end of this method is
            // needed.
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                int deltaX = x - prevX;
                int deltaY = y - prevY;
                if (mInParentOnly && v.getParent() != null && (v.getParent() instanceof View)) {
                    View parent = (View) v.getParent();
                    // Clamping example: with left at 10 and a move of -30, deltaX becomes -10, so
                    // the view stops at the parent's left edge. The other three edges are handled
                    // the same way.
                    if (deltaX < 0 && (-deltaX) > v.getLeft()) {
                        deltaX = -v.getLeft();
                    } else if (deltaX > (parent.getWidth() - v.getRight())) {
                        deltaX = (parent.getWidth() - v.getRight());
                    }
                    if (deltaY < 0 && (-deltaY) > v.getTop()) {
                        deltaY = -v.getTop();
                    } else if (deltaY > (parent.getHeight() - v.getBottom())) {
                        deltaY = (parent.getHeight() - v.getBottom());
                    }
                }
                layoutParams.leftMargin += deltaX;
                layoutParams.topMargin += deltaY;
                v.setLayoutParams(layoutParams);
                Log.d(TAG, "New Pos: " + v.getLeft() + ", " + v.getTop());
                break;
            default:
                // Other actions are not consumed and leave the stored position unchanged.
                return false;
        }

        // Raw screen coordinates are used, so moving the view does not change the reference for
        // the next delta.
        prevX = (int) event.getRawX();
        prevY = (int) event.getRawY();
        return true;
    }
}
