/*
 * Material button shown as a "search this area" action with an icon, white icon tint and 10 dp
 * corners. buildLayoutParams places it at the top centre of a RelativeLayout parent.
 */
package app.ui.map;

import app.util.DimensionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;

public final class IconButton extends MaterialButton {
    public IconButton(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: bit 2 of the mask means the attribute set was omitted,
        // so null is passed instead.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final RelativeLayout.LayoutParams buildLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 10 is ALIGN_PARENT_TOP and 14 is CENTER_HORIZONTAL, pinning the button to the top middle
        // of the parent.
        layoutParams.addRule(10);
        layoutParams.addRule(14);
        int margin = DimensionUtils.dpToPx(getContext(), 16);
        // Sides and bottom get 16 dp, while the top gets four times that, 64 dp, pushing the
        // button further down from the parent's top edge.
        layoutParams.setMargins(margin, margin * 4, margin, margin);
        return layoutParams;
    }

    public IconButton(Context context) {
        this(context, null, 2, null);
    }

    public IconButton(Context context, AttributeSet attributeSet) {
        // Wrapping the context in the theme overlay makes the overlay's attributes apply when the
        // button is styled.
        super(new ContextThemeWrapper(context, R.style.ThemeOverlay_App_IconButton), attributeSet);
        setText(R.string.search_this_area);
        setIconResource(R.drawable.ic_search_area);
        // -1 is the colour int for opaque white.
        setIconTint(ColorStateList.valueOf(-1));
        setCornerRadius(DimensionUtils.dpToPx(context, 10));
    }
}
