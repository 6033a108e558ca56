/*
 * Shows one card in one of three states: an error message with an image, an empty message with an
 * image, or a loading message with a spinner and an optional cancel button. showErrorState and
 * showEmptyState differ only in the defaults their $default helpers supply, while updateContent
 * builds the loading state. Every state method sets text first, then toggles each child's
 * visibility, and finally makes the whole view visible. Calling any of them therefore replaces
 * whatever the previous state showed. A click on the cancel button is forwarded to the callback
 * held in cancelButtonListener.
 */
package org.velvetec.android.ui.views;

import kotlin.jvm.functions.Function1;

import app.databinding.CardActionBinding;

import app.di.components.StyleableAttrIds;

import app.extensions.ViewKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.DimensionUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import org.velvetec.android.R;

public final class LoadingErrorView extends FrameLayout {

	private final CardActionBinding binding;
	/**
	 * Optional callback for the cancel button; null means clicks are ignored. It is replaced whole
	 * by setOnCancelButtonClickListener.
	 */
	private Function1<? super LoadingErrorView, Unit> cancelButtonListener;

	public LoadingErrorView(Context context) {
		// Mask 2 marks attrs as defaulted, so the two-argument constructor receives null attrs.
		this(context, null, 2, null);
	}

	/**
	 * Runs on the cancel button's click and passes this view, not the clicked button, to the
	 * listener.
	 */
	private static final void onCancelButtonClicked(LoadingErrorView errorView, View view) {
		Intrinsics.checkNotNullParameter(errorView, "this$0");
		Function1<? super LoadingErrorView, Unit> listener = errorView.cancelButtonListener;
		if (listener != null) {
			listener.invoke(errorView);
		}
	}

	/**
	 * Mask bits choose defaults: 1 means no title string, 2 the default error title, 4 the default
	 * error image. With mask 1, the caller's titleRes and imageRes are kept.
	 */
	public static void showErrorState$default(LoadingErrorView loadingErrorView, String title, int titleRes, int imageRes, int mask, Object marker) {
		if ((mask & 1) != 0) {
			title = null;
		}
		if ((mask & 2) != 0) {
			titleRes = R.string.loading_error_title;
		}
		if ((mask & 4) != 0) {
			imageRes = R.drawable.ic_loading_error;
		}
		loadingErrorView.showErrorState(title, titleRes, imageRes);
	}

	public static void showEmptyState$default(LoadingErrorView loadingErrorView, String title, int titleRes, int imageRes, int mask, Object marker) {
		if ((mask & 1) != 0) {
			title = null;
		}
		if ((mask & 2) != 0) {
			titleRes = R.string.empty_state_title;
		}
		if ((mask & 4) != 0) {
			imageRes = R.drawable.ic_empty_state;
		}
		loadingErrorView.showEmptyState(title, titleRes, imageRes);
	}

	/**
	 * Bit 16 resets showButton to false, so the cancel button is hidden unless the caller asks for
	 * it.
	 */
	public static void updateContent$default(LoadingErrorView loadingErrorView, String title, int titleRes, String subtitle, Integer subtitleRes, boolean showButton, int mask, Object marker) {
		if ((mask & 1) != 0) {
			title = null;
		}
		if ((mask & 2) != 0) {
			titleRes = R.string.loading_title;
		}
		if ((mask & 4) != 0) {
			subtitle = null;
		}
		if ((mask & 8) != 0) {
			subtitleRes = null;
		}
		if ((mask & 16) != 0) {
			showButton = false;
		}
		loadingErrorView.updateContent(title, titleRes, subtitle, subtitleRes, showButton);
	}

	public final void showErrorState(String title, int titleRes, int imageRes) {
		TextView titleView = binding.subtitleText;

		// A non-null title string takes precedence over titleRes.
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText(titleRes);
		}
		binding.iconImage.setImageResource(imageRes);
		ImageView imageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
		ViewKt.makeVisible(imageView, 0, 1, null);
		ProgressBar progressBar = binding.progressBar;
		Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
		ViewKt.makeGone(progressBar, 0, 1, null);
		TextView titleTextView = binding.subtitleText;
		Intrinsics.checkNotNullExpressionValue(titleTextView, "titleView");
		ViewKt.makeVisible(titleTextView, 0, 1, null);
		TextView subTitleTextView = binding.titleText;
		Intrinsics.checkNotNullExpressionValue(subTitleTextView, "subTitleView");
		// The secondary line and the cancel button are shown only in the loading state, so they
		// are hidden here.
		ViewKt.makeGone(subTitleTextView, 0, 1, null);
		MaterialButton materialButton = binding.actionButton;
		Intrinsics.checkNotNullExpressionValue(materialButton, "cancelButton");
		ViewKt.makeGone(materialButton, 0, 1, null);
		ViewKt.makeVisible(this, 0, 1, null);
	}

	public final void showDefaultError() {
		// Mask 1 only nulls the title, so the network-specific string and image passed here are
		// used instead of the generic defaults.
		showErrorState$default(this, null, R.string.loading_error_network, R.drawable.ic_loading_error_network, 1, null);
	}

	public final void showEmptyState(String title, int titleRes, int imageRes) {
		TextView titleView = binding.subtitleText;

		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText(titleRes);
		}
		binding.iconImage.setImageResource(imageRes);
		ImageView imageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
		ViewKt.makeVisible(imageView, 0, 1, null);
		ProgressBar progressBar = binding.progressBar;
		Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
		ViewKt.makeGone(progressBar, 0, 1, null);
		TextView titleTextView = binding.subtitleText;
		Intrinsics.checkNotNullExpressionValue(titleTextView, "titleView");
		ViewKt.makeVisible(titleTextView, 0, 1, null);
		TextView subTitleTextView = binding.titleText;
		Intrinsics.checkNotNullExpressionValue(subTitleTextView, "subTitleView");
		ViewKt.makeGone(subTitleTextView, 0, 1, null);
		MaterialButton materialButton = binding.actionButton;
		Intrinsics.checkNotNullExpressionValue(materialButton, "cancelButton");
		ViewKt.makeGone(materialButton, 0, 1, null);
		ViewKt.makeVisible(this, 0, 1, null);
	}

	public final Function1<LoadingErrorView, Unit> getOnCancelButtonClickListener() {
		// Unchecked cast from the stored wildcard type; the stored reference is returned as is.
		return (Function1<LoadingErrorView, Unit>) cancelButtonListener;
	}

	public final void updateContent(String title, int titleRes, String subtitle, Integer subtitleRes, boolean showButton) {
		TextView titleView = binding.subtitleText;
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText(titleRes);
		}
		TextView subTitleView = binding.titleText;
		// Subtitle order is text, then resource, then empty string. The empty string makes the
		// visibility check below hide the subtitle.
		if (subtitle != null) {
			subTitleView.setText(subtitle);
		} else if (subtitleRes != null) {
			subTitleView.setText(subtitleRes.intValue());
		} else {
			subTitleView.setText("");
		}
		View imageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
		imageView.setVisibility(View.GONE);
		View progressBar = binding.progressBar;
		Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
		progressBar.setVisibility(View.VISIBLE);
		View titleTextView = binding.subtitleText;
		Intrinsics.checkNotNullExpressionValue(titleTextView, "titleView");
		// Visibility is derived from the text just set, so a title resource that resolves to an
		// empty string also hides the title.
		titleTextView.setVisibility(binding.subtitleText.getText().length() > 0 ? View.VISIBLE : View.GONE);
		View subTitleTextView = binding.titleText;
		Intrinsics.checkNotNullExpressionValue(subTitleTextView, "subTitleView");
		subTitleTextView.setVisibility(binding.titleText.getText().length() > 0 ? View.VISIBLE : View.GONE);
		View cancelButton = binding.actionButton;
		Intrinsics.checkNotNullExpressionValue(cancelButton, "cancelButton");
		cancelButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
		ViewKt.makeVisible(this, 0, 1, null);
	}

	public final void setOnCancelButtonClickListener(Function1<? super LoadingErrorView, Unit> resultListener) {
		cancelButtonListener = resultListener;
	}

	public LoadingErrorView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this(context, (mask & 2) != 0 ? null : attrs);
	}

	public LoadingErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		var binding = CardActionBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		this.binding = binding;
		var styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.loadingErrorViewAttrs);
		Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
		// Both reads use -1 as a sentinel. Because -1 is also a valid colour (opaque white), the
		// colour is applied only when hasValue confirms it was set. The elevation relies on the
		// sign check instead.
		int color = styledAttributes.getColor(0, -1);
		float dimension = styledAttributes.getDimension(1, -1.0f);
		if (styledAttributes.hasValue(0)) {
			binding.getRoot().setCardBackgroundColor(color);
		}
		if (dimension >= 0.0f) {
			binding.getRoot().setCardElevation(dimension);
		}
		styledAttributes.recycle();
		// Adds 4 dp above and below the card, converted to pixels for this context. Background 0
		// makes the frame around the card transparent.
		int padding = DimensionUtils.dpToPx(context, 4);
		setPadding(0, padding, 0, padding);
		setBackgroundColor(0);
		binding.actionButton.setOnClickListener(v -> onCancelButtonClicked(this, v));
	}
}
