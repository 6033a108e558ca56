/*
 * Visibility helpers for Android views: direct setters for VISIBLE, INVISIBLE and GONE, a fade-out
 * that ends in a chosen visibility, and many overloads that mirror default-argument bridges by
 * reading a bit mask or ignoring it and forwarding. Only the setVisibilityAnimated path with
 * animate true runs an animation, and that path also changes alpha and the enabled flag; the
 * others just call setVisibility.
 */
package app.extensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;


/**
 * findMainActivity and requireMainActivity live in KitMainActivity.kt, beside the other code that
 * names MainActivity.
 */
public final class ViewKt {

    public static final void makeGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void setVisibilityAnimated(View view, boolean animate, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // With animate false this is a plain setVisibility; alpha and the enabled flag are left as
        // they are.
        if (!animate) {
            view.setVisibility(visibility);
        } else {
            // The fade always starts from full opacity, even when the target is VISIBLE; the view
            // is shown first so the fade can be seen.
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animate2 = view.animate();
            animate2.alpha(0.0f).setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                  Intrinsics.checkNotNullParameter(animation, "animation");
                  // When the fade ends the view keeps alpha 0 and is disabled; makeVisible and the
                  // other direct setters restore neither, so the view stays transparent after them
                  // unless alpha is reset.
                  view.setVisibility(visibility);
                  view.setEnabled(false);
              }
            });
        }
    }

    /**
     * Bit 1 omits animate, which defaults to true. Bit 2 omits visibility, which defaults to
     * View.GONE.
     */
    public static void setVisibilityAnimated$default(View view, boolean animate, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            animate = true;
        }
        if ((i & 2) != 0) {
            visibility = View.GONE;
        }
        setVisibilityAnimated(view, animate, visibility);
    }

    /**
     * Calls setVisibilityAnimated with animation off, so the result matches a plain setVisibility.
     */
    public static final void setVisibilityDirect(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        setVisibilityAnimated(view, false, visibility);
    }

    /**
     * An omitted visibility defaults to View.GONE.
     */
    public static void setVisibilityDirect$default(View view, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            visibility = View.GONE;
        }
        setVisibilityDirect(view, visibility);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Throws a NullPointerException if the view has no context instead of returning null.
     */
    public static final Context requireContext(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * animate is accepted but has no effect; the visibility is set at once.
     */
    public static final void applyVisibility(View view, boolean animate, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(visibility);
    }

    /**
     * An omitted animate defaults to true, and an omitted visibility to View.VISIBLE.
     */
    public static void applyVisibility$default(View view, boolean animate, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            animate = true;
        }
        if ((i & 2) != 0) {
            visibility = View.VISIBLE;
        }
        applyVisibility(view, animate, visibility);
    }

    /**
     * Passes animate false, which applyVisibility does not read anyway.
     */
    public static final void setVisibilityWithoutAnimation(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        applyVisibility(view, false, visibility);
    }

    /**
     * An omitted visibility defaults to View.VISIBLE.
     */
    public static void setVisibilityWithoutAnimation$default(View view, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            visibility = View.VISIBLE;
        }
        setVisibilityWithoutAnimation(view, visibility);
    }

    public static final void makeVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }


    // Default-argument bridges, as the callers write them: (view, value, mask, marker). A set bit
    // 0x1 means the value was left out; the value only tunes an animation, so the result is the
    // same either way.

    public static void makeVisible(View view, int value, int mask, Object marker) {
        makeVisible(view);
    }

    public static void makeVisible$default(View view, int value, int mask, Object marker) {
        makeVisible(view);
    }

    /**
     * Ends in makeVisible like the other show bridges, ignoring value and mask.
     */
    public static void show$default(View view, int value, int mask, Object marker) {
        makeVisible(view);
    }

    public static void makeGone(View view, int value, int mask, Object marker) {
        makeGone(view);
    }

    public static void makeGone$default(View view, int value, int mask, Object marker) {
        makeGone(view);
    }

    public static void makeInvisible$default(View view, int value, int mask, Object marker) {
        makeInvisible(view);
    }

    /** Hides the view (View.GONE). */
    public static void hide(View view) {
        makeGone(view);
    }

    public static void hide(View view, int value, int mask, Object marker) {
        makeGone(view);
    }

    /**
     * Unlike the other hide overloads, this one can fade: with both mask bits set it runs
     * setVisibilityAnimated(view, true, View.GONE).
     */
    public static void hide$default(View view, boolean animate, int visibility, int mask, Object marker) {
        setVisibilityAnimated$default(view, animate, visibility, mask, marker);
    }

    /**
     * Forwards to applyVisibility$default, which reads the mask; the result is still an immediate
     * setVisibility.
     */
    public static void applyVisibility(View view, boolean animate, int visibility, int mask, Object marker) {
        applyVisibility$default(view, animate, visibility, mask, marker);
    }

    /**
     * Forwards the mask to setVisibilityAnimated$default; with mask 0 the given animate and
     * visibility are used unchanged.
     */
    public static void setVisibilityAnimated(View view, boolean animate, int visibility, int mask, Object marker) {
        setVisibilityAnimated$default(view, animate, visibility, mask, marker);
    }
}
