/*
 * A row that inflates a card layout into itself and shows a tinted icon, a description and an
 * optional accuracy line. Clicks on the inner card are reported to one stored listener as clicks
 * on the row. setChecked switches the card background between two color resources.
 */
package org.velvetec.android.ui.views;

import app.databinding.CardItemBinding2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import org.velvetec.android.R;

public final class AltitudeSourceLineView extends ConstraintLayout {

    private final CardItemBinding2 binding;
    private boolean checked;
    /**
     * Set only through setOnClickListener; while null, taps on the card do nothing.
     */
    private OnClickListener clickListener;

    public AltitudeSourceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CardItemBinding2 inflate = CardItemBinding2.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // The card receives the touches, so its handler forwards to dispatchClick, which hands the
        // listener this row instead of the card.
        inflate.contentCard.setOnClickListener(
                v -> AltitudeSourceLineView.dispatchClick(this, v)
        );
    }

    private static final void dispatchClick(AltitudeSourceLineView altitudeSourceLineView, View v) {
        OnClickListener onClickListener = altitudeSourceLineView.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(altitudeSourceLineView);
        }
    }

    public final void bindContent(@DrawableRes int icon_id, @ColorInt int tint, @StringRes int descriptionRes, @StringRes Integer accuracyRes) {
        binding.icon.setImageResource(icon_id);
        ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(tint));
        binding.subtitleText.setText(descriptionRes);
        // With a null accuracyRes the old text is left in place, and the visibility line below
        // hides it with GONE.
        if (accuracyRes != null) {
            binding.descriptionTextView.setText(accuracyRes);
        }
        View descriptionTextView = binding.descriptionTextView;
        descriptionTextView.setVisibility(accuracyRes != null ? View.VISIBLE : View.GONE);
    }

    public final CardItemBinding2 getBinding() {
        return binding;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public final void setChecked(boolean b) {
        checked = b;
        binding.contentCard.setCardBackgroundColor(
                ContextCompat.getColor(getContext(), b? R.color.option_card_checked : R.color.option_card_unchecked)
        );
    }
}
