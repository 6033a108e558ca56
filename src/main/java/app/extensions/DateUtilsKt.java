/*
 * Thin wrappers that turn numbers into display text by delegating to the app's StorageHelper and
 * DateFormatter, checking that the formatter's result is non-null before returning it as a
 * CharSequence.
 */
package app.extensions;

import android.content.Context;

import app.chart.DateFormatter;
import app.chart.StorageHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtilsKt {

    public static final String formatElapsed(long j) {
        // The value goes straight to StorageHelper's formatSize, so the output is whatever that
        // formatter makes of it.
        return StorageHelper.Companion.formatSize(j);
    }

    public static final CharSequence formatDateRes(int i, Context context) {
        // The int widens to long before formatting, with no unit conversion.
        return formatDate3(i, context);
    }

    public static final CharSequence formatDate3(long j, Context context) {
        String formatted = DateFormatter.formatDate(context, j);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatDate(...)");
        return formatted;
    }

    public static final CharSequence formatDateWithPattern(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "pattern");
        String formatted = DateFormatter.formatDate(str, j);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatDate(...)");
        return formatted;
    }

    public static CharSequence formatDateWithPattern$default(long j, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            // An omitted pattern becomes day, short month and 24-hour time with seconds in the
            // usual pattern letters, e.g. 5 Mar 14:07:09.
            str = "d MMM HH:mm:ss";
        }
        return formatDateWithPattern(j, str);
    }

}
