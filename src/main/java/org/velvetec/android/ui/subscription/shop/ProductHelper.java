/*
 * Turns subscription durations given in seconds into short text, and maps countries between
 * ProductConstants ids, label strings, localized names and flag emoji. getCountryName calls
 * getCountryFlag to build group headers. The label and name lookups fall back to a fixed id when
 * nothing matches.
 */
package org.velvetec.android.ui.subscription.shop;

import android.content.Context;

import java.util.Locale;

import org.velvetec.android.R;

public class ProductHelper {

    // format duration according to its local language
    public static String formatDuration(Context context, int duration) {
        // Counts 30-day periods, rounded to the nearest whole number: 31104000 s is 12 periods,
        // 15552000 s is 6, and 1296000 s is 0.5, which Math.round turns into 1.
        int days = Math.round((float) duration / (30 * 24 * 60 * 60));
        String unit;
        if (days == 12) {
            unit = context.getString(R.string.year);
        } else if ((days == 1)) {
            unit = context.getString(R.string.month);
        } else {
            unit = context.getString(R.string.months);
        }
        // 12 % 11 is 1, so twelve periods read as 1 with the year unit, while 6 stays 6 with the
        // plural unit.
        return String.format(Locale.getDefault(), "%d %s", days % 11, unit);
    }

    public static String getAnalyticsDuration(int duration) {
        int days = Math.round((float) duration / (30 * 24 * 60 * 60));
        // Uses the same period count, so 12 periods give "1y" and 6 give "6m".
        String unit = days == 12 ? "y" : "m";
        return String.format(Locale.getDefault(), "%d%s", days % 11, unit);
    }

    public static int getCountryIdByLabel(String label) {
        if ("IGNBE".equals(label)) {
            return ProductConstants.COUNTRY_BE;
        } else if ("SWISSTOPO".equals(label)) {
            return ProductConstants.COUNTRY_CH;
        } else if ("OSOPENSPACEZXY".equals(label)) {
            return ProductConstants.COUNTRY_GB;
        }
        // Any other label, including null, maps to COUNTRY_FR.
        return ProductConstants.COUNTRY_FR;
    }

    public static int getCountryIdByCountryName(Context context, String country) {
        // Compares exactly against the current locale's strings, so a match depends on the device
        // language; null or unmatched input returns COUNTRY_DEFAULT.
        if (context.getString(R.string.fr).equals(country)) {
            return ProductConstants.COUNTRY_FR;
        } else if (context.getString(R.string.es).equals(country)) {
            return ProductConstants.COUNTRY_ES;
        } else if (context.getString(R.string.ch).equals(country)) {
            return ProductConstants.COUNTRY_CH;
        } else if (context.getString(R.string.be).equals(country)) {
            return ProductConstants.COUNTRY_BE;
        } else if (context.getString(R.string.gb).equals(country)) {
            return ProductConstants.COUNTRY_GB;
        } else {
            return ProductConstants.COUNTRY_DEFAULT;
        }
    }

    public static String getCountryName(Context context, int countryId, boolean withFlag) {

        String countryCode = "";
        int resourceId;
        switch (countryId) {
            case ProductConstants.COUNTRY_FR:
                resourceId = R.string.fr;
                countryCode = "FR";
                break;
            case ProductConstants.COUNTRY_ES:
                resourceId = R.string.es;
                countryCode = "ES";
                break;
            case ProductConstants.COUNTRY_CH:
                resourceId = R.string.ch;
                countryCode = "CH";
                break;
            case ProductConstants.COUNTRY_BE:
                resourceId = R.string.be;
                countryCode = "BE";
                break;
            case ProductConstants.COUNTRY_GB:
                resourceId = R.string.gb;
                countryCode = "GB";
                break;
            default:
                // Unknown ids, COUNTRY_DEFAULT included, get the fallback name and no country
                // code, and therefore no flag.
                resourceId = R.string.other;
        }

        String flag = "";
        if (withFlag && !countryCode.isEmpty()) {
            flag = getCountryFlag(countryCode);
        }

        // Two spaces always precede the name, with or without a flag, so flagless names share one
        // prefix and still sort by name.
        return flag + "  " + context.getString(resourceId);
    }

    public static String getCountryFlag(String isoCode) {
        // Concatenate the flag emoji from a country ISO code
        int firstLetter = Character.codePointAt(isoCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(isoCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }


}
