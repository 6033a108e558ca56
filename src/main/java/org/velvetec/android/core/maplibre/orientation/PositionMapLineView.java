/*
 * A card-style row that shows a tinted icon, a title and an optional description, and can be
 * marked as chosen. setOnClickListener is overridden to store the listener instead of attaching it
 * to this layout. Taps on the inner card are then passed to that stored listener, with the row
 * itself as the clicked view. bind fills the contents and setChosen swaps the card's background
 * color.
 */
package org.velvetec.android.core.maplibre.orientation;

import res.AppColors;

import databinding.PositionMapLineViewBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PositionMapLineView extends ConstraintLayout {
    private final PositionMapLineViewBinding binding;
    private View.OnClickListener clickListener;

    public PositionMapLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout to this ConstraintLayout, so its views become
        // this row's children.
        PositionMapLineViewBinding inflatedBinding = PositionMapLineViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        this.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PositionMapLineView.dispatchClick(PositionMapLineView.this, view);
            }
        });
    }

    /**
     * Hands the row, not the card, to the listener, so callers see the same view they registered
     * on; with no listener set a tap does nothing.
     */
    private static final void dispatchClick(PositionMapLineView positionMapLineView, View view) {
        Intrinsics.checkNotNullParameter(positionMapLineView, "this$0");
        View.OnClickListener onClickListener = positionMapLineView.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(positionMapLineView);
        }
    }

    /**
     * iconTint is a resolved color value, not a resource id, since it goes straight into
     * ColorStateList.valueOf; a null descriptionRes hides the description and leaves its old text
     * in place.
     */
    public final void bind(int iconRes, int iconTint, int titleRes, Integer descriptionRes) {
        this.binding.iconImageView.setImageResource(iconRes);
        ImageViewCompat.setImageTintList(this.binding.iconImageView, ColorStateList.valueOf(iconTint));
        this.binding.titleTextView.setText(titleRes);
        if (descriptionRes != null) {
            this.binding.descriptionTextView.setText(descriptionRes.intValue());
        }
        View textView = this.binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "descriptionTextView");
        // 0 is View.VISIBLE and 8 is View.GONE, so a missing description takes no space in the
        // layout.
        textView.setVisibility(descriptionRes != null ? 0 : 8);
    }

    public final PositionMapLineViewBinding getBinding() {
        return this.binding;
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * The color is looked up from resources on each call, so it follows the current theme's value
     * for the chosen or plain background.
     */
    public final void setChosen(boolean chosen) {
        this.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), chosen ? AppColors.lineChosenBackground : AppColors.lineBackground));
    }
}
