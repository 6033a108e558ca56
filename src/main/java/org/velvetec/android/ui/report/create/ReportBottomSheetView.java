/*
 * A coordinator layout hosting a bottom sheet from its own inflated layout, with a drag handle
 * that toggles between expanded and collapsed. Everything is wired in the constructor, so the
 * behavior and content frame can be used as soon as the view exists. State changes go first to the
 * overridable onSheetStateChanged hook and then to an optional external listener; slides reach
 * only onSheetSlide. Expand and collapse requests are posted to the view's message queue, and a
 * delayed variant waits before expanding.
 */
package org.velvetec.android.ui.report.create;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.BottomSheetContentBinding;

import app.extensions.BottomSheetKt;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.R;

public class ReportBottomSheetView extends CoordinatorLayout {
    /**
     * Inflated once in the constructor and never null afterwards.
     */
    private final BottomSheetContentBinding binding;
    /**
     * Optional; while null, state changes stop at the subclass hook.
     */
    private SheetStateListener onStateChangedListener;

    public interface SheetStateListener {
        void onStateChanged(ReportBottomSheetView sheet, int newState);
    }

    public ReportBottomSheetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The two-argument inflate places the sheet's views directly in this coordinator layout,
        // which BottomSheetBehavior needs as the parent of the frame it controls.
        BottomSheetContentBinding inflate = BottomSheetContentBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        inflate.dragHandle.setOnClickListener(view -> onToggleClicked(ReportBottomSheetView.this, view));
        // Registered in the constructor, so the callback sees every state change from the first.
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                // The subclass hook runs before the external listener, so the listener sees
                // whatever the subclass did for the new state.
                ReportBottomSheetView.this.onSheetStateChanged(bottomSheet, newState);
                SheetStateListener onStateChangedListener = ReportBottomSheetView.this.getOnStateChangedListener();
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(ReportBottomSheetView.this, newState);
                }
            }

            @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                ReportBottomSheetView.this.onSheetSlide(bottomSheet, slideOffset);
            }
        });
    }

    protected final BottomSheetContentBinding getRootBinding() {
        return this.binding;
    }

    private static final void onToggleClicked(ReportBottomSheetView sheetView, View view) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        // Toggles between the expanded state and the collapsed state; any state that is
        // not expanded leads to expanded.
        sheetView.getBehavior().setState(BottomSheetKt.isExpanded(sheetView.getBehavior()) ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Empty hook for subclasses; it runs on every slide event, so work done here should stay
     * cheap.
     */
    public void onSheetSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    /**
     * Empty hook for subclasses, called before the external listener.
     */
    public void onSheetStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    public final SheetStateListener getOnStateChangedListener() {
        return this.onStateChangedListener;
    }

    public final void setOnStateChangedListener(SheetStateListener listener) {
        this.onStateChangedListener = listener;
    }

    public final BottomSheetBehavior<FrameLayout> getBehavior() {
        // Looked up from the frame's layout params on each call; BottomSheetBehavior.from throws
        // IllegalArgumentException if the frame has no bottom sheet behavior.
        BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(this.binding.bottomFrame);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public final boolean isExpanded() {
        return BottomSheetKt.isExpanded(getBehavior());
    }

    public final boolean isHidden() {
        return getBehavior().getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    public final FrameLayout getExternalContentContainerFrameLayout() {
        FrameLayout frameLayout = this.binding.sheetFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "externalContentContainerFrameLayout");
        return frameLayout;
    }

    /**
     * Each call loads the drawable again and multiplies it by color, so white areas take the given
     * color; a null drawable clears the background.
     */
    public final void setBottomSheetBackgroundColor(int color) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bottom_sheet_background);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        this.binding.sheetLayout.setBackground(drawable);
    }

    /**
     * Returns false when the expand could not be queued.
     */
    public boolean postExpand() {
        return post(() -> expandSheet(ReportBottomSheetView.this));
    }

    private static final void expandSheet(ReportBottomSheetView sheetView) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        sheetView.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public boolean postCollapse() {
        return post(() -> collapseSheet(ReportBottomSheetView.this));
    }

    private static final void collapseSheet(ReportBottomSheetView sheetView) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        sheetView.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Waits delayMillis, then posts the expand once more: a delay of 300 expands after at least
     * 300 ms plus one more pass of the queue.
     */
    public boolean postExpandDelayed(long delayMillis) {
        return postDelayed(() -> expandDelayedRunnable(ReportBottomSheetView.this), delayMillis);
    }

    private static final void expandDelayedRunnable(ReportBottomSheetView sheetView) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        sheetView.postExpand();
    }
}
