package app.extensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.ui.activities.MainActivity;

public final class ViewKt {

    /**
     * Returns null unless the view's own context is a MainActivity. A wrapping context is not
     * unwrapped.
     */
    public static final MainActivity findMainActivity(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        if(context instanceof MainActivity)
          return (MainActivity) context;
        return null;
    }

    public static final void makeGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    /**
     * Without animation, visibility is set at once. With it, the view is made visible and fully
     * opaque, then fades to alpha 0. When the fade ends it takes the target visibility and is
     * disabled. Alpha is left at 0 and the view stays disabled afterwards.
     */
    public static final void setVisibilityAnimated(View view, boolean animate, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (!animate) {
            view.setVisibility(visibility);
        } else {
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animate2 = view.animate();
            animate2.alpha(0.0f).setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                  Intrinsics.checkNotNullParameter(animation, "animation");
                  view.setVisibility(visibility);
                  view.setEnabled(false);
              }
            });
        }
    }

    /**
     * Bit 1 omits animate, which defaults to true. Bit 2 omits visibility, which defaults to 8,
     * View.GONE.
     */
    public static void setVisibilityAnimated$default(View view, boolean animate, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            animate = true;
        }
        if ((i & 2) != 0) {
            visibility = 8;
        }
        setVisibilityAnimated(view, animate, visibility);
    }

    public static final void setVisibilityDirect(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        setVisibilityAnimated(view, false, visibility);
    }

    /**
     * An omitted visibility defaults to 8, View.GONE.
     */
    public static void setVisibilityDirect$default(View view, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            visibility = 8;
        }
        setVisibilityDirect(view, visibility);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Fails fast instead of returning a null context.
     */
    public static final Context requireContext(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * Throws when the view's context is not a MainActivity.
     */
    public static final MainActivity requireMainActivity(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        MainActivity themedContext = findMainActivity(view);
        Intrinsics.checkNotNull(themedContext);
        return themedContext;
    }

    /**
     * Visibility is applied immediately in every case.
     */
    public static final void applyVisibility(View view, boolean animate, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(visibility);
    }

    /**
     * An omitted animate defaults to true, and an omitted visibility to 0, View.VISIBLE.
     */
    public static void applyVisibility$default(View view, boolean animate, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            animate = true;
        }
        if ((i & 2) != 0) {
            visibility = 0;
        }
        applyVisibility(view, animate, visibility);
    }

    public static final void setVisibilityWithoutAnimation(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        applyVisibility(view, false, visibility);
    }

    /**
     * An omitted visibility defaults to 0, View.VISIBLE.
     */
    public static void setVisibilityWithoutAnimation$default(View view, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            visibility = 0;
        }
        setVisibilityWithoutAnimation(view, visibility);
    }

    public static final void makeVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

}
