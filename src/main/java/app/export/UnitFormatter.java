/*
 * Formats speed, distance and elevation for display in metric or imperial units, choosing the
 * system on every call. With a user in UserSession, that user's distance and elevation units
 * decide separately (mi and ft mean imperial, anything else metric); with none, a device language
 * starting with en means imperial for both. Numbers use the locale from DeviceUtils, except in
 * formatDistanceDigits, which uses the default locale. One formatter object is shared under three
 * static names, and the static shortcuts forward to it.
 */
package app.export;

import android.content.Context;

import app.extensions.UnitsKt;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

public final class UnitFormatter {
    /** The one formatter; callers reach it as Companion, Formatter or instance. */
    public static final Companion Companion = new Companion();
    public static final Formatter Formatter = Companion;
    public static final Formatter instance = Companion;

    /** The formatter's type under the name its callers use. */
    public static final class Companion extends Formatter {
        private Companion() {
        }
    }

    /**
     * Static shortcuts for Java callers; each forwards to the shared formatter.
     */
    public static String formatAltitude(Context context, double elevationM) {
        return Companion.formatAltitude(context, elevationM);
    }

    public static String formatElevationWithUnit(Context context, double elevationM) {
        return Companion.formatElevationWithUnit(context, elevationM);
    }

    public static String elevationUnit(Context context) {
        return Companion.elevationUnit(context);
    }

    public static class Formatter {
        public Formatter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        Formatter() {
        }

        /**
         * Gives imperial or metric; a user whose distance unit is null or anything but mi gets
         * metric.
         */
        private final String distanceSystem(Context context) {
            UserSession session = UserSession.INSTANCE;
            if (!session.hasUser()) {
                return languageSystem(context);
            }
            return Intrinsics.areEqual(session.getDistanceUnit(), "mi") ? "imperial" : "metric";
        }

        private final String elevationSystem(Context context) {
            UserSession session = UserSession.INSTANCE;
            if (!session.hasUser()) {
                return languageSystem(context);
            }
            return Intrinsics.areEqual(session.getElevationUnit(), "ft") ? "imperial" : "metric";
        }

        /**
         * Any language code starting with en selects imperial, so a device set to en-GB gets miles
         * and feet.
         */
        private final String languageSystem(Context context) {
            Locale locale = DeviceUtils.getLocale(context);
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String lowerCase = language.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return kotlin.text.StringsKt.startsWith(lowerCase, "en", false) ? "imperial" : "metric";
        }

        public final String formatSpeedWithUnit(Context context, double speedMs) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Mask 4 marks decimals as left out, so speed is shown with 2 decimals.
            return formatSpeed$default(this, context, speedMs, 0, 4, null) + " " + speedUnit(context);
        }

        public static String formatSpeed$default(Formatter formatter, Context context, double speedMs, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = 2;
            }
            return formatter.formatSpeed(context, speedMs, i);
        }

        public final String formatSpeed(Context context, double speedMs, int decimals) {
            Intrinsics.checkNotNullParameter(context, "context");
            String system = distanceSystem(context);
            // Metres per second times 3.6 gives km/h, e.g. 10 m/s is 36 km/h. For imperial, km/h
            // times 1000 gives metres per hour, which metersToMiles converts.
            double d = speedMs * 3.6f;
            double speed = Intrinsics.areEqual(system, "imperial") ? UnitsKt.metersToMiles(1000 * d) : d;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // decimals goes straight into the pattern as %.<decimals>f, so it must be zero or
            // more.
            String format = String.format(DeviceUtils.getLocale(context), "%." + decimals + "f", Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        public final String formatDistanceWithUnit(Context context, double distanceM) {
            Intrinsics.checkNotNullParameter(context, "context");
            return formatDistance(context, distanceM) + " " + distanceUnit(context);
        }

        public final String formatDistance(Context context, double distanceM) {
            Intrinsics.checkNotNullParameter(context, "context");
            String system = distanceSystem(context);
            double metriqueValue = Intrinsics.areEqual(system, "imperial") ? UnitsKt.metersToMiles(distanceM) : Intrinsics.areEqual(system, "metric") ? UnitsKt.metersToKilometers(distanceM) : 0.0d;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Always two decimals, with the decimal separator of the DeviceUtils locale.
            String format = String.format(DeviceUtils.getLocale(context), "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(metriqueValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        public final String formatDistanceDigits(Context context, double distanceKM, int digits) {
            Intrinsics.checkNotNullParameter(context, "context");
            String system = distanceSystem(context);
            // Unlike formatDistance, the input is in kilometres and metric values are shown as
            // given; imperial converts through metres. Locale.getDefault() is used here, so the
            // separator can differ from the other methods when the DeviceUtils locale differs.
            double metriqueValue = Intrinsics.areEqual(system, "imperial") ? UnitsKt.metersToMiles(distanceKM * 1000.0d) : distanceKM;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.getDefault(), "%." + digits + "f", Arrays.copyOf(new Object[]{Double.valueOf(metriqueValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        public final String formatAltitude(Context context, double elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Above 1000 m the value is shown as a distance in km or mi with two decimals; 1000 m
            // and below as a whole elevation in m or ft. Example: 1200 goes to
            // formatDistanceWithUnit and 1000 to formatElevationWithUnit. The distance setting
            // decides units above the threshold and the elevation setting below it.
            return elevationM > 1000.0d ? formatDistanceWithUnit(context, elevationM) : formatElevationWithUnit(context, elevationM);
        }

        public final String formatAltitudeInt(Context context, int altitudeM) {
            Intrinsics.checkNotNullParameter(context, "context");
            return formatAltitude(context, altitudeM);
        }

        public final String formatElevationWithUnit(Context context, double elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            return formatElevation(context, elevationM) + " " + elevationUnit(context);
        }

        public final String formatElevationWithUnitInt(Context context, int elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            return formatElevationWithUnit(context, elevationM);
        }

        public final String formatElevation(Context context, double elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            String system = elevationSystem(context);
            double metriqueValue = Intrinsics.areEqual(system, "imperial") ? UnitsKt.metersToFeet(elevationM) : Intrinsics.areEqual(system, "metric") ? elevationM : 0.0d;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // %.0f rounds half up, so 12.5 prints as 13.
            String format = String.format(DeviceUtils.getLocale(context), "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(metriqueValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        public final String formatElevationIntWithUnit(Context context, int elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            return formatElevationInt(context, elevationM) + " " + elevationUnit(context);
        }

        public final String formatElevationInt(Context context, int elevationM) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Imperial feet are rounded to the nearest int; a metric value is printed as given.
            int metriqueValue = Intrinsics.areEqual(elevationSystem(context), "imperial") ? MathKt.roundToInt(UnitsKt.metersToFeet(elevationM)) : elevationM;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(DeviceUtils.getLocale(context), "%d", Arrays.copyOf(new Object[]{Integer.valueOf(metriqueValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }

        public final String distanceUnit(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(distanceSystem(context), "imperial") ? "mi" : "km";
        }

        /**
         * Follows the distance setting, not the elevation one, so it can differ from elevationUnit.
         */
        public final String altitudeUnit(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(distanceSystem(context), "imperial") ? "ft" : "m";
        }

        public final String elevationUnit(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(elevationSystem(context), "imperial") ? "ft" : "m";
        }

        public final String speedUnit(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Follows the distance setting, matching the conversion formatSpeed applies.
            return Intrinsics.areEqual(distanceSystem(context), "imperial") ? "mph" : "km/h";
        }

        public final boolean isImperialDistance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(distanceSystem(context), "imperial");
        }

        /**
         * distanceSystem returns only imperial or metric, so this is always the opposite of
         * isImperialDistance.
         */
        public final boolean isMetricDistance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(distanceSystem(context), "metric");
        }

        public final boolean isImperialElevation(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return Intrinsics.areEqual(elevationSystem(context), "imperial");
        }
    }
}
