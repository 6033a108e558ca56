/*
 * Builds a tinted drawable: it loads the app's circle_ok drawable, wraps it with DrawableCompat so
 * tinting goes through the compat path, and tints it with a colour resolved from a resource id.
 */
package app.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.compat.ResourceHelper;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.R;

public final class DrawableKt {

    public static final Drawable tintDrawable(Resources resources, Context context, int color) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Whatever the arguments, the drawable is always circle_ok; the Resources receiver is only
        // checked for null.
        Drawable d = ResourceHelper.getDrawable(context, R.drawable.circle_ok);
        Intrinsics.checkNotNull(d);

        // Wrap and apply tint
        Drawable wrapped = DrawableCompat.wrap(d);
        Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(...)");
        // color is a colour resource id, not an ARGB value; ContextCompat.getColor resolves it
        // against the context.
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, color));

        return wrapped;
    }
}
