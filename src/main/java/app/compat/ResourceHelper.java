/*
 * Thin static wrappers that return color state lists through ContextCompat and drawables through
 * AppCompat's restricted ResourceManagerInternal, which the lint suppression allows.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

@SuppressLint({"RestrictedAPI"})
public final class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Goes through the shared ResourceManagerInternal instance instead of loading from the
        // context directly.
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
