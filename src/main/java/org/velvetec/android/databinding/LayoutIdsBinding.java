/*
 * Wraps a two-field input form for an identifier and a password, each a TextInputLayout container
 * plus a TextInputEditText, all under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind resolves the four views in a fixed order and returns a holder whose references
 * never change afterwards. Any missing view aborts binding with a NullPointerException naming it,
 * so a partly bound form is never returned.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.velvetec.android.R;

public final class LayoutIdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The wrapper of the identifier field; it and textViewIdentifier are separate views found by
     * separate ids.
     */
    @NonNull
    public final TextInputLayout textInputLayoutIdentifier;

    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    @NonNull
    public final TextInputEditText textViewIdentifier;

    @NonNull
    public final TextInputEditText textViewPassword;

    private LayoutIdsBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout textInputLayoutIdentifier,
            @NonNull TextInputLayout textInputLayoutPassword,
            @NonNull TextInputEditText textViewIdentifier,
            @NonNull TextInputEditText textViewPassword) {
        this.rootView = rootView;
        this.textInputLayoutIdentifier = textInputLayoutIdentifier;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textViewIdentifier = textViewIdentifier;
        this.textViewPassword = textViewPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params.
        // addView below performs the attach and needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_ids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Wrappers are checked before edit texts, so when several views are absent only the
            // first in this order is reported.
            id = R.id.textInputLayout_identifier;
            TextInputLayout textInputLayoutIdentifier = rootView.findViewById(id);
            if (textInputLayoutIdentifier == null) {
                break missingId;
            }

            id = R.id.textInputLayout_password;
            TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }

            id = R.id.textView_identifier;
            TextInputEditText textViewIdentifier = rootView.findViewById(id);
            if (textViewIdentifier == null) {
                break missingId;
            }

            id = R.id.textView_password;
            TextInputEditText textViewPassword = rootView.findViewById(id);
            if (textViewPassword == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The two wrappers share one type, as do the
            // two edit texts, so swapping a pair would still compile.
            return new LayoutIdsBinding((LinearLayout) rootView, textInputLayoutIdentifier,
                    textInputLayoutPassword, textViewIdentifier, textViewPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
