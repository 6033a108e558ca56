/*
 * Builds a row of two icons and three text fields from an inflated layout and styles each child
 * from XML attributes. The constructor reads a pair of indices for each child from the styled
 * array, one for content and one for colour. Icons go through applyIconAttributes and texts
 * through applyTextAttributes, and both end in the shared setIcon and setText helpers. The public
 * setters reuse those same helpers for the end icon and the primary text after construction, so
 * runtime and XML styling follow the same precedence rules.
 */
package org.velvetec.android.ui.views;

import app.databinding.InfoRowBinding;

import app.di.components.StyleableAttrIds;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import org.velvetec.android.R;

public final class LineButtonView extends FrameLayout {

	/**
	 * Holds the inflated children; created once in the constructor and read by every setter and
	 * getter.
	 */
	private final InfoRowBinding binding;

	public LineButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflated with attachToParent true, so the layout's views become children of this
		// FrameLayout before any attribute is applied.
		var binding = InfoRowBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		this.binding = binding;
		var styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.lineButtonAttrs);
		Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
		ImageView startImageView = binding.badgeImage;
		Intrinsics.checkNotNullExpressionValue(startImageView, "startImageView");
		// Each call passes the index of the content attribute, then the index of its colour
		// attribute, then the colour resource used when no colour is set.
		applyIconAttributes(styledAttributes, 8, 9, R.color.line_button_primary, startImageView);
		TextView primaryTextView = binding.subtitleText;
		Intrinsics.checkNotNullExpressionValue(primaryTextView, "primaryTextView");
		applyTextAttributes(styledAttributes, 4, 5, R.color.line_button_primary, primaryTextView);
		TextView secondaryTextView = binding.detailText;
		Intrinsics.checkNotNullExpressionValue(secondaryTextView, "secondaryTextView");
		applyTextAttributes(styledAttributes, 6, 7, R.color.line_button_secondary, secondaryTextView);
		TextView endTextView = binding.titleText;
		Intrinsics.checkNotNullExpressionValue(endTextView, "endTextView");
		applyTextAttributes(styledAttributes, 2, 3, R.color.line_button_secondary, endTextView);
		ImageView endImageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(endImageView, "endImageView");
		applyIconAttributes(styledAttributes, 0, 1, R.color.line_button_secondary, endImageView);
		// Recycled only after all five children have read their values; the array must not be read
		// after this point.
		styledAttributes.recycle();
		setBackgroundResource(R.drawable.line_button_background);
	}

	private void applyIconAttributes(
			TypedArray typedArray,
			int resId,
			int tint,
			int tintResId,
			ImageView imageView
	) {
		// getResourceId returns -1 when the attribute is absent. Only a positive id counts as an
		// icon, so a missing icon passes null, clears the image and hides the view.
		int resourceId = typedArray.getResourceId(resId, -1);
		// The fallback colour is resolved here, so a colour always reaches setIcon and its tintRes
		// argument is never used on this path.
		int color = typedArray.getColor(tint, ContextCompat.getColor(getContext(), tintResId));
		setIcon(imageView, resourceId > 0 ? Integer.valueOf(resourceId) : null, null, tintResId, color, resourceId > 0);
	}

	private void applyTextAttributes(
			TypedArray typedArray,
			int resId,
			int tint,
			int tintResId,
			TextView textView
	) {
		// A missing text attribute gives null, which both clears the text and hides the view.
		String string = typedArray.getString(resId);
		int color = typedArray.getColor(tint, ContextCompat.getColor(getContext(), tintResId));
		setText(textView, string, null, tintResId, color, string != null);
	}

	/**
	 * Fills in defaults for the arguments whose bit is set in mask: 1 icon, 2 drawable, 4 tint
	 * resource, 8 tint, 16 visibility. For example, mask 3 clears both image sources and keeps the
	 * rest. The marker is not read.
	 */
	public static void setEndIcon$default(LineButtonView view, Integer iconRes, Drawable drawable, int tintRes, Integer tint, boolean visible, int mask, Object marker) {
		if ((mask & 1) != 0) {
			iconRes = null;
		}
		if ((mask & 2) != 0) {
			drawable = null;
		}
		if ((mask & 4) != 0) {
			tintRes = R.color.line_button_secondary;
		}
		if ((mask & 8) != 0) {
			tint = null;
		}
		if ((mask & 16) != 0) {
			visible = true;
		}
		view.setEndIcon(iconRes, drawable, tintRes, tint, visible);
	}

	/**
	 * An icon resource takes precedence over the drawable; if both are null the image is cleared.
	 */
	private void setIcon(ImageView imageView, Integer iconRes, Drawable drawable, int tintRes, Integer tint, boolean visible) {
		if (iconRes != null) {
			imageView.setImageResource(iconRes.intValue());
		} else {
			imageView.setImageDrawable(drawable);
		}
		// An explicit tint wins over the tint resource, and MULTIPLY mode scales the icon's
		// colours by it.
		imageView.setColorFilter(tint != null ? tint.intValue() : ContextCompat.getColor(getContext(), tintRes), PorterDuff.Mode.MULTIPLY);
		imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setPrimaryText$default(LineButtonView view, CharSequence text, Integer valueRes, Integer textColor, int textColorRes, boolean visible, int mask, Object marker) {
		if ((mask & 1) != 0) {
			text = null;
		}
		if ((mask & 2) != 0) {
			valueRes = null;
		}
		if ((mask & 4) != 0) {
			textColor = null;
		}
		if ((mask & 8) != 0) {
			textColorRes = R.color.line_button_primary;
		}
		if ((mask & 16) != 0) {
			visible = true;
		}
		view.setPrimaryText(text, valueRes, textColor, textColorRes, visible);
	}

	/**
	 * Text from a string resource takes precedence over the plain text.
	 */
	private void setText(TextView textView, CharSequence text, Integer valueRes, Integer textColorRes, Integer textColor, boolean visible) {
		if (valueRes != null) {
			textView.setText(valueRes.intValue());
		} else {
			textView.setText(text);
		}
		// With neither colour given, the view keeps its current text colour.
		if (textColor != null || textColorRes != null) {
			int color;
			if (textColor != null) {
				color = textColor.intValue();
			} else {
				color = ContextCompat.getColor(getContext(), textColorRes);
			}
			textView.setTextColor(color);
		}
		textView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Unlike the constructor path, visibility here comes from the caller and not from whether an
	 * icon was supplied.
	 */
	public final void setEndIcon(Integer iconRes, Drawable drawable, int tintRes, Integer tint, boolean visible) {
		ImageView imageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "endImageView");
		setIcon(imageView, iconRes, drawable, tintRes, tint, visible);
	}

	public final void setPrimaryText(CharSequence text, Integer valueRes, Integer textColor, int textColorRes, boolean visible) {
		TextView textView = binding.subtitleText;
		Intrinsics.checkNotNullExpressionValue(textView, "primaryTextView");
		setText(textView, text, valueRes, textColorRes, textColor, visible);
	}

	public final ImageView getEndIconImageView() {
		ImageView imageView = binding.iconImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "endImageView");
		return imageView;
	}

	public final ImageView getStartIconImageView() {
		ImageView imageView = binding.badgeImage;
		Intrinsics.checkNotNullExpressionValue(imageView, "startImageView");
		return imageView;
	}
}
