package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Conversions between density-independent pixels and screen pixels, and a shared visibility setter.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int integerDpToPixels(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /** Pixels to dp. */
    public static float pxToDp(Context context, int px) {
        return px / getDisplayMetrics(context).density;
    }

    /** Sets one visibility on every view given; null views are skipped. */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
