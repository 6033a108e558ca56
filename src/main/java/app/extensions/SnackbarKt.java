/*
 * Shows a Material snackbar built from literal text or a string resource, anchored on a given view
 * or else on the activity's container view. The short and long variants only fix the duration, and
 * their mask bridges null out omitted arguments. When the anchor view's context is an Activity,
 * showing is posted to that activity's UI thread.
 */
package app.extensions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.velvetec.android.R;

public final class SnackbarKt {

    public static final void showSnackbar(Activity activity, Integer resid, CharSequence text, int duration, View view) {
        Snackbar snackbar;
        // Without a view, or an activity with a container view, the call returns silently.
        if (view == null) {
            view = activity != null ? activity.findViewById(R.id.container) : null;
            if (view == null) {
                return;
            }
        }

        final View finalView = view;
        Context context = view.getContext();
        // Text wins over the resource id; with both null no snackbar is made and nothing is shown.
        if (text != null) {
            snackbar = Snackbar.make(finalView, text, duration);
        } else {
            snackbar = resid != null ? Snackbar.make(finalView, resid.intValue(), duration) : null;
        }
        // The check uses the anchor view's context, not the activity argument; any other context
        // shows at once on the calling thread.
        if (context instanceof Activity) {
            Activity hostActivity = (Activity) context;
            Runnable runnable = () -> {
                SnackbarKt.dismissSnackbar(snackbar);
            };
            hostActivity.runOnUiThread(runnable);
        } else if (snackbar != null) {
            snackbar.show();
        }
    }

    /**
     * Shows the given snackbar when it is non-null; its only caller is the runnable posted in
     * showSnackbar.
     */
    private static final void dismissSnackbar(Snackbar snackbar) {
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static final void showShortSnackbar(Activity activity, Integer num, CharSequence charSequence, View view) {
        showSnackbar(activity, num, charSequence, Snackbar.LENGTH_SHORT, view);
    }

    /**
     * Bits 2, 4 and 8 of i mark resId, text and view as omitted, each becoming null; activity has
     * no bit and always passes through.
     */
    public static void showShortSnackbar(Activity activity, Integer resId, CharSequence text, View view, int i, Object obj) {
        if ((i & 2) != 0) {
            resId = null;
        }
        if ((i & 4) != 0) {
            text = null;
        }
        if ((i & 8) != 0) {
            view = null;
        }
        showShortSnackbar(activity, resId, text, view);
    }

    public static final void showLongSnackbar(Activity activity, Integer num, CharSequence charSequence, View view) {
        showSnackbar(activity, num, charSequence, Snackbar.LENGTH_LONG, view);
    }

    /**
     * Same mask as the short bridge, with the long duration.
     */
    public static void showLongSnackbar(Activity activity, Integer resId, CharSequence text, View view, int i, Object obj) {
        if ((i & 2) != 0) {
            resId = null;
        }
        if ((i & 4) != 0) {
            text = null;
        }
        if ((i & 8) != 0) {
            view = null;
        }
        showLongSnackbar(activity, resId, text, view);
    }
}
