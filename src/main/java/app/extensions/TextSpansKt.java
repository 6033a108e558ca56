/*
 * Builds styled text by finding marker strings in a CharSequence, removing them and attaching
 * spans: an inline icon image, bold style or a foreground color. Each helper copies its input into
 * a new SpannableStringBuilder, so the argument is left unchanged and a new CharSequence is
 * returned. The insert and between-delimiter functions find the markers and then pass index ranges
 * to the set...Span functions, which only attach spans at given positions. Only the first
 * occurrence of each marker is handled.
 */
package app.extensions;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.velvetec.android.R;

public final class TextSpansKt {

    /**
     * Replaces the first delimiter with the ic_club_icon_colored_16dp image; verticalAlignment is
     * passed on unchanged to the ImageSpan.
     */
    public static final CharSequence insertIcon(final CharSequence charSequence, final Context context, final int verticalAlignment, final String delimiter) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        return insertImageSpan(charSequence, context, delimiter, verticalAlignment, R.drawable.ic_club_icon_colored_16dp);
    }

    /**
     * Mask bit 0x2 sets verticalAlignment to 0, which is ImageSpan's ALIGN_BOTTOM, and bit 0x4
     * sets the delimiter to "*CLUB_ICON*".
     */
    public static CharSequence insertIcon$default(final CharSequence charSequence, final Context context, final int verticalAlignment, final String delimiter, final int mask, final Object marker) {
        final int alignmentDefault = mask & 0x2;
        int alignment = verticalAlignment;
        if (alignmentDefault != 0) {
            alignment = 0;
        }
        CharSequence delimiterOrDefault = delimiter;
        if ((mask & 0x4) != 0) {
            delimiterOrDefault = "*CLUB_ICON*";
        }
        return insertIcon(charSequence, context, alignment, (String)delimiterOrDefault);
    }

    public static final CharSequence insertImageSpan(final CharSequence charSequence, final Context context, final String delimiter, final int verticalAlignment, final int drawableRes) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        // The delimiter must occur in the text; otherwise index is -1 and the delete that follows
        // throws IndexOutOfBoundsException.
        final int index = StringsKt.indexOf(charSequence, delimiter, 0, false);
        // One character of the delimiter is kept as the placeholder that carries the image
        final SpannableStringBuilder delete = new SpannableStringBuilder(charSequence).delete(index, index + delimiter.length() - 1);
        // Example: in "Go *CLUB_ICON* now" the 11-character delimiter starts at 3; deleting 3 to
        // 13 leaves "Go * now", and the image then covers the single '*' at index 3.
        return (CharSequence)setImageSpan((CharSequence)delete, context, index, drawableRes, verticalAlignment);
    }

    public static final CharSequence setImageSpan(final CharSequence charSequence, final Context context, final int index, final int drawableRes, final int verticalAlignment) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The new builder copies the text along with any spans already on it.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // The span covers exactly one character, index to index + 1, so index must lie inside the
        // text; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
        // not join the image.
        spannableStringBuilder.setSpan((Object)new ImageSpan(context, drawableRes, verticalAlignment), index, index + 1, 33);
        return (CharSequence)spannableStringBuilder;
    }

    /**
     * Same steps as insertIcon, but with the ic_club_icon_alt_colored_16dp image.
     */
    public static final CharSequence insertAltIcon(final CharSequence charSequence, final Context context, final int verticalAlignment, final String delimiter) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        return insertImageSpan(charSequence, context, delimiter, verticalAlignment, R.drawable.ic_club_icon_alt_colored_16dp);
    }

    /**
     * Defaults match insertIcon$default: bit 0x2 gives alignment 0 and bit 0x4 gives the
     * "*CLUB_ICON*" delimiter.
     */
    public static CharSequence insertAltIcon$default(final CharSequence charSequence, final Context context, final int verticalAlignment, final String delimiter, final int mask, final Object marker) {
        final int alignmentDefault = mask & 0x2;
        int alignment = verticalAlignment;
        if (alignmentDefault != 0) {
            alignment = 0;
        }
        CharSequence delimiterOrDefault = delimiter;
        if ((mask & 0x4) != 0) {
            delimiterOrDefault = "*CLUB_ICON*";
        }
        return insertAltIcon(charSequence, context, alignment, (String)delimiterOrDefault);
    }

    /**
     * Draws the alt icon over the character already at index and removes no text, so a placeholder
     * character must already be there.
     */
    public static final CharSequence setAltIconSpan(final CharSequence charSequence, final Context context, final int index, final int verticalAlignment) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return setImageSpan(charSequence, context, index, R.drawable.ic_club_icon_alt_colored_16dp, verticalAlignment);
    }

    /**
     * Only bit 0x4, which stands for verticalAlignment, is read; when it is set the alignment
     * falls back to 0.
     */
    public static CharSequence setAltIconSpan$default(CharSequence value, final Context context, final int index, final int verticalAlignment, final int mask, final Object marker) {
        int alignment;
        if ((mask & 0x4) != 0x0) {
            alignment = 0;
        }
        else {
            alignment = verticalAlignment;
        }
        final CharSequence altIconSpan = setAltIconSpan(value, context, index, alignment);
        return altIconSpan;
    }

    /**
     * Like setAltIconSpan, but with the ic_club_icon_other_colored_16dp image.
     */
    public static final CharSequence setOtherIconSpan(final CharSequence charSequence, final Context context, final int index, final int verticalAlignment) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return setImageSpan(charSequence, context, index, R.drawable.ic_club_icon_other_colored_16dp, verticalAlignment);
    }

    /**
     * Bit 0x4 sets the alignment to 0; no other mask bit changes anything.
     */
    public static CharSequence setOtherIconSpan$default(CharSequence value, final Context context, final int index, final int verticalAlignment, final int mask, final Object marker) {
        int alignment;
        if ((mask & 0x4) != 0x0) {
            alignment = 0;
        }
        else {
            alignment = verticalAlignment;
        }
        final CharSequence otherIconSpan = setOtherIconSpan(value, context, index, alignment);
        return otherIconSpan;
    }

    /**
     * Both markers must be present, with the end marker after the start marker; only the first
     * occurrence of each is used.
     */
    public static final CharSequence boldBetweenDelimiters(final CharSequence charSequence, final String startDelimiter, final String endDelimiter) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(startDelimiter, "startDelimiter");
        Intrinsics.checkNotNullParameter(endDelimiter, "endDelimiter");
        final int start = StringsKt.indexOf(charSequence, startDelimiter, 0, false);
        final int endDelimiterIndex = StringsKt.indexOf(charSequence, endDelimiter, 0, false);
        // The end delimiter moves back once the start delimiter has been removed
        final int end = endDelimiterIndex - startDelimiter.length();
        // Example with the default markers: "a *S_BOLD*b*E_BOLD* c" gives start 2, end marker at
        // 11 and end 3; removing both markers leaves "a b c", and bold covers "b" at 2..3.
        return setBoldSpan((CharSequence)new SpannableStringBuilder(charSequence).delete(start, start + startDelimiter.length()).delete(end, endDelimiter.length() + end), start, end);
    }

    public static CharSequence boldBetweenDelimiters$default(final CharSequence charSequence, final String startDelimiter, final String endDelimiter, final int mask, final Object marker) {
        String start = startDelimiter;
        // Bit 0x1 selects the "*S_BOLD*" start marker and bit 0x2 the "*E_BOLD*" end marker.
        if ((mask & 0x1) != 0) {
            start = "*S_BOLD*";
        }
        CharSequence end = endDelimiter;
        if ((mask & 0x2) != 0x0) {
            end = "*E_BOLD*";
        }
        return boldBetweenDelimiters(charSequence, start, (String)end);
    }

    public static final CharSequence setBoldSpan(final CharSequence charSequence, final int start, final int end) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // StyleSpan(1) is Typeface.BOLD; end is exclusive, so the span covers end - start
        // characters.
        spannableStringBuilder.setSpan((Object)new StyleSpan(1), start, end, 0);
        return (CharSequence)spannableStringBuilder;
    }

    /**
     * Same marker handling as boldBetweenDelimiters, but it attaches a ForegroundColorSpan; color
     * is a color int, not a resource id.
     */
    public static final CharSequence colorBetweenDelimiters(final CharSequence charSequence, final int color, final String startDelimiter, final String endDelimiter) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(startDelimiter, "startDelimiter");
        Intrinsics.checkNotNullParameter(endDelimiter, "endDelimiter");
        final int start = StringsKt.indexOf(charSequence, startDelimiter, 0, false);
        final int endDelimiterIndex = StringsKt.indexOf(charSequence, endDelimiter, 0, false);
        // The end delimiter moves back once the start delimiter has been removed
        final int end = endDelimiterIndex - startDelimiter.length();
        // Example with the 9-character default markers: "x*S_COLOR*yz*E_COLOR*" gives start 1, end
        // marker at 12 and end 3, leaving "xyz" with "yz" colored.
        return setColorSpan((CharSequence)new SpannableStringBuilder(charSequence).delete(start, start + startDelimiter.length()).delete(end, endDelimiter.length() + end), color, start, end);
    }

    public static CharSequence colorBetweenDelimiters$default(final CharSequence charSequence, final int color, final String startDelimiter, final String endDelimiter, final int mask, final Object marker) {
        // Bit 0x2 sets the "*S_COLOR*" start marker and bit 0x4 the "*E_COLOR*" end marker; color
        // has no default.
        return colorBetweenDelimiters(charSequence, color, (mask & 0x2) != 0x0 ? "*S_COLOR*" : startDelimiter, (mask & 0x4) != 0x0 ? "*E_COLOR*" : endDelimiter);
    }

    public static final CharSequence setColorSpan(final CharSequence charSequence, final int color, final int start, final int end) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Uses the same half-open start..end range as setBoldSpan.
        spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(color), start, end, 0);
        return (CharSequence)spannableStringBuilder;
    }
}
