package org.velvetec.android.ui.views;

import app.databinding.InputRowBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.di.components.StyleableAttrIds;
import org.velvetec.android.R;

/**
 * Displays the tile (icon image, title, subtitle).
 */
public class TileView extends LinearLayout {

	public interface TextCompleter {
	}

	/** String resource to display when tile is clicked. */
	private int alertResId = 0;

	/** String to display when tile is clicked. */
	private String alertText = null;

	/** Primary View. Initialized when inflating content. */
	protected TextView primaryTextView;

	/** Secondary View. Initialized when inflating content. */
	protected TextView secondaryTextView;

	/** Image. Initialized when inflating content. */
	protected ImageView imageView;

	/** String resource to toast when tile is clicked. String is displayed transiently. */
	private int toastResId = 0;

	/** String to toast when tile is clicked. String is displayed transiently. */
	private String toastText = null;

	@Override
	public boolean performClick() {
		// The alert comes first, then the toast, then the normal click handling. For each of them
		// a non-zero resource ID wins over the plain text.
		String alertText = resolveText(alertResId, this.alertText);
		if (!TextUtils.isEmpty(alertText)) {
			AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
			dlg.setMessage(alertText);
			dlg.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dlg.show();
		}
		String toastText = resolveText(toastResId, this.toastText);
		if (!TextUtils.isEmpty(toastText)) {
			Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
		}

		return super.performClick();
	}

	/**
	 * Gets the text to display: an i18n String or a custom String.
	 */
	private String resolveText(int resid, String text) {
		// Zero means no resource ID is set. Any other value must be a valid string resource, or
		// getString throws.
		return resid != 0 ? getContext().getString(resid) : text;
	}

	/**
	 * Initializes the view.
	 */
	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// This default background is the only one when attrs is null. Otherwise it is replaced
		// below by the styled value, which has the same fallback.
		setBackgroundResource(R.drawable.tile_background);
		InputRowBinding binding = InputRowBinding.inflate(LayoutInflater.from(context), this);
		primaryTextView = binding.subtitle;
		secondaryTextView = binding.detail;
		imageView = binding.icon;
		// Without attrs, the texts, image and colours keep whatever the inflated layout gives
		// them.
		if (attrs != null) {
			TypedArray styledAttrs =
				context.obtainStyledAttributes(attrs, StyleableAttrIds.TileView, defStyleAttr, defStyleRes);
			// The numeric indices are positions in StyleableAttrIds.TileView and must stay in step
			// with the order of that array.
			setPrimaryText(styledAttrs.getString(7));
			setSecondaryText(styledAttrs.getString(9));
			setImage(styledAttrs.getDrawable(3));
			// A missing shadow radius reads as 0.0, which setTextColors treats as no shadow.
			setTextColors(styledAttrs.getInteger(8, context.getResources()
					.getColor(R.color.tile_primary_text)), styledAttrs.getInteger(5,
						context.getResources().getColor(R.color.tile_secondary_text)), styledAttrs.getFloat(
						6, 0.0f));
			setImageColor(styledAttrs.getInteger(4,
				context.getResources().getColor(R.color.tile_image)));
			setBackgroundResource(styledAttrs.getResourceId(2,
				R.drawable.tile_background));
			// Alert and toast are applied last. A resource ID of 0 stores nothing and leaves the
			// tile's clickability unchanged.
			setAlert(styledAttrs.getResourceId(0, 0));
			setToast(styledAttrs.getResourceId(1, 0));
			// Every read from styledAttrs has to happen before recycle.
			styledAttrs.recycle();
		}
	}

	/**
	 * Sets the text color and shadow color.
	 *
	 * @param textColor
	 *            the text color
	 * @param shadowColor
	 *            the shadow color
	 * @param shadowRadius
	 *            the shadow radius; if zero: no shadow
	 */
	public void setTextColors(int textColor, int shadowColor, float shadowRadius) {
		// Only the primary text gets the colour and shadow. A zero radius skips setShadowLayer, so
		// any shadow set earlier stays in place.
		primaryTextView.setTextColor(textColor);
		if (shadowRadius != 0.0f)
			primaryTextView.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowColor);
	}

	/**
	 * Same precedence as resolveText: a non-zero resource ID wins over the stored text.
	 */
	public String getAlert() {
		return alertResId != 0 ? getContext().getString(alertResId) : alertText;
	}

	public String getToast() {
		return toastResId != 0 ? getContext().getString(toastResId) : toastText;
	}

	public TextCompleter getTileViewTextCompleter() {
		return null;
	}

	/**
	 * Sets the alert text presented when the TileView is clicked.
	 *
	 * @param string
	 *            the alert text
	 */
	public void setAlert(String string) {
		// Setting text clears the resource ID so the text is used. Empty text never sets clickable
		// back to false.
		alertText = string;
		alertResId = 0;
		if (!TextUtils.isEmpty(alertText))
			setClickable(true);
	}

	/**
	 * Sets the image resource ID.
	 *
	 * @param index
	 *            the image resource ID
	 */
	public void setImage(int index) {
		imageView.setImageResource(index);
	}

	/**
	 * Sets the image color.
	 *
	 * @param color
	 *            the image color
	 */
	public void setImageColor(int color) {
		imageView.setColorFilter(color);
	}

	public void setImageVisibility(int visibility) {
		imageView.setVisibility(visibility);
	}

	/**
	 * The ID must be a valid string resource, or getString throws before anything is shown.
	 */
	public void setPrimaryText(int index) {
		setPrimaryText(getContext().getString(index));
	}

	/**
	 * Sets the secondary text.
	 *
	 * @param index
	 *            the secondary text resource ID
	 */
	public void setSecondaryText(int index) {
		setSecondaryText(getContext().getString(index));
	}

	public void setText(String str) {
		// The secondary line is hidden because null counts as empty.
		setPrimaryText(str);
		setSecondaryText(null);
	}

	public void setTileViewTextCompleter(TextCompleter textCompleter) {
	}

	/**
	 * Sets the toast text presented when the TileView is clicked.
	 *
	 * @param string
	 *            the toast text
	 */
	public void setToast(String string) {
		toastText = string;
		toastResId = 0;
		if (!TextUtils.isEmpty(toastText))
			setClickable(true);
	}

	/**
	 * Overrides the image source.
	 *
	 * @param d
	 *            the image source
	 */
	public void setImage(Drawable d) {
		imageView.setImageDrawable(d);
	}

	/**
	 * Sets the primary text and makes the primary TextView visible.
	 *
	 * @param str
	 *            the primary text; if empty: hides the primary TextView.
	 */
	public void setPrimaryText(String str) {
		// Null or empty text only hides the view. The old text stays in it and reappears if the
		// view is shown again.
		if (TextUtils.isEmpty(str))
			primaryTextView.setVisibility(GONE);
		else {
			primaryTextView.setVisibility(VISIBLE);
			primaryTextView.setText(str);
		}
	}

	/**
	 * Sets the secondary text and makes the secondary TextView visible.
	 *
	 * @param str
	 *            the secondary text; if empty: hides the secondary TextView.
	 */
	public void setSecondaryText(String str) {
		if (TextUtils.isEmpty(str))
			secondaryTextView.setVisibility(GONE);
		else {
			secondaryTextView.setVisibility(VISIBLE);
			secondaryTextView.setText(str);
		}
	}

	/**
	 * Sets the alert text resource ID presented when the TileView is clicked.
	 *
	 * @param resid
	 *            the text resource ID
	 */
	public void setAlert(int resid) {
		// Clears the text so the resource ID is the only source. A value of 0 leaves neither set.
		alertText = null;
		alertResId = resid;
		if (alertResId != 0)
			setClickable(true);
	}

	/**
	 * Sets the toast text resource ID presented when the TileView is clicked.
	 *
	 * @param resid
	 *            the text resource ID
	 */
	public void setToast(int resid) {
		toastText = null;
		toastResId = resid;
		if (toastResId != 0)
			setClickable(true);
	}

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No default style attribute or resource is passed, so unset attributes fall back to the
		// defaults given in init.
		init(context, attrs, 0, 0);
	}

}
