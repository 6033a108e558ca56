/*
 * Wraps a layout whose LinearLayout root holds three MaterialButtons and a ProgressBar. inflate
 * creates the tree and delegates to bind. bind resolves the four views in a fixed order and builds
 * the holder only after every lookup succeeds; callers then reach the views through the public
 * final fields.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

public final class LayoutLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnToRecovery;

    @NonNull
    public final MaterialButton btnToRegistration;

    @NonNull
    public final ProgressBar progressBarLogin;

    private LayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
            @NonNull MaterialButton btnToRecovery, @NonNull MaterialButton btnToRegistration,
            @NonNull ProgressBar progressBarLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnToRecovery = btnToRecovery;
        this.btnToRegistration = btnToRegistration;
        this.progressBarLogin = progressBarLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is needed here only to build layout params; whether the root joins parent is
        // settled by the attachToParent check that follows.
        View root = inflater.inflate(R.layout.layout_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters. id is reassigned before
            // each lookup, so a break leaves the failing id behind.
            id = R.id.btn_login;
            MaterialButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_toRecovery;
            MaterialButton btnToRecovery = rootView.findViewById(id);
            if (btnToRecovery == null) {
                break missingId;
            }

            id = R.id.btn_toRegistration;
            MaterialButton btnToRegistration = rootView.findViewById(id);
            if (btnToRegistration == null) {
                break missingId;
            }

            id = R.id.progressBar_login;
            ProgressBar progressBarLogin = rootView.findViewById(id);
            if (progressBarLogin == null) {
                break missingId;
            }

            // The three buttons share a type, so a positional mix-up among them would compile; the
            // order must match the constructor.
            return new LayoutLoginBinding((LinearLayout) rootView, btnLogin, btnToRecovery,
                    btnToRegistration, progressBarLogin);
        }
        // Example: if btn_login is found but btn_toRecovery is absent, id holds
        // R.id.btn_toRecovery and the message ends with its package:id/btn_toRecovery name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
