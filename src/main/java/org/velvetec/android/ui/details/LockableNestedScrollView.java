/*
 * A NestedScrollView whose scrolling can be switched off. While scrollingEnabled is false, it
 * intercepts no touch or hover events and consumes no touches, so those events stay with its
 * children or go back to its parent. Scrolling starts enabled.
 */
package org.velvetec.android.ui.details;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class LockableNestedScrollView
    extends NestedScrollView
{
    private boolean scrollingEnabled;

    public LockableNestedScrollView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        scrollingEnabled = true;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent motionEvent)
    {
        // The && short-circuits, so the superclass handler is not called at all while scrolling is
        // locked.
        return scrollingEnabled && super.onInterceptHoverEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        return scrollingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // While locked this returns false, so a gesture that starts then is not delivered to this
        // view for the rest of its events.
        return scrollingEnabled && super.onTouchEvent(motionEvent);
    }

    public final void setScrollingEnabled(boolean z)
    {
        // Takes effect from the next event. The current scroll position is left as it is.
        scrollingEnabled = z;
    }
}
