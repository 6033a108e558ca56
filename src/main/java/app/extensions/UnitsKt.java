/*
 * Number formatting, rounding and metric distance conversions. Formatting follows a locale, while
 * the rounding helpers return numbers rather than text.
 */
package app.extensions;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class UnitsKt {

    public static final String formatDouble(final double value, final int decimals, final Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        final StringCompanionObject instance = StringCompanionObject.INSTANCE;
        // decimals becomes the precision of a %f pattern, so formatDouble(3.14159, 2,
        // Locale.GERMANY) gives "3,14"; Formatter rounds half-up.
        final String format = String.format(locale, "%." + decimals + "f", Arrays.copyOf(new Object[] { value }, 1));
        Intrinsics.checkNotNullExpressionValue((Object)format, "format(...)");
        return format;
    }

    public static final String formatFloat(final float value, final int decimals, final Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        final StringCompanionObject instance = StringCompanionObject.INSTANCE;
        final String format = String.format(locale, "%." + decimals + "f", Arrays.copyOf(new Object[] { value }, 1));
        Intrinsics.checkNotNullExpressionValue((Object)format, "format(...)");
        return format;
    }

    public static String formatDouble$default(final double value, final int decimals, Locale locale, final int mask, final Object marker) {
        int decimalCount = decimals;
        // Mask bit 0x1 sets decimals to 2 and bit 0x2 sets the locale to Locale.getDefault(),
        // which is read at call time.
        if ((mask & 0x1) != 0) {
            decimalCount = 2;
        }
        if ((mask & 0x2) != 0x0) {
            locale = Locale.getDefault();
        }
        return formatDouble(value, decimalCount, locale);
    }

    public static String formatFloat$default(final float value, final int decimals, Locale locale, final int mask, final Object marker) {
        int decimalCount = decimals;
        if ((mask & 0x1) != 0) {
            decimalCount = 2;
        }
        if ((mask & 0x2) != 0x0) {
            locale = Locale.getDefault();
        }
        return formatFloat(value, decimalCount, locale);
    }

    public static final float roundFloat(final float value, final int decimals) {
        // The multiplier is 10 to the power of decimals; a count of zero or less leaves it at 1,
        // so the value is rounded to a whole number.
        float multiplier = 1.0f;
        for (int i = 0; i < decimals; ++i) {
            multiplier *= 10.0f;
        }
        // Example roundFloat(3.14159f, 2): 314.159 rounds to 314, then 314 / 100 gives 3.14;
        // roundToInt rounds ties toward positive infinity and throws on NaN.
        return kotlin.math.MathKt.roundToInt(value * multiplier) / multiplier;
    }

    // Truncates (rounds toward negative infinity) to the given number of decimals
    public static final double roundDouble(final double d, final int decimals) {
        String s = "#.";
        for (int i = 0; i < decimals; ++i) {
            s += "#";
        }
        // English symbols keep the decimal separator a dot, so Double.parseDouble can read the
        // formatted text back whatever the default locale is.
        final DecimalFormat decimalFormat = new DecimalFormat(s, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // Example: 2.678 with 2 decimals formats as "2.67", and -2.678 as "-2.68".
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        final String format = decimalFormat.format(d);
        Intrinsics.checkNotNullExpressionValue((Object)format, "format(...)");
        return Double.parseDouble(format);
    }

    public static final double metersToFeet(final double meters) {
        // One meter is 3.28084 feet, so 100 m gives 328.084 ft.
        return meters * 3.28084;
    }

    public static final double metersToKilometers(final double meters) {
        return meters * 0.001;
    }

    public static final double metersToMiles(final double meters) {
        // One meter is 6.21371E-4 miles, so 1000 m gives about 0.621 mi.
        return meters * 6.21371E-4;
    }
}
