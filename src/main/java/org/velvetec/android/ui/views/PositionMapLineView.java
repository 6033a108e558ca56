/*
 * Shows a selectable option card with a tinted icon, a title and an optional description. Clicks
 * on the inner card are forwarded, with this view as the source, to a listener stored by the
 * overridden setOnClickListener. setChosen switches the card colour between checked and unchecked.
 */
package org.velvetec.android.ui.views;

import app.databinding.MaterialCardTextBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import org.velvetec.android.R;

public final class PositionMapLineView extends ConstraintLayout {
	private final MaterialCardTextBinding binding;
	/**
	 * Stored rather than registered on this view, so only the card can trigger it; null means
	 * clicks are ignored.
	 */
	private OnClickListener clickListener;

	public PositionMapLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		var materialCardTextBinding = MaterialCardTextBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(materialCardTextBinding, "inflate(...)");
		binding = materialCardTextBinding;
		binding.card.setOnClickListener(v -> onRootClicked(this, v));
	}

	private static final void onRootClicked(PositionMapLineView lineView, View view) {
		Intrinsics.checkNotNullParameter(lineView, "this$0");
		OnClickListener onClickListener = lineView.clickListener;
		if (onClickListener != null) {
			onClickListener.onClick(lineView);
		}
	}

	/**
	 * title and description are string resources: the title goes into the subtitle view and the
	 * description into the title view. A null description hides that view without clearing its old
	 * text.
	 */
	public final void bind(int icon, int tint, int title, Integer description) {
		binding.image.setImageResource(icon);
		// tint is a colour value, not a resource id, and is wrapped into a single-colour list.
		ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(tint));
		binding.subtitle.setText(title);
		if (description != null) {
			binding.title.setText(description.intValue());
		}
		View descriptionTextView = binding.title;
		Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
		descriptionTextView.setVisibility(description != null ? View.VISIBLE : View.GONE);
	}

	public final MaterialCardTextBinding getBinding() {
		return binding;
	}

	public final void setChosen(boolean chosen) {
		binding.card.setCardBackgroundColor(ContextCompat.getColor(getContext(), chosen ? R.color.option_card_checked : R.color.option_card_unchecked));
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}
}
