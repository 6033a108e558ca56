/*
 * Wraps a header layout whose LinearLayout root holds an ImageView and three TextViews. Both
 * inflate overloads end in bind. bind looks the four views up in declaration order and returns a
 * holder only when all exist; otherwise it throws a NullPointerException naming the first missing
 * id. The holder never re-resolves views, so it reflects the tree as it was at bind time.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class NavHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewHeaderPicture;

    /**
     * The three text fields share TextView as their type, so they are told apart only by the id
     * each was found with.
     */
    @NonNull
    public final TextView textViewHeaderLogin;

    @NonNull
    public final TextView textViewHeaderManage;

    @NonNull
    public final TextView textViewHeaderUsername;

    private NavHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewHeaderPicture,
            @NonNull TextView textViewHeaderLogin,
            @NonNull TextView textViewHeaderManage,
            @NonNull TextView textViewHeaderUsername) {
        this.rootView = rootView;
        this.imageViewHeaderPicture = imageViewHeaderPicture;
        this.textViewHeaderLogin = textViewHeaderLogin;
        this.textViewHeaderManage = textViewHeaderManage;
        this.textViewHeaderUsername = textViewHeaderUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach; the root is not placed anywhere until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens in the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is resolved first, then the three texts; the first absent view stops
            // binding and is the one reported.
            id = R.id.imageView_header_picture;
            ImageView imageViewHeaderPicture = rootView.findViewById(id);
            if (imageViewHeaderPicture == null) {
                break missingId;
            }

            id = R.id.textView_header_login;
            TextView textViewHeaderLogin = rootView.findViewById(id);
            if (textViewHeaderLogin == null) {
                break missingId;
            }

            id = R.id.textView_header_manage;
            TextView textViewHeaderManage = rootView.findViewById(id);
            if (textViewHeaderManage == null) {
                break missingId;
            }

            id = R.id.textView_header_username;
            TextView textViewHeaderUsername = rootView.findViewById(id);
            if (textViewHeaderUsername == null) {
                break missingId;
            }

            // The cast makes a non-LinearLayout root fail with ClassCastException even when all
            // four children were found.
            return new NavHeaderBinding((LinearLayout) rootView, imageViewHeaderPicture,
                    textViewHeaderLogin, textViewHeaderManage, textViewHeaderUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
