/*
 * Inflates a row from LineButtonViewBinding and fills its two icons and three texts from XML
 * attributes at construction; callers can replace them later through public setters. Every icon
 * path ends in applyIcon and every text path in applyText, which follow the same rules: a resource
 * id beats the direct value, an explicit color beats a color resource, and the visible flag
 * chooses VISIBLE or GONE. The static helpers whose names end in WithDefaults take a bit mask that
 * swaps chosen arguments for defaults before calling the matching setter.
 */
package org.velvetec.android.core.ui.view;

import res.ColorRes;
import res.DrawableRes;
import res.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import databinding.LineButtonViewBinding;

/**
 * A reusable row layout for line buttons.
 *
 * UI:
 * - Row: optional start icon, primary text, secondary text, end text and end icon.
 *
 * Each text or icon set through XML attributes is shown only when its attribute is present.
 */
public final class LineButtonView extends FrameLayout {

    private final LineButtonViewBinding binding;

    public LineButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated row to this frame; binding must exist before the
        // attribute calls below, because they write into its views.
        binding = LineButtonViewBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.LineButtonView);
        styleIcon(a, StyleableRes.LineButtonView_startIcon, StyleableRes.LineButtonView_startIconTint, ColorRes.primaryColor, binding.startImageView);
        styleText(a, StyleableRes.LineButtonView_primaryText, StyleableRes.LineButtonView_primaryTextColor, ColorRes.primaryColor, binding.primaryTextView);
        styleText(a, StyleableRes.LineButtonView_secondaryText, StyleableRes.LineButtonView_secondaryTextColor, ColorRes.secondaryColor, binding.secondaryTextView);
        styleText(a, StyleableRes.LineButtonView_endText, StyleableRes.LineButtonView_endTextColor, ColorRes.secondaryColor, binding.endTextView);
        styleIcon(a, StyleableRes.LineButtonView_endIcon, StyleableRes.LineButtonView_endIconTint, ColorRes.secondaryColor, binding.endImageView);
        // Released only after all five attribute pairs are read; any new attribute read must go
        // above this line.
        a.recycle();
        setBackgroundResource(DrawableRes.lineButtonBackground);
    }

    /**
     * Reads one source and tint attribute pair and forwards them to applyIcon. A missing or
     * non-positive source id gives iconRes null and visible false, so the view is GONE and has no
     * image. The tint is always a concrete color, falling back to defaultColor resolved through
     * ContextCompat, so the icon always gets a MULTIPLY color filter, even when hidden.
     */
    private void styleIcon(TypedArray a, int srcAttr, int tintAttr, int defaultColor, ImageView imageView) {
        int attrSrcRes = a.getResourceId(srcAttr, -1);
        int iconColor = a.getColor(tintAttr, ContextCompat.getColor(getContext(), defaultColor));

        applyIcon(
                imageView,
                attrSrcRes > 0 ? Integer.valueOf(attrSrcRes) : null,
                null,
                defaultColor,
                iconColor,
                attrSrcRes > 0
        );
    }

    /**
     * Works like styleIcon for text: a missing attribute gives null, which hides the view. An
     * attribute set to an empty string is non-null and keeps the view visible. The color falls
     * back to the resource passed as defaultIndex, resolved before applyText sees it.
     */
    private void styleText(TypedArray a, int textAttr, int colorAttr, int defaultIndex, TextView textView) {
        String text = a.getString(textAttr);
        int textColor = a.getColor(colorAttr, ContextCompat.getColor(getContext(), defaultIndex));

        applyText(
                textView,
                text,
                null,
                defaultIndex,
                textColor,
                text != null
        );
    }

    /**
     * Bit 1 drops iconRes, bit 2 drops drawable, bit 4 replaces tintColorRes with
     * ColorRes.secondaryColor, bit 8 drops tintColor and bit 16 forces visible to true. For
     * example, bits 13 (1+4+8) with a drawable shows that drawable tinted by secondaryColor, with
     * visible as passed.
     */
    public static void setEndIconWithDefaults(LineButtonView lineButtonView, Integer iconRes, Drawable drawable, Integer tintColorRes, Integer tintColor, boolean visible, int bits, Object marker) {
        lineButtonView.setEndIcon(
                (bits & 1) != 0 ? null : iconRes,
                (bits & 2) != 0 ? null : drawable,
                (bits & 4) == 0 ? tintColorRes : Integer.valueOf(ColorRes.secondaryColor),
                (bits & 8) != 0 ? null : tintColor,
                (bits & 16) != 0 ? true : visible
        );
    }

    /**
     * iconRes wins over drawable, and with both null the image is cleared. tintColor wins over
     * tintColorRes. When both tint values are null, the color filter and any image tint list are
     * both cleared, so an earlier tint does not remain.
     */
    private void applyIcon(ImageView imageView, Integer iconRes, Drawable drawable, Integer tintColorRes, Integer tintColor, boolean visible) {
        if (iconRes != null) {
            imageView.setImageResource(iconRes);
        } else {
            imageView.setImageDrawable(drawable);
        }
        if (tintColorRes != null || tintColor != null) {
            int intValue;

            if (tintColor != null) {
                intValue = tintColor;
            } else {
                intValue = ContextCompat.getColor(getContext(), tintColorRes);
            }
            imageView.setColorFilter(intValue, PorterDuff.Mode.MULTIPLY);
        } else {
            imageView.setColorFilter(null);
            ImageViewCompat.setImageTintList(imageView, null);
        }
        imageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setStartIcon(Integer iconRes, Drawable drawable, Integer tintColorRes, Integer tintColor, boolean visible) {
        ImageView imageView = binding.startImageView;
        applyIcon(
                imageView,
                iconRes,
                drawable,
                tintColorRes,
                tintColor,
                visible);
    }

    public final void setEndIcon(Integer iconRes, Drawable drawable, Integer tintColorRes, Integer tintColor, boolean visible) {
        ImageView imageView = binding.endImageView;
        applyIcon(
                imageView,
                iconRes,
                drawable,
                tintColorRes,
                tintColor,
                visible
        );
    }

    /**
     * colorRes is a primitive int, so applyText always receives a non-null resource and always
     * sets a text color: color when given, otherwise colorRes resolved. A non-null textRes
     * replaces charSequence.
     */
    public final void setPrimaryText(CharSequence charSequence, Integer textRes, Integer color, int colorRes, boolean visible) {
        TextView textView = binding.primaryTextView;
        applyText(
                textView,
                charSequence,
                textRes,
                colorRes,
                color,
                visible
        );
    }

    /**
     * Uses the same bit rules as setEndIconWithDefaults, except that bit 4 substitutes
     * ColorRes.primaryColor. With bits 20 (4+16), iconRes, drawable and tintColor pass through,
     * primaryColor is swapped in and the icon is shown; a non-null tintColor still wins over that
     * resource.
     */
    public static void setStartIconWithDefaults(LineButtonView lineButtonView, Integer iconRes, Drawable drawable, Integer linesColorRes, Integer tintColor, boolean visible, int bits, Object marker) {
        lineButtonView.setStartIcon(
                (bits & 1) != 0 ? null : iconRes,
                (bits & 2) != 0 ? null : drawable,
                (bits & 4) == 0 ? linesColorRes : Integer.valueOf(ColorRes.primaryColor),
                (bits & 8) != 0 ? null : tintColor,
                (bits & 16) != 0 ? true : visible
        );
    }

    /**
     * Unlike applyIcon, when both color arguments are null the current text color is left as it
     * is.
     */
    private void applyText(TextView textView, CharSequence str, Integer textRes, Integer aColorRes, Integer aColor, boolean visible) {
        if (textRes != null) {
            textView.setText(textRes);
        } else {
            textView.setText(str);
        }
        if (aColor != null || aColorRes != null) {
            int textColor;
            if (aColor != null) {
                textColor = aColor;
            } else {
                textColor = ContextCompat.getColor(getContext(), aColorRes);
            }
            textView.setTextColor(textColor);
        }
        textView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Bit 1 drops str, bit 2 drops linesColorRes (passed on as textRes), bit 4 drops tintColor
     * (passed on as the color), bit 8 replaces colorRes with ColorRes.primaryColor and bit 16
     * forces visibility. With bits 3, both the text and the text resource become null, so the view
     * shows no text.
     */
    public static void setPrimaryTextWithDefaults(LineButtonView lineButtonView, CharSequence str, Integer linesColorRes, Integer tintColor, int colorRes, boolean visible, int bits, Object marker) {
        lineButtonView.setPrimaryText(
                (bits & 1) != 0 ? null : str,
                (bits & 2) != 0 ? null : linesColorRes,
                (bits & 4) != 0 ? null : tintColor,
                (bits & 8) != 0 ? ColorRes.primaryColor : colorRes,
                (bits & 16) != 0 ? true : visible
        );
    }

    /**
     * Uses the same masks as the primary helper, except that bit 8 substitutes
     * ColorRes.secondaryColor for aColorRes2; aColorRes is the value passed on as the text
     * resource.
     */
    public static void setSecondaryTextWithDefaults(
            LineButtonView lineButtonView,
            CharSequence charSequence,
            Integer aColorRes,
            Integer aColor,
            int aColorRes2,
            boolean visible,
            int bits,
            Object marker
    ) {
        lineButtonView.setSecondaryText(
                (bits & 1) != 0 ? null : charSequence,
                (bits & 2) != 0 ? null : aColorRes,
                (bits & 4) != 0 ? null : aColor,
                (bits & 8) == 0 ? aColorRes2 : ColorRes.secondaryColor,
                (bits & 16) != 0 ? true : visible
        );
    }

    public final void setSecondaryText(CharSequence charSequence, Integer textRes, Integer color, int colorRes, boolean visible) {
        TextView textView = binding.secondaryTextView;
        applyText(
                textView,
                charSequence,
                textRes,
                colorRes,
                color,
                visible
        );
    }

    /**
     * Returns the bound view itself, so callers can change it directly without going through
     * applyIcon's rules.
     */
    public final ImageView getEndIconImageView() {
        ImageView imageView = binding.endImageView;
        return imageView;
    }

    public final ImageView getStartIconImageView() {
        ImageView imageView = binding.startImageView;
        return imageView;
    }
}
