/*
 * Wraps views that are inflated straight into a container the caller supplies, with no root of the
 * binding's own. inflate requires that container, adds the layout into it and binds from it, so
 * getRoot returns the container and each lookup searches all of it. No inflate overload without a
 * parent exists. bind throws a NullPointerException naming the first of its four ids that is
 * missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import org.velvetec.android.R;

public final class LayoutRegisterBinding implements ViewBinding {
    /**
     * Typed as View because it is the container passed to inflate, or whatever view bind received,
     * not a LinearLayout from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton btnRegister;

    @NonNull
    public final MaterialButton btnToLogin;

    @NonNull
    public final AppCompatCheckBox checkboxRegisterNewsletter;

    /**
     * A LinearLayout found by id inside the root; it is a different view from rootView whenever
     * inflate was used.
     */
    @NonNull
    public final LinearLayout layoutRegister;

    private LayoutRegisterBinding(@NonNull View rootView, @NonNull MaterialButton btnRegister,
            @NonNull MaterialButton btnToLogin,
            @NonNull AppCompatCheckBox checkboxRegisterNewsletter,
            @NonNull LinearLayout layoutRegister) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.btnToLogin = btnToLogin;
        this.checkboxRegisterNewsletter = checkboxRegisterNewsletter;
        this.layoutRegister = layoutRegister;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with a NullPointerException carrying the message parent before anything is
        // inflated, since the content goes into this container and is bound from it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent at once; its returned view is
        // unused because bind starts from parent.
        inflater.inflate(R.layout.layout_register, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_register;
            MaterialButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_toLogin;
            MaterialButton btnToLogin = rootView.findViewById(id);
            if (btnToLogin == null) {
                break missingId;
            }

            id = R.id.checkbox_register_newsletter;
            AppCompatCheckBox checkboxRegisterNewsletter = rootView.findViewById(id);
            if (checkboxRegisterNewsletter == null) {
                break missingId;
            }

            id = R.id.layout_register;
            LinearLayout layoutRegister = rootView.findViewById(id);
            if (layoutRegister == null) {
                break missingId;
            }

            // No cast is applied, so any ViewGroup or View holding the four ids can serve as the
            // root.
            return new LayoutRegisterBinding(rootView, btnRegister, btnToLogin,
                    checkboxRegisterNewsletter, layoutRegister);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
