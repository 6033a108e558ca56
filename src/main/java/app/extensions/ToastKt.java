/*
 * Shows a toast from a string resource id or literal text, choosing the resource id when both are
 * given. On the main thread it shows at once; from another thread it posts the same work to the UI
 * thread only when the context is an Activity, and otherwise shows nothing. The short and long
 * variants fix the duration, and the mask bridges turn omitted arguments into null.
 */
package app.extensions;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ToastKt {

    public static final Unit showToast(Context context, Integer num, CharSequence charSequence, int i) {
        if (context != null) {
            // Looper.myLooper is null on a thread without a looper, which also counts as off the
            // main thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (num != null) {
                    Toast makeText = Toast.makeText(context, num.intValue(), i);
                    makeText.show();
                } else if (charSequence != null) {
                    Toast.makeText(context, charSequence, i).show();
                }
            } else if (context instanceof Activity) {
                Runnable runnable = () -> {
                    showToastInternal(num, context, i, charSequence);
                };
                ((Activity) context).runOnUiThread(runnable);
            }
            return Unit.INSTANCE;
        }
        // Null is returned only for a null context; any other context gives Unit, even when
        // nothing was shown.
        return null;
    }

    /**
     * Same precedence as the main-thread branch of showToast: the resource id first, then the
     * text, nothing if both are null.
     */
    private static void showToastInternal(Integer resId, Context context, int duration, CharSequence text) {
        if (resId != null) {
            Toast makeToast = Toast.makeText(context, resId, duration);
            makeToast.show();
        } else if (text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /** Short toast; the form without a duration. */
    public static final Unit showToast(Context context, Integer resId, CharSequence text) {
        return showToast(context, resId, text, Toast.LENGTH_SHORT);
    }

    /**
     * Default-argument bridge of showToast(context, resId, text): bits 2 and 4 mark resId and text
     * as omitted, making them null.
     */
    public static Unit showToast$default(Context context, Integer resId, CharSequence text, int mask, Object marker) {
        return showToast(context, (mask & 2) != 0 ? null : resId, (mask & 4) != 0 ? null : text);
    }

    /**
     * Mask overload with a plain name; it behaves exactly like showToast$default.
     */
    public static Unit showToast(Context context, Integer resId, CharSequence text, int mask, Object marker) {
        return showToast$default(context, resId, text, mask, marker);
    }

    /**
     * Same as the three-argument showToast, which also uses the short duration.
     */
    public static final Unit showShortToast(Context context, Integer num, CharSequence charSequence) {
        return showToast(context, num, charSequence, Toast.LENGTH_SHORT);
    }

    /**
     * Bits 2 and 4 of i null out resId and text before the short toast is shown.
     */
    public static Unit showShortToast(Context context, Integer resId, CharSequence text, int i, Object obj) {
        if ((i & 2) != 0) {
            resId = null;
        }
        if ((i & 4) != 0) {
            text = null;
        }
        return showShortToast(context, resId, text);
    }

    public static final Unit showLongToast(Context context, Integer num, CharSequence charSequence) {
        return showToast(context, num, charSequence, Toast.LENGTH_LONG);
    }

    /**
     * Same mask as showShortToast's bridge, with the long duration.
     */
    public static Unit showLongToast(Context context, Integer resId, CharSequence text, int i, Object obj) {
        if ((i & 2) != 0) {
            resId = null;
        }
        if ((i & 4) != 0) {
            text = null;
        }
        return showLongToast(context, resId, text);
    }
}
