/*
 * Builds the drawer header's views and exposes seven of them as typed, non-null fields. Both
 * inflate overloads inflate the header layout and pass the new root to bind. bind looks up each id
 * in order and either constructs the binding or throws, naming the first missing id. The
 * one-argument inflate uses no parent and never attaches.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

/**
 * Binding for R.layout.navigation_header, the drawer header of MainNavigationView.
 */
public final class NavigationHeaderBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout, the class bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView profileImageView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView usernameTextView;

    @NonNull
    public final MaterialButton signInButton;

    @NonNull
    public final MaterialButton signUpButton;

    @NonNull
    public final MaterialButton becomeClubButton;

    private NavigationHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView profileImageView,
            @NonNull ImageButton closeButton, @NonNull TextView titleTextView, @NonNull TextView usernameTextView,
            @NonNull MaterialButton signInButton, @NonNull MaterialButton signUpButton,
            @NonNull MaterialButton becomeClubButton) {
        this.rootView = rootView;
        this.profileImageView = profileImageView;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.usernameTextView = usernameTextView;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.becomeClubButton = becomeClubButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, because with true LayoutInflater returns the
        // parent rather than the new root, and bind would then search the parent. The parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.navigation_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.header_profile_image;
            // findViewById on a View also matches the root itself and searches all its
            // descendants. A view of another class under this id fails the assignment with
            // ClassCastException.
            ImageView profileImageView = rootView.findViewById(id);
            if (profileImageView == null) {
                break missingId;
            }
            id = R.id.header_close_button;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.header_title;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.header_username;
            TextView usernameTextView = rootView.findViewById(id);
            if (usernameTextView == null) {
                break missingId;
            }
            id = R.id.header_sign_in_button;
            MaterialButton signInButton = rootView.findViewById(id);
            if (signInButton == null) {
                break missingId;
            }
            id = R.id.header_sign_up_button;
            MaterialButton signUpButton = rootView.findViewById(id);
            if (signUpButton == null) {
                break missingId;
            }
            id = R.id.header_become_club_button;
            MaterialButton becomeClubButton = rootView.findViewById(id);
            if (becomeClubButton == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout
            // still throws ClassCastException here.
            return new NavigationHeaderBinding((ConstraintLayout) rootView, profileImageView, closeButton,
                    titleTextView, usernameTextView, signInButton, signUpButton, becomeClubButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported. For example, a header lacking both
        // header_sign_up_button and header_become_club_button is reported as missing
        // header_sign_up_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
