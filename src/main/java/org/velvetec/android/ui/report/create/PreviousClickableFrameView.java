/*
 * Base frame for views that offer a step back. It holds a single listener, which subclasses read
 * through the protected getter when their previous control is used.
 */
package org.velvetec.android.ui.report.create;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreviousClickableFrameView extends FrameLayout {
    private PreviousClickListener previousClickListener;

    public interface PreviousClickListener {
        void onPreviousClick();
    }

    public PreviousClickableFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    protected final PreviousClickListener getPreviousClickListener() {
        return this.previousClickListener;
    }

    protected final void setPreviousClickListener(PreviousClickListener previousClickListener) {
        this.previousClickListener = previousClickListener;
    }

    /**
     * Public setter for owners of the view; it replaces any earlier listener, and null clears it.
     */
    public final void setOnPreviousClickListener(PreviousClickListener previousClickListener) {
        this.previousClickListener = previousClickListener;
    }
}
