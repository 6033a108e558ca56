/*
 * Hosts a bottom sheet inside a frame that can dim the area behind it and collapse the sheet on an
 * outside tap. initBottomSheet must run before any member that touches the binding, because it
 * inflates the layout, wires the drag handle and registers the behavior callback, and getBinding
 * throws until then. The callback sends state changes to onSheetStateChanged, which decides
 * whether taps on this frame collapse the sheet. It sends slides to onSheetSlide and then to
 * applyDimming. Subclasses put their content in the frame from
 * getExternalContentContainerFrameLayout and may override the two hook methods.
 */
package org.velvetec.android.ui.report.create;

import app.extensions.BottomSheetKt;
import app.extensions.UnitsKt;

import app.databinding.BottomSheetBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.content.ContextCompat;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.R;

public class BaseBottomSheetView extends FrameLayout implements View.OnClickListener {
    /**
     * Null until initBottomSheet inflates the layout; every accessor goes through getBinding,
     * whose non-null check throws a NullPointerException before that.
     */
    private BottomSheetBinding binding;
    /**
     * Only read when the sheet settles in onSheetStateChanged, so a change takes effect at the
     * next expanded, collapsed or hidden state.
     */
    private boolean cancelable;
    private boolean dimmedBackgroundEnabled;
    /**
     * Last rounded offset that led to a repaint, so repeated slide events that round to the same
     * value skip setBackgroundColor; it starts at 0, so an offset rounding to 0 before any repaint
     * is skipped too.
     */
    private float lastDimAlpha;

    public interface SheetStateChangedListener {
    }

    public BaseBottomSheetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Gives subclasses the inflated views, with the same requirement that initBottomSheet has
     * already run.
     */
    protected final BottomSheetBinding getRootBinding() {
        return getBinding();
    }

    private final BottomSheetBinding getBinding() {
        BottomSheetBinding bottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(bottomSheetBinding);
        return bottomSheetBinding;
    }

    public void initBottomSheet() {
        // The third argument true attaches the inflated sheet to this frame, so footerFrame and
        // its behavior exist before getBehavior is called below.
        this.binding = BottomSheetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        getBinding().dragHandle.setOnClickListener(view -> toggleSheet(BaseBottomSheetView.this, view));
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                BaseBottomSheetView.this.onSheetStateChanged(bottomSheet, newState);
                BaseBottomSheetView.this.getOnStateChangedListener();
            }

            @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                BaseBottomSheetView.this.onSheetSlide(bottomSheet, slideOffset);
                // Dimming runs after the subclass hook, so an override of onSheetSlide cannot stop
                // it.
                BaseBottomSheetView.forwardSlideOffset(BaseBottomSheetView.this, slideOffset);
            }
        });
    }

    private static final void toggleSheet(BaseBottomSheetView sheetView, View view) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        // A tap on the handle expands from any state that is not expanded.
        sheetView.getBehavior().setState(BottomSheetKt.isExpanded(sheetView.getBehavior()) ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    public void onSheetSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    private final void applyDimming(float slideOffset) {
        if (this.dimmedBackgroundEnabled) {
            float rounded = UnitsKt.roundFloat(slideOffset, 2);
            // The comparison uses the rounded value but the color uses the raw offset: for 0.5,
            // roundToInt(127.5) is 128, and 128 / 2 gives alpha 64.
            if (rounded != this.lastDimAlpha) {
                this.lastDimAlpha = rounded;
                // Alpha is half of the scaled offset, so an offset of 1.0 gives about 127, roughly
                // half opacity black; the negative offsets toward hidden give none.
                setBackgroundColor(Color.argb(MathKt.roundToInt(Math.max(slideOffset, 0f) * 255) / 2, 0, 0, 0));
            }
        }
    }

    public void onSheetStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // Only settled states change click handling; while the sheet is dragging or settling, the
        // previous listener stays in place.
        if (isExpanded() || isCollapsed()) {
            if (this.cancelable) {
                // setOnClickListener also makes this frame clickable, so a tap anywhere on it
                // reaches onClick and collapses the sheet.
                setOnClickListener(this);
                return;
            }
            // A non-cancelable sheet drops the listener and the clickable flag so taps on the
            // frame are not consumed here.
            setOnClickListener(null);
            setClickable(false);
        } else if (isHidden()) {
            // Once hidden, the frame stops catching taps whatever cancelable says.
            setOnClickListener(null);
            setClickable(false);
        }
    }

    /**
     * The expand runs on a later pass of the view's message queue, so it can be requested before
     * layout; returns false when post could not queue it.
     */
    public boolean postExpand() {
        return post(() -> expandSheet(BaseBottomSheetView.this));
    }

    private static final void expandSheet(BaseBottomSheetView sheetView) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        // Visibility is set first so a frame hidden through its visibility is shown before it
        // expands.
        sheetView.setVisibility(View.VISIBLE);
        sheetView.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public boolean postCollapse() {
        return post(() -> collapseSheet(BaseBottomSheetView.this));
    }

    private static final void collapseSheet(BaseBottomSheetView sheetView) {
        Intrinsics.checkNotNullParameter(sheetView, "this$0");
        sheetView.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Turning dimming off stops further repaints but leaves the last painted tint in place.
     */
    public final void setDimmedBackgroundEnabled(boolean enabled) {
        this.dimmedBackgroundEnabled = enabled;
    }

    public final SheetStateChangedListener getOnStateChangedListener() {
        return null;
    }

    public final void setOnStateChangedListener(SheetStateChangedListener listener) {
    }

    public final BottomSheetBehavior<FrameLayout> getBehavior() {
        // BottomSheetBehavior.from reads the behavior from footerFrame's layout params and throws
        // IllegalArgumentException if the inflated layout gives that frame no bottom sheet
        // behavior.
        BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(getBinding().footerFrame);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public final boolean isExpanded() {
        return BottomSheetKt.isExpanded(getBehavior());
    }

    public final boolean isCollapsed() {
        return BottomSheetKt.isCollapsed(getBehavior());
    }

    public final boolean isHidden() {
        return getBehavior().getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    /**
     * Callers and subclasses add the sheet's content to this frame.
     */
    public final FrameLayout getExternalContentContainerFrameLayout() {
        FrameLayout frameLayout = getBinding().sheetFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "externalContentContainerFrameLayout");
        return frameLayout;
    }

    /**
     * Each call loads the drawable again and multiplies it by color, so white areas take the given
     * color and transparent areas stay transparent; if loading returns null, the background is
     * cleared.
     */
    public final void setBottomSheetBackgroundColor(int color) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), (int) R.drawable.bottom_sheet_background);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
        getBinding().sheetLayout.setBackground(drawable);
    }

    /**
     * Only installed by onSheetStateChanged; an outside tap collapses the sheet rather than hiding
     * it.
     */
    @Override
    public void onClick(View v) {
        postCollapse();
    }

    /**
     * Public entry point to the private applyDimming, called by the slide callback in
     * initBottomSheet.
     */
    public static final void forwardSlideOffset(BaseBottomSheetView sheetView, float slideOffset) {
        sheetView.applyDimming(slideOffset);
    }
}
