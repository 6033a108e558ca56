/*
 * Binds one fragment_onboarding layout: inflate builds it, and bind resolves six required views
 * under a MotionLayout root. bind calls rootView.findViewById rather than
 * ViewBindings.findChildViewById, so the root itself is included in each search. The first id that
 * resolves to null ends bind with a NullPointerException naming that resource.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

/**
 * Binding for R.layout.fragment_onboarding, one page of the onboarding pager (OnBoardingFragment).
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    /**
     * The root given to bind, cast to MotionLayout.
     */
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    /**
     * A MotionLayout found by R.id.onboarding_animation; because findViewById also tests rootView,
     * a root carrying that id would be returned here as well.
     */
    @NonNull
    public final MotionLayout animationView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView infoTextView;

    /**
     * A FrameLayout found by R.id.onboarding_additional_view; this binding adds nothing to it.
     */
    @NonNull
    public final FrameLayout additionalViewContainer;

    @NonNull
    public final MaterialButton actionMaterialButton;

    /**
     * Private; only bind calls it, with all six views already checked for null.
     */
    private FragmentOnboardingBinding(@NonNull MotionLayout rootView, @NonNull ImageView backgroundImageView,
            @NonNull MotionLayout animationView, @NonNull TextView titleTextView, @NonNull TextView infoTextView,
            @NonNull FrameLayout additionalViewContainer, @NonNull MaterialButton actionMaterialButton) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.animationView = animationView;
        this.titleTextView = titleTextView;
        this.infoTextView = infoTextView;
        this.additionalViewContainer = additionalViewContainer;
        this.actionMaterialButton = actionMaterialButton;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind gets the MotionLayout itself; passing parent only
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.onboarding_background_image;
            // findViewById matches rootView or any descendant with this id, returning the first
            // match its search reaches.
            ImageView backgroundImageView = rootView.findViewById(id);
            if (backgroundImageView == null) {
                break missingId;
            }
            id = R.id.onboarding_animation;
            MotionLayout animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.onboarding_title;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.onboarding_info;
            TextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }
            id = R.id.onboarding_additional_view;
            FrameLayout additionalViewContainer = rootView.findViewById(id);
            if (additionalViewContainer == null) {
                break missingId;
            }
            id = R.id.onboarding_action;
            MaterialButton actionMaterialButton = rootView.findViewById(id);
            if (actionMaterialButton == null) {
                break missingId;
            }
            // All six views are present; the cast fails with ClassCastException if the root is not
            // a MotionLayout.
            return new FragmentOnboardingBinding((MotionLayout) rootView, backgroundImageView, animationView,
                    titleTextView, infoTextView, additionalViewContainer, actionMaterialButton);
        }
        // For example, if onboarding_title is absent, the two earlier lookups pass and the message
        // names onboarding_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
