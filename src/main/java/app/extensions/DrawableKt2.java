/*
 * Loads a drawable resource and can tint it, taking the tint either from a color resource or from
 * a raw color integer.
 */
package app.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableKt2 {

    public static final Drawable tintDrawable(final Context context, final int drawableRes, final Integer colorRes, final Integer color) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A null drawable never takes the tint branch, and the not-null check in the else branch
        // then throws NullPointerException, so the resource must resolve.
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        // A color resource, when given, takes precedence over the raw color
        Integer tint = color;
        if (colorRes != null) {
            tint = ContextCompat.getColor(context, colorRes.intValue());
        }
        Drawable result;
        if (drawable != null && tint != null) {
            // The drawable is tinted through its DrawableCompat wrapper, and it is the wrapper,
            // not the original, that is returned.
            final Drawable wrap = DrawableCompat.wrap(drawable);
            Intrinsics.checkNotNullExpressionValue((Object)wrap, "wrap(...)");
            DrawableCompat.setTint(wrap, tint.intValue());
            result = wrap;
        }
        else {
            Intrinsics.checkNotNull((Object)drawable);
            result = drawable;
        }
        return result;
    }

    public static Drawable tintDrawable$default(final Context context, final int drawableRes, Integer colorRes, Integer color, final int mask, final Object marker) {
        // Mask bit 0x2 sets colorRes to null and bit 0x4 sets color to null; with mask 6 the
        // drawable comes back untinted.
        if ((mask & 0x2) != 0x0) {
            colorRes = null;
        }
        if ((mask & 0x4) != 0) {
            color = null;
        }
        return tintDrawable(context, drawableRes, colorRes, color);
    }
}
